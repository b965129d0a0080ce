/*
 * Passes a press of the start page's Original-Prüfung button to MainPanel.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OriginalButtonListener implements ActionListener {

	private MainPanel panel;

	OriginalButtonListener(MainPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		MainPanel.originalButtonActionPerformed(panel, e);
	}

}
