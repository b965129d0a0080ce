/*
 * Speichern on the card: books the time and keeps the exam in the history of its mode.
 */
package quiz.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SaveListener implements ActionListener {

	private QuizController controller;

	SaveListener(QuizController quizController) {
		controller = quizController;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		long time = controller.view.getElapsedTime();
		controller.exam.addZeitZuAktuelleFrage(time);
		controller.view.startTimer();
		controller.data.saveExam(controller.exam, controller.mode == Mode.exam);
		controller.data.save();
		controller.view.showMessage("Die Pr\u00fcfung wurde im Verlauf gespeichert.");
	}

}
