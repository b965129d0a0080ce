/*
 * Calls the CardView's viewResized each time the watched component is resized; it reacts to no
 * other component event.
 */
package app.ui;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * Meldet Größenänderungen an die Kartenansicht weiter.
 */
final class ResizeListener extends ComponentAdapter {

	private CardView view;

	ResizeListener(CardView view) {
		this.view = view;
	}

	@Override
	public final void componentResized(ComponentEvent e) {
		view.viewResized();
	}

}
