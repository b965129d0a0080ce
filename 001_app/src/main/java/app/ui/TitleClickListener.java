/*
 * Passes each mouse click it receives on to the CardView's own mouseClicked handler.
 */
package app.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Leitet Mausklicks an die Kartenansicht weiter.
 */
final class TitleClickListener extends MouseAdapter {

	private CardView view;

	TitleClickListener(CardView view) {
		this.view = view;
	}

	@Override
	public final void mouseClicked(MouseEvent evt) {
		view.mouseClicked(evt);
	}

}
