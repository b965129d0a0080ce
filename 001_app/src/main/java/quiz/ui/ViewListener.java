/*
 * Ansicht, Aktuelle Prüfung: shows the card of the running exam again.
 */
package quiz.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ViewListener implements ActionListener {

	private QuizController controller;

	ViewListener(QuizController quizController) {
		controller = quizController;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		if (controller.exam != null) {
			controller.phase = Phase.EXAM;
			controller.refreshView();
		} else {
			controller.view.showMessage("Es wurde noch keine Pr\u00fcfung begonnen.");
		}
	}

}
