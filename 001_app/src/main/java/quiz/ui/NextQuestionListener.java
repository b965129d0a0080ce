/*
 * Adds the elapsed time to the current question, starts the clock anew, then calls vorherigeFrage
 * and redraws. The time is added before the move, so it is booked to the question being left.
 */
package quiz.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class NextQuestionListener implements ActionListener {

	private QuizController controller;

	NextQuestionListener(QuizController quizController) {
		controller = quizController;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		long time = controller.view.getElapsedTime();
		controller.exam.addZeitZuAktuelleFrage(time);
		controller.view.startTimer();
		controller.exam.vorherigeFrage();
		controller.refreshView();

	}

}
