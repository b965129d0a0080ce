/*
 * The trainer's main window. It shows one view at a time in its centre, the start page's
 * navigation bar above it and the menu bar with the Datei, Ansicht, Extras and Hilfe menus.
 */
package app.ui;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionListener;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

/**
 * Hauptfenster, zeigt immer eine der Ansichten.
 */
final class QuizView extends JFrame {

	/**
	 * The view now in the centre, kept so showPanel can take it out again; it is null only until
	 * the constructor's first showPanel.
	 */
	private Component currentPanel;
	private JMenuItem printItem = new JMenuItem("Drucken");
	private JMenuItem closeItem = new JMenuItem("Beenden");
	private JMenuItem examItem = new JMenuItem("Aktuelle Prüfung");
	private JMenuItem evaluationItem = new JMenuItem("Auswertung");
	private JMenuItem fontItem = new JMenuItem("Schriftgrößen");
	private JCheckBoxMenuItem updateItem = new JCheckBoxMenuItem("Beim Start auf Aktualisierung prüfen");
	private JMenuItem helpItem = new JMenuItem("Kurzanleitung");
	private JMenuItem aboutItem = new JMenuItem("Über GaldaLio");

	QuizView(StartPage startPage) {
		// With EXIT_ON_CLOSE, closing the window, by the user or by a dispatched closing event,
		// ends the program.
		super("GaldaLio - Heilpraktiker Psychotherapie");
		setDefaultCloseOperation(EXIT_ON_CLOSE);
		JMenuBar menuBar = new JMenuBar();
		JMenu datei = new JMenu("Datei");
		datei.add(printItem);
		datei.add(closeItem);
		JMenu ansicht = new JMenu("Ansicht");
		ansicht.add(examItem);
		ansicht.add(evaluationItem);
		JMenu extras = new JMenu("Extras");
		extras.add(fontItem);
		extras.add(updateItem);
		JMenu hilfe = new JMenu("Hilfe");
		hilfe.add(helpItem);
		hilfe.add(aboutItem);
		menuBar.add(datei);
		menuBar.add(ansicht);
		menuBar.add(extras);
		menuBar.add(hilfe);
		setJMenuBar(menuBar);
		// The start page's navigation bar goes into the frame's north slot rather than into the
		// start page, so it stays visible while the centre view changes.
		getContentPane().add(startPage.navigation, BorderLayout.NORTH);
		showPanel(startPage);
		// The window can shrink to 640 by 560, opens at 900 by 700 and is centred on the screen
		// because the reference component is null.
		setMinimumSize(new Dimension(640, 560));
		setSize(900, 700);
		setLocationRelativeTo(null);
	}

	/**
	 * The old view is removed first, because a second add to the centre would leave the previous
	 * component as a child of the content pane.
	 */
	final void showPanel(Component panel) {
		if (currentPanel != null) {
			getContentPane().remove(currentPanel);
		}
		currentPanel = panel;
		getContentPane().add(panel, BorderLayout.CENTER);
		// validate lays out the changed children and repaint clears what the old view drew.
		getContentPane().validate();
		repaint();
	}

	final boolean isCurrentPanel(Component panel) {
		// Compares identity, so only the very same component instance counts as current.
		return currentPanel == panel;
	}

	final void addCurrentExamListener(ActionListener al) {
		examItem.addActionListener(al);
	}

	final void addEvaluationViewListener(ActionListener al) {
		evaluationItem.addActionListener(al);
	}

	// Schriftgrößen, Aktualisierung, Kurzanleitung und Über teilen sich einen Listener, der am
	// Text des Eintrags unterscheidet.
	final void addMenuListener(ActionListener al) {
		// MenuActionListener picks its case from these items' texts, so changing a label here
		// needs the matching change in its switch.
		fontItem.addActionListener(al);
		updateItem.addActionListener(al);
		helpItem.addActionListener(al);
		aboutItem.addActionListener(al);
	}

	final void addPrintListener(ActionListener al) {
		printItem.addActionListener(al);
	}

	final void addCloseListener(ActionListener al) {
		closeItem.addActionListener(al);
	}

	/**
	 * setSelected changes only the check mark and fires no action event, so showing the stored
	 * setting does not reach the menu listener.
	 */
	final void setUpdateCheckSelected(boolean enabled) {
		updateItem.setSelected(enabled);
	}
}
