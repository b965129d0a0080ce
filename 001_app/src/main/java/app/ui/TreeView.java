/*
 * The selection screen: a tree of exams or topics, the filters "nur markierte" and "nur falsch
 * beantwortete", the number of questions, the exam-mode switch and the start button. In the
 * results mode (random exam) the tree is hidden and the number is the exam's size.
 */
package app.ui;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTree;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

/**
 * Auswahl der Fragen für eine neue Prüfung.
 */
final class TreeView extends JPanel {

	private JTree tree = new JTree();
	private JScrollPane treePane = new JScrollPane(tree);
	private JCheckBox markedBox = new JCheckBox("nur markierte Fragen (Intensivstation)");
	private JCheckBox flaggedBox = new JCheckBox("nur falsch beantwortete Fragen");
	private JCheckBox examModeBox = new JCheckBox("Prüfungsmodus (Auswertung erst am Ende)", true);
	private JLabel countLabel = new JLabel();
	private SpinnerNumberModel countModel = new SpinnerNumberModel(200, 0, 200, 1);
	private JLabel selectionLabel = new JLabel("Gewählte Fragen: 0");
	private JButton startButton = new JButton("Prüfung starten");

	TreeView() {
		super(new BorderLayout());
		tree.setRootVisible(false);
		tree.setModel(null);
		JPanel options = new JPanel(new GridLayout(0, 1));
		options.add(markedBox);
		options.add(flaggedBox);
		JPanel count = new JPanel(new FlowLayout(FlowLayout.LEFT));
		count.add(countLabel);
		count.add(new JSpinner(countModel));
		options.add(count);
		options.add(examModeBox);
		options.add(selectionLabel);
		options.add(startButton);
		add(treePane, BorderLayout.CENTER);
		add(options, BorderLayout.SOUTH);
	}

	// Auswahl nach Prüfungen oder Themen
	final void showTreeMode() {
		showTree(true, false, "Höchstens so viele Fragen:", 200);
	}

	// Intensivstation: nur die markierten Fragen der gewählten Prüfungen
	final void showTreeDetails() {
		showTree(true, true, "Höchstens so viele Fragen:", 200);
	}

	// Zufallsmodus: nur die Anzahl der Fragen
	final void showRandomSelection() {
		showTree(false, false, "Anzahl der Fragen (höchstens 200):", 20);
	}

	private void showTree(boolean withTree, boolean marked, String countText, int count) {
		treePane.setVisible(withTree);
		markedBox.setVisible(withTree);
		flaggedBox.setVisible(withTree);
		selectionLabel.setVisible(withTree);
		markedBox.setSelected(marked);
		flaggedBox.setSelected(false);
		countLabel.setText(countText);
		countModel.setValue(count);
		setSelectedCount(0);
		revalidate();
	}

	final TreePath[] getTreePaths() {
		return tree.getSelectionPaths();
	}

	final void setTreeModel(TreeModel model) {
		tree.setModel(model);
	}

	final boolean isOnlyMarked() {
		return markedBox.isSelected();
	}

	final boolean isOnlyFlagged() {
		return flaggedBox.isSelected();
	}

	final int getQuestionCount() {
		return countModel.getNumber().intValue();
	}

	final boolean isExamMode() {
		return examModeBox.isSelected();
	}

	final void selectTreePath(TreePath path) {
		tree.addSelectionPath(path);
	}

	final void expandTreePath(TreePath path) {
		tree.expandPath(path);
	}

	// Zeigt die Zahl der gewählten Fragen an.
	final void setSelectedCount(int count) {
		selectionLabel.setText("Gewählte Fragen: " + count);
	}

	// Diese Ansicht hat keinen Löschen-Knopf; gelöscht wird nur im Verlauf.
	final void addActionListener(ActionListener al) {
	}

	final void addTreeActionListener(ActionListener al) {
		startButton.addActionListener(al);
	}

	final void addTreeSelectionListener(TreeSelectionListener tsl) {
		tree.addTreeSelectionListener(tsl);
	}
}
