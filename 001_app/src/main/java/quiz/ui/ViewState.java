/*
 * Integer constants for the selection screen held in QuizController.state.
 */
package quiz.ui;

final class ViewState {

	public static final int NONE = 0;
	public static final int TOPICS = 1;
	public static final int CATALOG = 2;
	public static final int DETAILS = 3;
	public static final int RANDOM = 4;
	public static final int HISTORY = 5;

}
