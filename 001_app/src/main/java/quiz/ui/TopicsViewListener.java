/*
 * Switches to exam mode on the topic selection screen, redraws it, and then shows the topics
 * report screen. LearnModeListener does the same steps in learn mode.
 */
package quiz.ui;

import app.ui.report.ScreenId;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class TopicsViewListener implements ActionListener {

	private QuizController controller;

	TopicsViewListener(QuizController quizController) {
		controller = quizController;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		controller.mode = Mode.exam;
		controller.state = ViewState.TOPICS;
		controller.phase = Phase.SELECTION;
		controller.refreshView();
		controller.view.showReport(ScreenId.h_Themen);
	}

}
