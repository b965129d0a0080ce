/*
 * Switches to learn mode on the history screen and redraws it. Unlike HistoryListener, it shows no
 * report screen.
 */
package quiz.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ProgressListener implements ActionListener {

	private QuizController controller;

	ProgressListener(QuizController quizController) {
		controller = quizController;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		controller.mode = Mode.learn;
		controller.state = ViewState.HISTORY;
		controller.phase = Phase.SELECTION;
		controller.refreshView();
	}

}
