/*
 * Opens the website when the AboutDialog's logo is clicked.
 */
package app.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class WebsiteClickListener extends MouseAdapter {

	private AboutDialog dialog;

	WebsiteClickListener(AboutDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void mouseClicked(MouseEvent e) {
		dialog.logoLabelMouseClicked(e);
	}

}
