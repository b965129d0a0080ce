/*
 * Prüfung abschließen on the evaluation screen: the exam goes to the history and the start page
 * is shown.
 */
package quiz.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FinishListener implements ActionListener {

	private QuizController controller;

	FinishListener(QuizController quizController) {
		controller = quizController;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		controller.data.saveExam(controller.exam, controller.mode == Mode.exam);
		controller.exam = null;
		controller.phase = Phase.START;
		controller.refreshView();
	}

}
