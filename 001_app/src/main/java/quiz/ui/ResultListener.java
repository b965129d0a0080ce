/*
 * Zwischenstand on the card: tells the counts of the running exam so far.
 */
package quiz.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ResultListener implements ActionListener {

	private QuizController controller;

	ResultListener(QuizController quizController) {
		controller = quizController;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		controller.view.showMessage("Beantwortet: " + controller.exam.getAnzahlBeantwortet() + " von "
				+ controller.exam.getAnzahlFragen() + "\nRichtig: " + controller.exam.getAnzahlRichtigeAntworten()
				+ "\nFalsch: " + controller.exam.getAnzahlFalscheAntworten());
	}

}
