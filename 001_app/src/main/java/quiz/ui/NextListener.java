/*
 * Intensivstation on the start page: exam mode, the exams' tree with only the marked questions.
 */
package quiz.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class NextListener implements ActionListener {

	private QuizController controller;

	NextListener(QuizController quizController) {
		controller = quizController;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		controller.mode = Mode.exam;
		controller.state = ViewState.DETAILS;
		controller.phase = Phase.SELECTION;
		controller.refreshView();
	}

}
