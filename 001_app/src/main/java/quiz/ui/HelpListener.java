/*
 * Hinweis on the card: opens the short guide.
 */
package quiz.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class HelpListener implements ActionListener {

	private QuizController controller;

	HelpListener(QuizController quizController) {
		controller = quizController;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		controller.view.showHelp();
	}

}
