/*
 * Shows a fixed HTML guide to the four training modes in a modal, non-resizable dialog titled
 * Kurzanleitung. The OK button closes it through HelpCloseListener, which disposes the dialog.
 * Closing the window disposes it as well.
 */
package app.ui;

import java.awt.Dimension;

import Allgemein.AppPaths;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JTextPane;
import javax.swing.LayoutStyle;

final class HelpDialog extends JDialog {
  private JButton okButton;
  
  /**
   * Konstruktor.
   */
  HelpDialog() {
    initComponents();
  }

  private void initComponents() {
    okButton = new JButton("Ok");

    JTextPane helpTextPane = new JTextPane();

    okButton.addActionListener(new HelpCloseListener(this));

    helpTextPane.setEditable(false);
    // Fixing the width at 250 before the text is set lets the HTML wrap to that width when pack
    // computes the preferred size.
    helpTextPane.setSize(new Dimension(250, Short.MAX_VALUE));
    helpTextPane.setBorder(null);
    helpTextPane.setContentType("text/html");
    helpTextPane.setOpaque(false);
    helpTextPane.setText("<font size=3 face=tahoma><p><b>Original-Prüfung:</b><br>" +
        "Die Original-Prüfungen der letzten Jahre trainieren.</p>" +
        "<p><b>Zufallsmodus:</b><br>Zufällige Fragen trainieren.</p>" +
        "<p><b>Intensivstation:</b><br>In die Intensivstation gelegte Fragen trainieren.</p>" +
        "<p><b>Verlauf:</b><br>Begonnene Trainingseinheiten wiederaufnehmen oder beendete ansehen.</p></font>");

    GroupLayout layout = new GroupLayout(getContentPane());
    getContentPane().setLayout(layout);
    // Adds a 10-pixel margin on each side, with the text and the button centred in one column.
    // Vertically, the button sits just below the text with 5 pixels beneath it.
    layout.setHorizontalGroup(layout.createSequentialGroup()
            .addGap(10, 10, 10)
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
        .addComponent(helpTextPane)
        .addComponent(okButton))
            .addGap(10, 10, 10));
    layout.setVerticalGroup(layout.createSequentialGroup()
            .addComponent(helpTextPane)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(okButton)
            .addGap(5, 5, 5));

    setTitle("Kurzanleitung");
    setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
    setBackground(AppPaths.WHITE_COLOR);
    setResizable(false);
    // DEFAULT_MODALITY_TYPE is application-modal, so setVisible(true) blocks the caller until the
    // dialog closes. pack runs last so the size reflects every setting above.
    setModalityType(DEFAULT_MODALITY_TYPE);
    this.pack();
  }
}
