/*
 * Integer constants for the screen phase held in QuizController.phase.
 */
package quiz.ui;

final class Phase {

	public static final int START = 0;
	public static final int SELECTION = 1;
	public static final int EXAM = 2;
	public static final int EVALUATION = 3;

}
