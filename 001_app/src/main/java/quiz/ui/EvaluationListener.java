/*
 * Ends the exam through finishExam, ignoring its result, and then switches to the EVALUATION phase
 * in any case. It redraws and shows the evaluation report screen.
 */
package quiz.ui;

import app.ui.report.ScreenId;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class EvaluationListener implements ActionListener {

	private QuizController controller;

	EvaluationListener(QuizController quizController) {
		controller = quizController;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		controller.finishExam();

		controller.phase = Phase.EVALUATION;
		controller.refreshView();
		controller.view.showReport(ScreenId.h_Auswertung);
	}

}
