/*
 * Switches to exam mode on the history screen, redraws it, and then shows the history report
 * screen. ProgressListener does the same in learn mode.
 */
package quiz.ui;

import app.ui.report.ScreenId;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class HistoryListener implements ActionListener {

	private QuizController controller;

	HistoryListener(QuizController quizController) {
		controller = quizController;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		controller.mode = Mode.exam;
		controller.state = ViewState.HISTORY;
		controller.phase = Phase.SELECTION;
		controller.refreshView();
		controller.view.showReport(ScreenId.h_Verlauf);
	}

}
