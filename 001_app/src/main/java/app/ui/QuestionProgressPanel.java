/*
 * Paints one small colored square per question status, two per column, followed by a short gray
 * bar centered in the panel. The states list and tooltipText are shared with
 * ProgressHoverListener, which maps the mouse position back to a square.
 */
package app.ui;

import java.awt.Graphics;
import java.util.ArrayList;

import javax.swing.GroupLayout;
import javax.swing.JPanel;

/**
 * Zeichnet eine Übersicht über die Fragen, nach deren status.
 */

final class QuestionProgressPanel extends JPanel {

	/**
	 * Entries must be Allgemein.BearbeitungsStatus values, because paint and the hover listener
	 * cast each one.
	 */
	ArrayList states = new ArrayList();
	String tooltipText;

	QuestionProgressPanel() {
		addMouseMotionListener(new ProgressHoverListener(this));
		setToolTipText(tooltipText);
		setMaximumSize(new java.awt.Dimension(Short.MAX_VALUE, 20));
		setMinimumSize(new java.awt.Dimension(610, 20));
		setPreferredSize(new java.awt.Dimension(620, 20));
		GroupLayout layout = new GroupLayout(this);
		setLayout(layout);
		layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGap(0, 620, Short.MAX_VALUE));
		layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGap(0, 20, Short.MAX_VALUE));
	}

	/**
	 * States = Allgemein.BearbeitungsStatus
	 */

	final void setStates(ArrayList states) {
		// Keeps the caller's list itself, so later changes to that list show on the next repaint.
		this.states = states;
	}

	/**
	 * Anhand des Status den Farbwert für eine Frage wählen.
	 */

	@Override
	public final void paint(Graphics g) {
		super.paint(g);
		for (int i = 0; i < states.size(); i++) {
			switch((Allgemein.BearbeitungsStatus) states.get(i)) {
				case NEU:
					g.setColor(java.awt.Color.WHITE);
					break;
				case UNBEARBEITET:
					g.setColor(java.awt.Color.GRAY);
					break;
				case BEARBEITET:
					g.setColor(java.awt.Color.BLUE);
					break;
				case FALSCH_BEANTWORTET:
					g.setColor(java.awt.Color.RED);
					break;
				case RICHTIG_BEANTWORTET:
					g.setColor(java.awt.Color.GREEN);
					break;
				default:
					break;
				}
			// Squares are 7 px on a 9 px grid. Index i goes to column i / 2 and row i % 2, so i =
			// 5 is drawn at x 19, y 10.
			g.fillRect(((i / 2) * 9 + 1), ((i % 2) * 9 + 1), 7, 7);
		}
		g.setColor(java.awt.Color.GRAY);
		// Draws a bar 100 px wide and 1 px high, centered in the panel. ProgressHoverListener
		// shows a resize cursor over the same horizontal span.
		g.fillRect((this.getWidth() - 100) / 2, (this.getHeight() - 1) / 2, 100, 1);
	}

}
