/*
 * Returns to the start page. A running exam stays in the controller and can be shown again.
 */
package quiz.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class BackListener implements ActionListener {

	private QuizController controller;

	BackListener(QuizController quizController) {
		controller = quizController;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		controller.phase = Phase.START;
		controller.refreshView();
	}

}
