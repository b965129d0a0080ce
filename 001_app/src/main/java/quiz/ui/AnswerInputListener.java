/*
 * Zufallsmodus on the start page: exam mode, the number of questions to draw at random.
 */
package quiz.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AnswerInputListener implements ActionListener {

	private QuizController controller;

	AnswerInputListener(QuizController quizController) {
		controller = quizController;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		controller.mode = Mode.exam;
		controller.state = ViewState.RANDOM;
		controller.phase = Phase.SELECTION;
		controller.refreshView();
	}

}
