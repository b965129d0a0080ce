/*
 * Books the elapsed time to the current question, starts the clock anew, moves on and redraws.
 */
package quiz.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class QuestionForwardListener implements ActionListener {

	private QuizController controller;

	QuestionForwardListener(QuizController quizController) {
		controller = quizController;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		long time = controller.view.getElapsedTime();
		controller.exam.addZeitZuAktuelleFrage(time);
		controller.view.startTimer();
		controller.exam.naechsteFrage();
		controller.refreshView();
	}

}
