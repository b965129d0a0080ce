/*
 * Fortsetzen in the history: the selected exam is resumed at the question where it stopped.
 */
package quiz.ui;

import DormeRix.PruefungPkg.Pruefung;
import app.ui.report.ScreenId;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class HintListener implements ActionListener {

	private QuizController controller;

	HintListener(QuizController quizController) {
		controller = quizController;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		int row = controller.view.getSelectedHistoryRow();
		// getSelectedHistoryRow gives -1 when no row is selected; then the press does nothing.
		if (row >= 0) {
			// The table row is used as an index into the current mode's list, so this relies on
			// both having the same order.
			controller.exam = (Pruefung) controller.data.getHistoryEntries(controller.mode == Mode.exam).get(row);
			controller.phase = Phase.EXAM;
			// The clock is zeroed and restarted so the time on the resumed question counts from
			// now; times booked earlier stay in the exam.
			controller.view.setElapsedTime(0L);
			controller.view.resetTimer();
			controller.refreshView();
			controller.view.showReport(ScreenId.h_Prüfung);
		}
	}

}
