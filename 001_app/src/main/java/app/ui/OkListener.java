/*
 * When OK is pressed, collects the three chosen font sizes as Integers and closes the dialog,
 * which lets the blocked showAndGetSizes call return them.
 */
package app.ui;

import java.util.ArrayList;

final class OkListener implements java.awt.event.ActionListener {

	private FontSizeDialog dialog;

	OkListener(FontSizeDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void actionPerformed(java.awt.event.ActionEvent evt) {
		// A new list is built for each press, and the add order fixes which index holds which
		// size.
		dialog.selectedSizes = new ArrayList();
		dialog.selectedSizes.add(Integer.parseInt(dialog.textSizeCombo.getSelectedItem().toString()));
		dialog.selectedSizes.add(Integer.parseInt(dialog.answerSizeCombo.getSelectedItem().toString()));
		dialog.selectedSizes.add(Integer.parseInt(dialog.progressSizeCombo.getSelectedItem().toString()));
		dialog.setVisible(false);
		dialog.dispose();
	}

}
