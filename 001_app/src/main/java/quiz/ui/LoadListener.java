/*
 * Laden on the card: the history of the current mode, to resume another exam.
 */
package quiz.ui;

import app.ui.report.ScreenId;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class LoadListener implements ActionListener {

	private QuizController controller;

	LoadListener(QuizController quizController) {
		controller = quizController;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		controller.state = ViewState.HISTORY;
		controller.phase = Phase.SELECTION;
		controller.refreshView();
		controller.view.showReport(ScreenId.h_Verlauf);
	}

}
