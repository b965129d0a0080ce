/*
 * Reads the selected history row from the view and, when one is selected, deletes that entry from
 * the history of the current mode. It then reloads the history entries into the history view and
 * redraws; with no row selected nothing changes.
 */
package quiz.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AnswerListener implements ActionListener {

	private QuizController controller;

	AnswerListener(QuizController quizController) {
		controller = quizController;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {

		int row = controller.view.getSelectedHistoryRow();

		if (row >= 0) {
			controller.data.deleteHistoryEntry(controller.mode == Mode.exam,
					row);
			controller.view.setHistoryEntries(controller.data.getHistoryEntries(controller.mode == Mode.exam));
			controller.refreshView();
		}

	}

}
