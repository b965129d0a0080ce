/*
 * Inverts the panel's 9 px square grid to find which status entry the pointer is over. It stores a
 * German description of that entry in the panel's tooltipText and applies it, then picks the
 * cursor for the area around the centered bar.
 */
package app.ui;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

/**
 * Für die Prüfung, bei welcher Frage der Mauszeiger steht, um den Frgaennummer und sein Status
 * als ToolTip anzuzeigen.
 */
final class ProgressHoverListener implements MouseMotionListener {

	private QuestionProgressPanel view;

	ProgressHoverListener(QuestionProgressPanel view) {
		this.view = view;
	}

	@Override
	public final void mouseDragged(MouseEvent evt) {
	}

	@Override
	public final void mouseMoved(MouseEvent evt) {
		int x = evt.getX();
		int y = evt.getY();
		// Each column holds two entries, so n = 2 * (x / 9) + y / 9, with the rows below 17 px
		// taken as the lower square. For example, x 20 and y 12 give 4 + 1 = 5, shown as question 6.
		int n = Math.min(y / 9, 1) + 2 * (x / 9);
		// Past the last entry the tooltip is cleared, so empty space shows none.
		if (n < view.states.size()) {
			switch((Allgemein.BearbeitungsStatus) view.states.get(n)) {
				case NEU:
					view.tooltipText = "Frage " + (n + 1) + " noch nie beantwortet";
					break;
				case UNBEARBEITET:
					view.tooltipText = "Frage " + (n + 1) + " noch keine Antwort gew'hlt";
					break;
				case BEARBEITET:
					view.tooltipText = "Frage " + (n + 1) + " Antwort gewählt";
					break;
				case FALSCH_BEANTWORTET:
					view.tooltipText = "Frage " + (n + 1) + " falsch beantwortet";
					break;
				case RICHTIG_BEANTWORTET:
					view.tooltipText = "Frage " + (n + 1) + " richtig beantwortet";
					break;
				default:
					break;
				}
			} else {
			view.tooltipText = null;
			}
		if (view.tooltipText != null) {
			((QuestionProgressPanel) evt.getSource()).setToolTipText(view.tooltipText);
		} else {
			((QuestionProgressPanel) evt.getSource()).setToolTipText(null);
		}
//Prüft, ob der Zeiger über dem Anfasselement ist und ändert das Aussehen des Mauszeigers.
		int w = evt.getComponent().getWidth();
		// tx is the left edge of the centered 100 px bar. With width 620, tx = 260, so x from 261
		// to 359 and y from 6 to 19 show the resize cursor.
		int tx = (w - 100) / 2;
		if (y < 20 && y > 5 && x > tx && x < w - tx) {
			evt.getComponent().setCursor(new java.awt.Cursor(java.awt.Cursor.N_RESIZE_CURSOR));
		} else {
			evt.getComponent().setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
		}
	}

}
