/*
 * Closes the AboutDialog when its button is pressed.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DialogCloser implements ActionListener {

	private AboutDialog dialog;

	DialogCloser(AboutDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		dialog.okButtonActionPerformed(e);
	}

}
