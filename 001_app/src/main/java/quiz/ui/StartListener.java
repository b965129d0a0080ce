/*
 * Original-Prüfung on the start page: exam mode, the tree of the original exams.
 */
package quiz.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class StartListener implements ActionListener {

	private QuizController controller;

	StartListener(QuizController quizController) {
		controller = quizController;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		controller.mode = Mode.exam;
		controller.state = ViewState.CATALOG;
		controller.phase = Phase.SELECTION;
		controller.refreshView();
	}

}
