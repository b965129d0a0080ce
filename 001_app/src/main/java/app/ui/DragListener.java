/*
 * Scrolls the CardView by the vertical mouse movement while a drag recorded by DragStartListener
 * is active.
 */
package app.ui;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

final class DragListener extends MouseMotionAdapter {

	private CardView view;

	DragListener(CardView view) {
		this.view = view;
	}

	@Override
	public final void mouseDragged(MouseEvent evt) {
		if(view.dragStartY != null) {
			int dy = evt.getYOnScreen() - view.dragStartY;
			view.scrollDocument(dy);
			// Resetting the base makes each call pass only the step since the last event: a press
			// at 300 and a drag to 310 give 10, then a move to 305 gives −5.
			view.dragStartY = evt.getYOnScreen();
		}
	}

}
