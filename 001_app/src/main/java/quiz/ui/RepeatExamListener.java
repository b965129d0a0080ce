/*
 * After the user confirms, saves a copy made by machKlon under the current mode, then resets the
 * running exam in place. It zeroes the timer and returns to the EXAM phase. The copy is saved
 * before reset is called, so it holds the state from before the reset.
 */
package quiz.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RepeatExamListener implements ActionListener {

	private QuizController controller;

	RepeatExamListener(QuizController quizController) {
		controller = quizController;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {

		if (controller.view.askConfirmation("Wollen Sie wirklich wiederholen?")) {
			controller.data.saveExam(controller.exam.machKlon(), controller.mode == Mode.exam);
			controller.exam.reset();
			controller.view.setElapsedTime(0L);
			controller.view.resetTimer();
			controller.phase = Phase.EXAM;
			controller.refreshView();
		}

	}

}
