/*
 * Shows read-only, word-wrapped text in a scroll pane that scrolls only vertically. Its starting
 * font and mouse listener come from the given CardView.
 */
package app.ui;

import java.awt.Component;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ScrollPaneConstants;

/**
 * Wird genutzt, um Texte mit Scrollbalken anzuzeigen
 */
final class ReadOnlyTextScrollPane extends JScrollPane {

	private JTextArea textArea;
	private CardView view;

	public ReadOnlyTextScrollPane(CardView view, String name) {
		super();
		this.view = view;
		this.textArea = new JTextArea();
		this.setBorder(null);
		// Without a horizontal scroll bar, the text area's line wrapping keeps long lines within
		// view.
		this.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		this.setOpaque(false);
		this.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 8));
		this.setAlignmentX(Component.LEFT_ALIGNMENT);
		this.setAlignmentY(Component.TOP_ALIGNMENT);
		textArea.setEditable(false);
		textArea.setFont(view.font);
		textArea.setLineWrap(true);
		textArea.setWrapStyleWord(true);
		textArea.setBorder(null);
		textArea.setFocusable(false);
		textArea.setName(name);
		// Clicks on the text go to the view's shared mouse listener.
		textArea.addMouseListener(view.mouseListener);
		textArea.setAlignmentX(Component.LEFT_ALIGNMENT);
		textArea.setAlignmentY(Component.TOP_ALIGNMENT);
		this.setViewportView(textArea);
	}

	public final void setText(String txt) {
		textArea.setText(txt);
		// Moves the caret back to the start so the viewport shows the beginning of the new text.
		textArea.setCaretPosition(0);
	}

	public final void setFontSize(int size) {
		// Unlike the constructor, which uses view.font, this always uses plain Tahoma at the given
		// size.
		textArea.setFont(new Font("Tahoma", Font.PLAIN, size));
	}

}
