/*
 * Lets the user pick three font sizes, each from 10 to 20, in a modal dialog centered over a
 * parent frame, and returns them as a list. The constructor builds three combo boxes with labels
 * and an OK button, lays them out with GroupLayout, preselects the caller's current sizes and
 * positions the dialog. showAndGetSizes blocks in setVisible until the dialog is hidden.
 * OkListener reads the combos, stores the result in selectedSizes and hides the dialog, so after
 * setVisible returns the method returns whatever that listener stored, or null if it never ran.
 */
package app.ui;

import java.util.ArrayList;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JSeparator;
import javax.swing.LayoutStyle;

/**
 * Dialog für die Wahl der Schriftgrößen.
 */
public final class FontSizeDialog extends JDialog {
	
	/**
	 * Filled by OkListener with three Integer sizes in the order text, answer, progress. It stays
	 * null when the dialog is closed any other way, since only that listener assigns it.
	 */
	ArrayList selectedSizes;
	
	private JButton okButton;
	/**
	 * Package-private so OkListener can read the chosen items. Each combo holds the strings "10"
	 * to "20", so a size's index is size − 10.
	 */
	JComboBox textSizeCombo, answerSizeCombo, progressSizeCombo;
	private JLabel textLabel, answerLabel, progressLabel, titleLabel;
	private JSeparator separator;
	
	
	/**
	 * Each size must lie in 10..20 because it becomes a combo index by subtracting 10. The frame
	 * is only read for its bounds, which are used to center the dialog.
	 */
	public FontSizeDialog(JFrame frame, int textFontSize, int answerFontSize, int progressFontSize) {
		textSizeCombo = new javax.swing.JComboBox();
		answerSizeCombo = new javax.swing.JComboBox();
		progressSizeCombo = new javax.swing.JComboBox();
		textLabel = new javax.swing.JLabel();
		answerLabel = new javax.swing.JLabel();
		progressLabel = new javax.swing.JLabel();
		okButton = new javax.swing.JButton();
		titleLabel = new javax.swing.JLabel();
		separator = new javax.swing.JSeparator();

		// Closing from the title bar disposes the dialog without running OkListener, which leaves
		// selectedSizes null.
		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		setResizable(false);

		textSizeCombo.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 13));
		// Index 2 selects "12" as a first selection; the constructor's arguments replace it after
		// pack().
		textSizeCombo.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20" }));
		textSizeCombo.setSelectedIndex(2);

		answerSizeCombo.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 13));
		answerSizeCombo.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20" }));
		answerSizeCombo.setSelectedIndex(2);

		progressSizeCombo.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 13));
		progressSizeCombo.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20" }));
		progressSizeCombo.setSelectedIndex(2);

		textLabel.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 13));
		textLabel.setText("Fragentexte und kommentierte Antworten");

		answerLabel.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 13));
		answerLabel.setText("Antwortmögichkeiten");

		progressLabel.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 13));
		progressLabel.setText("Fortschrittsanzeige");

		okButton.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 13));
		okButton.setText("OK");
		// The listener keeps a reference to this dialog and writes its result back into the
		// dialog's fields.
		okButton.addActionListener(new OkListener(this));

		// The bold font sets the title apart from the plain labels.
		titleLabel.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD, 14));
		titleLabel.setText("Schriftgrößen");

		// The horizontal groups place each row with fixed gaps. The vertical group stacks the
		// title, three baseline-aligned label/combo rows, the separator and the OK button.
		GroupLayout layout = new GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		layout.setHorizontalGroup(
				layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
						layout.createSequentialGroup().addGap(168, 168, 168).addComponent(separator, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE)
								.addGap(255, 255, 255)).addGroup(
						layout.createSequentialGroup().addGap(27, 27, 27).addComponent(titleLabel).addGap(350, 350, 350)).addGroup(
						GroupLayout.Alignment.TRAILING,
						layout.createSequentialGroup().addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addGroup(
								layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
										GroupLayout.Alignment.TRAILING,
										layout.createSequentialGroup().addGroup(
												layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(
														answerLabel, GroupLayout.Alignment.TRAILING).addComponent(textLabel, GroupLayout.Alignment.TRAILING)).addPreferredGap(
												LayoutStyle.ComponentPlacement.UNRELATED).addComponent(
												progressSizeCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGap(90, 90, 90)).addGroup(
										GroupLayout.Alignment.TRAILING,
										layout.createSequentialGroup().addComponent(progressLabel).addGap(172, 172, 172)).addGroup(
										GroupLayout.Alignment.TRAILING,
										layout.createSequentialGroup().addComponent(okButton).addGap(191, 191, 191)).addGroup(
										GroupLayout.Alignment.TRAILING,
										layout.createSequentialGroup().addGroup(
												layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(
														textSizeCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(
														answerSizeCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addGap(90, 90,
												90)))));
		layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
				layout.createSequentialGroup().addGap(17, 17, 17).addComponent(titleLabel).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(
						layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
								layout.createSequentialGroup().addGroup(
										layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(textSizeCombo,
												GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(textLabel)).addPreferredGap(
										LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(
												layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(answerSizeCombo,
														GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(answerLabel)).addPreferredGap(
												LayoutStyle.ComponentPlacement.RELATED).addGroup(
												layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(progressSizeCombo,
														GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(progressLabel))).addComponent(separator,
								GroupLayout.PREFERRED_SIZE, 10, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 26, Short.MAX_VALUE).addComponent(okButton).addGap(
				12, 12, 12)));

		// pack() must run before centering so that getWidth and getHeight return the laid-out size
		// rather than zero.
		pack();

		// Turns a size into its list position: 14 − 10 = index 4, which holds "14".
		textSizeCombo.setSelectedIndex(textFontSize - 10);
		answerSizeCombo.setSelectedIndex(answerFontSize - 10);
		progressSizeCombo.setSelectedIndex(progressFontSize - 10);
		// Centers the dialog over the frame. With the frame at x 100, 800 wide, and the dialog 400
		// wide, x = (800 − 400) / 2 + 100 = 300. y is found the same way.
		final int x = (frame.getWidth() - getWidth()) / 2 + frame.getX();
		final int y = (frame.getHeight() - getHeight()) / 2 + frame.getY();
		// Modality is set before the dialog is shown so that showAndGetSizes blocks until the
		// dialog is hidden.
		this.setModal(true);
		this.setLocation(x, y);

	}
	
	
	/**
	 * Shows the dialog and blocks until it is hidden. It then returns the three sizes, or null if
	 * OK was never pressed.
	 */
	public final ArrayList showAndGetSizes() {
		this.setVisible(true);
		return selectedSizes;
	}

}
