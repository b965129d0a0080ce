/*
 * Auswertung in the history: shows the evaluation of the selected exam.
 */
package quiz.ui;

import DormeRix.PruefungPkg.Pruefung;
import app.ui.report.ScreenId;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class InfoListener implements ActionListener {

	private QuizController controller;

	InfoListener(QuizController quizController) {
		controller = quizController;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		int row = controller.view.getSelectedHistoryRow();
		// Without a selected row, -1, nothing is shown.
		if (row >= 0) {
			// The chosen exam becomes the controller's exam, so Zu den Fragen and Prüfung
			// abschließen on the evaluation screen then act on it.
			controller.exam = (Pruefung) controller.data.getHistoryEntries(controller.mode == Mode.exam).get(row);
			controller.phase = Phase.EVALUATION;
			controller.refreshView();
			controller.view.showReport(ScreenId.h_Auswertung);
		}
	}

}
