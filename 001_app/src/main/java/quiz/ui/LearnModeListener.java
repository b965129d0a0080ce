/*
 * Switches to learn mode on the topic selection screen and redraws it. The previous phase and
 * state are dropped.
 */
package quiz.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class LearnModeListener implements ActionListener {

	private QuizController controller;

	LearnModeListener(QuizController quizController) {
		controller = quizController;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		controller.mode = Mode.learn;
		controller.state = ViewState.TOPICS;
		controller.phase = Phase.SELECTION;
		controller.refreshView();
	}

}
