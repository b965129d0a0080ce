/*
 * Ansicht, Auswertung: shows the evaluation of the running exam without ending it.
 */
package quiz.ui;

import app.ui.report.ScreenId;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class EvaluationViewListener implements ActionListener {

	private QuizController controller;

	EvaluationViewListener(QuizController quizController) {
		controller = quizController;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		// exam is null before any exam starts and after ExitListener or FinishListener have
		// cleared it.
		if (controller.exam != null) {
			controller.phase = Phase.EVALUATION;
			controller.refreshView();
			// The hint comes after refreshView, so it appears over the evaluation screen that is
			// already drawn.
			controller.view.showReport(ScreenId.h_Auswertung);
		} else {
			controller.view.showMessage("Es wurde noch keine Pr\u00fcfung begonnen.");
		}
	}

}
