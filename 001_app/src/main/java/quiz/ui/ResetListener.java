/*
 * Zurücksetzen on the card: after a confirmation all answers and times of the exam are cleared.
 */
package quiz.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ResetListener implements ActionListener {

	private QuizController controller;

	ResetListener(QuizController quizController) {
		controller = quizController;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		if (controller.view.askConfirmation("Wollen Sie die Pr\u00fcfung wirklich zur\u00fccksetzen?")) {
			controller.exam.reset();
			controller.view.setElapsedTime(0L);
			controller.view.resetTimer();
			controller.phase = Phase.EXAM;
			controller.refreshView();
		}
	}

}
