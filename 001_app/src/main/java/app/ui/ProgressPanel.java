/*
 * The evaluation screen: the counts of the exam, both percentages, the time spent and the overview
 * tree of all questions, with buttons back to the questions, to repeat and to finish the exam.
 */
package app.ui;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.TreeModel;

/**
 * Auswertung einer Prüfung.
 */
final class ProgressPanel extends JPanel {

	/**
	 * The root is hidden, so the model's top-level children appear as the tree's first level.
	 */
	private JTree overviewTree = new JTree();
	private JLabel questionCount = new JLabel();
	private JLabel answeredCount = new JLabel();
	private JLabel rightCount = new JLabel();
	private JLabel wrongCount = new JLabel();
	private JLabel openCount = new JLabel();
	private JLabel totalPercent = new JLabel();
	private JLabel answeredPercent = new JLabel();
	private JLabel time = new JLabel();
	private JButton overviewButton = new JButton("Zu den Fragen");
	private JButton restartButton = new JButton("Wiederholen");
	private JButton finishButton = new JButton("Prüfung abschließen");

	ProgressPanel() {
		super(new BorderLayout());
		// Zero rows with two columns lets the grid grow by one row for each name and value pair
		// added below.
		JPanel counts = new JPanel(new GridLayout(0, 2));
		String[] names = { "Fragen:", "Beantwortet:", "Richtig:", "Falsch:", "Offen:",
				"Richtig von allen Fragen:", "Richtig von den beantworteten Fragen:", "Bearbeitungszeit:" };
		// Paired with names by index; a new row needs an entry at the same place in both arrays,
		// or the loop over names.length runs past the end of this one.
		JLabel[] values = { questionCount, answeredCount, rightCount, wrongCount, openCount, totalPercent, answeredPercent, time };
		for (int i = 0; i < names.length; i++) {
			counts.add(new JLabel(names[i]));
			counts.add(values[i]);
		}
		JPanel buttons = new JPanel();
		buttons.add(overviewButton);
		buttons.add(restartButton);
		buttons.add(finishButton);
		// Hiding the root is set here once, so each model passed to setOverviewModel shows without
		// its root node.
		overviewTree.setRootVisible(false);
		add(counts, BorderLayout.NORTH);
		add(new JScrollPane(overviewTree), BorderLayout.CENTER);
		add(buttons, BorderLayout.SOUTH);
	}

	final void setOverviewModel(TreeModel model) {
		overviewTree.setModel(model);
	}

	/**
	 * The setters only format what the caller passes; e.g. 12 shows as "12".
	 */
	final void setQuestionCount(int n) {
		questionCount.setText("" + n);
	}

	final void setAnsweredCount(int n) {
		answeredCount.setText("" + n);
	}

	final void setWrongCount(int n) {
		wrongCount.setText("" + n);
	}

	final void setRightCount(int n) {
		rightCount.setText("" + n);
	}

	final void setOpenCount(int n) {
		openCount.setText("" + n);
	}

	/**
	 * The percentage arrives already computed; 75 is shown as "75 %".
	 */
	final void setTotalPercent(int percent) {
		totalPercent.setText(percent + " %");
	}

	final void setAnsweredPercent(int percent) {
		answeredPercent.setText(percent + " %");
	}

	/**
	 * Minutes and seconds come split by the caller; 3 and 7 give "3 min 7 s", with no zero
	 * padding.
	 */
	final void setTime(int min, int sec) {
		time.setText(min + " min " + sec + " s");
	}

	/**
	 * The buttons act only through listeners registered here; a press with none registered does
	 * nothing.
	 */
	final void addOverviewListener(ActionListener al) {
		overviewButton.addActionListener(al);
	}

	final void addRestartListener(ActionListener al) {
		restartButton.addActionListener(al);
	}

	final void addFinishListener(ActionListener al) {
		finishButton.addActionListener(al);
	}

	// Diese Ansicht hat keinen Löschen-Knopf; gelöscht wird nur im Verlauf.
	final void addActionListener(ActionListener al) {
	}
}
