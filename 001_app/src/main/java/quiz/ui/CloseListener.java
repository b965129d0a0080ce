/*
 * Datei, Beenden: closes the window, which saves everything as on closing and then ends.
 */
package quiz.ui;

import java.awt.Window;
import java.awt.event.WindowEvent;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CloseListener implements ActionListener {

	private QuizController controller;

	CloseListener(QuizController quizController) {
		controller = quizController;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		Window window = (Window) controller.view.getView();
		window.dispatchEvent(new WindowEvent(window, WindowEvent.WINDOW_CLOSING));
	}

}
