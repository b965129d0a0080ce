/*
 * The start screen: MainPanel with its four buttons as the body, and the navigation bar that
 * QuizView keeps above every view (start page, topics, learn mode and its history).
 */
package app.ui;

import java.awt.BorderLayout;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JToolBar;

/**
 * Einstiegsbildschirm mit Navigationsleiste.
 */
final class StartPage extends JPanel {

	private MainPanel mainPanel = new MainPanel();
	/**
	 * Placed by QuizView above the shown view.
	 */
	JToolBar navigation = new JToolBar();
	private JButton backButton = new JButton("Startseite");
	private JButton topicsButton = new JButton("Prüfung nach Themen");
	private JButton learnModeButton = new JButton("Lernmodus");
	private JButton learnHistoryButton = new JButton("Lernverlauf");

	StartPage() {
		super(new BorderLayout());
		add(mainPanel, BorderLayout.CENTER);
		navigation.setFloatable(false);
		navigation.add(backButton);
		navigation.add(topicsButton);
		navigation.add(learnModeButton);
		navigation.add(learnHistoryButton);
	}

	final void addOriginalListener(ActionListener al) {
		mainPanel.addOriginalListener(al);
	}

	final void addRandomListener(ActionListener al) {
		mainPanel.addRandomListener(al);
	}

	final void addIntensiveListener(ActionListener al) {
		mainPanel.addIntensiveListener(al);
	}

	final void addHistoryListener(ActionListener al) {
		mainPanel.addHistoryListener(al);
	}

	final void addBackListener(ActionListener al) {
		backButton.addActionListener(al);
	}

	final void addTopicsListener(ActionListener al) {
		topicsButton.addActionListener(al);
	}

	final void addLearnModeListener(ActionListener al) {
		learnModeButton.addActionListener(al);
	}

	final void addLearnHistoryListener(ActionListener al) {
		learnHistoryButton.addActionListener(al);
	}
}
