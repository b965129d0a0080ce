/*
 * A click on the card's mark puts the current question into the Intensivstation or takes it out.
 */
package quiz.ui;

import DormeRix.Question;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class CardMouseListener extends MouseAdapter {

	private QuizController controller;

	CardMouseListener(QuizController quizController) {
		controller = quizController;
	}

	@Override
	public final void mouseClicked(MouseEvent e) {
		Question question = controller.exam.getAktuelleFrage();
		controller.data.setMarked(question.getId(), !question.isMarked());
		controller.refreshView();
	}

}
