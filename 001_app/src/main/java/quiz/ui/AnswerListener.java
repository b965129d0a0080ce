/*
 * Reads a count from the view and, when it is zero or more, records it in the history for the
 * current mode. It then reloads the history entries into the answer list and redraws; a negative
 * value changes nothing.
 */
package quiz.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AnswerListener implements ActionListener {

	private QuizController controller;

	AnswerListener(QuizController quizController) {
		controller = quizController;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {

		int fontSize = controller.view.getHintCount();

		if (fontSize >= 0) {
			controller.data.updateHistory(controller.mode == Mode.exam,
					fontSize);
			controller.view.setAnswerList(controller.data.getHistoryEntries(controller.mode == Mode.exam));
			controller.refreshView();
		}

	}

}
