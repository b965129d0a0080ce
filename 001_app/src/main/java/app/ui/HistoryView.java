/*
 * The history screen: the saved exams of the current mode in a table (finished ones green), with
 * buttons to resume the selected exam, to show its evaluation and to delete it.
 */
package app.ui;

import java.awt.BorderLayout;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;

/**
 * Verlauf der gespeicherten Prüfungen.
 */
final class HistoryView extends JPanel {

	private JTable table = new JTable();
	private JButton resumeButton = new JButton("Fortsetzen");
	private JButton evaluationButton = new JButton("Auswertung");
	private JButton deleteButton = new JButton("Löschen");

	HistoryView() {
		super(new BorderLayout());
		table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		table.setDefaultRenderer(String.class, new HistoryCellRenderer(this));
		JPanel buttons = new JPanel();
		buttons.add(resumeButton);
		buttons.add(evaluationButton);
		buttons.add(deleteButton);
		add(new JScrollPane(table), BorderLayout.CENTER);
		add(buttons, BorderLayout.SOUTH);
	}

	final void setHistoryEntries(ArrayList list) {
		table.setModel(new HistoryTableModel(this, list));
	}

	// Die gewählte Zeile, -1 wenn keine gewählt ist.
	final int getSelectedHistoryRow() {
		return table.getSelectedRow();
	}

	final void addResumeListener(ActionListener al) {
		resumeButton.addActionListener(al);
	}

	final void addHistoryEvaluationListener(ActionListener al) {
		evaluationButton.addActionListener(al);
	}

	final void addActionListener(ActionListener al) {
		deleteButton.addActionListener(al);
	}
}
