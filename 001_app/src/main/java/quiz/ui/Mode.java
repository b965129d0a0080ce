/*
 * Integer constants for the quiz mode held in QuizController.mode.
 */
package quiz.ui;

final class Mode {

	public static final int learn = 1;
	public static final int exam = 2;
	public static final int none = 3;
	private static final int[] values = { learn, exam, none };

}
