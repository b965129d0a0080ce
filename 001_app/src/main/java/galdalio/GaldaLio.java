/*
 * Start class of the trainer.
 */
package galdalio;

import javax.swing.SwingUtilities;

import quiz.ui.QuizController;

public class GaldaLio {

	public static void main(String[] args) {
		SwingUtilities.invokeLater(() -> new QuizController().setWaiting());
	}
}
