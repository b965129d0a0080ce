/*
 * Marks a left-button drag by storing the press position in the CardView's shared dragStartY,
 * which DragListener reads.
 */
package app.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class DragStartListener extends MouseAdapter {

	private CardView view;

	DragStartListener(CardView view) {
		this.view = view;
	}

	@Override
	public final void mousePressed(MouseEvent evt) {
		if (evt.getButton() == MouseEvent.BUTTON1) {
			view.dragStartY = evt.getYOnScreen();
		}
	}

	@Override
	public final void mouseReleased(MouseEvent evt) {
		// A release of any button clears the field, so DragListener stops scrolling.
		view.dragStartY = null;
	}

}
