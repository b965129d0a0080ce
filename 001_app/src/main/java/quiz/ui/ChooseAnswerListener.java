/*
 * Records the answer chosen for the current question, then redraws. For LEVEL_3 questions the
 * answer comes from getCardSelections, for every other level from getCardItems.
 */
package quiz.ui;

import Allgemein.Level;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ChooseAnswerListener implements ActionListener {

	private QuizController controller;

	ChooseAnswerListener(QuizController quizController) {
		controller = quizController;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {

		if (controller.exam.getAktuelleFrage().getLevel() == Level.LEVEL_3) {
			controller.exam.antwortWaehlen(controller.view.getCardSelections());
		} else {
			controller.exam.antwortWaehlen(controller.view.getCardItems());
		}

		controller.refreshView();
	}

}
