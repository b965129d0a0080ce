/*
 * The Extras and Hilfe menu items, told apart by their text: font sizes (kept by the data store),
 * the update check at start on or off, the short guide and the about dialog.
 */
package quiz.ui;

import app.ui.FontSizeDialog;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import javax.swing.AbstractButton;
import javax.swing.JFrame;

final class MenuActionListener implements ActionListener {

	private QuizController controller;

	MenuActionListener(QuizController quizController) {
		controller = quizController;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		switch (e.getActionCommand()) {
		case "Schriftgr\u00f6\u00dfen":
			Integer[] sizes = controller.data.getFontSizes();
			if (sizes == null) {
				sizes = new Integer[] { 14, 12, 12 };
			}
			ArrayList chosen = new FontSizeDialog((JFrame) controller.view.getView(), sizes[0], sizes[1], sizes[2])
					.showAndGetSizes();
			if (chosen != null) {
				sizes = (Integer[]) chosen.toArray(new Integer[3]);
				controller.data.setFontSizes(sizes);
				controller.view.setFontSizes(sizes[0], sizes[1], sizes[2]);
			}
			break;
		case "Kurzanleitung":
			controller.view.showHelp();
			break;
		case "\u00dcber GaldaLio":
			controller.view.showAbout();
			break;
		default:
			controller.data.setUpdateCheckEnabled(((AbstractButton) e.getSource()).isSelected());
			break;
		}
	}

}
