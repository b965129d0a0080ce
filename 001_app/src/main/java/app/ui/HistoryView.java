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
	private JButton hintButton = new JButton("Fortsetzen");
	private JButton infoButton = new JButton("Auswertung");
	private JButton deleteButton = new JButton("Löschen");

	HistoryView() {
		super(new BorderLayout());
		table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		table.setDefaultRenderer(String.class, new HistoryCellRenderer(this));
		JPanel buttons = new JPanel();
		buttons.add(hintButton);
		buttons.add(infoButton);
		buttons.add(deleteButton);
		add(new JScrollPane(table), BorderLayout.CENTER);
		add(buttons, BorderLayout.SOUTH);
	}

	final void setAnswerList(ArrayList list) {
		table.setModel(new HistoryTableModel(this, list));
	}

	// Die gewählte Zeile, -1 wenn keine gewählt ist.
	final int getHintCount() {
		return table.getSelectedRow();
	}

	final void addHintListener(ActionListener al) {
		hintButton.addActionListener(al);
	}

	final void addInfoListener(ActionListener al) {
		infoButton.addActionListener(al);
	}

	final void addActionListener(ActionListener al) {
		deleteButton.addActionListener(al);
	}
}
