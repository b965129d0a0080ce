/*
 * Abbrechen on the card: after a confirmation the exam is left for the start page; it is kept in
 * the history and can be resumed there.
 */
package quiz.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ExitListener implements ActionListener {

	private QuizController controller;

	ExitListener(QuizController quizController) {
		controller = quizController;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		if (controller.view.askConfirmation("Wollen Sie die Pr\u00fcfung wirklich abbrechen?")) {
			long time = controller.view.getElapsedTime();
			controller.exam.addZeitZuAktuelleFrage(time);
			controller.data.saveExam(controller.exam, controller.mode == Mode.exam);
			controller.exam = null;
			controller.phase = Phase.START;
			controller.refreshView();
		}
	}

}
