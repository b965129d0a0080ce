/*
 * Zu den Fragen on the evaluation screen: back to the exam's cards.
 */
package quiz.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OverviewListener implements ActionListener {

	private QuizController controller;

	OverviewListener(QuizController quizController) {
		controller = quizController;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		controller.phase = Phase.EXAM;
		controller.refreshView();
	}

}
