/*
 * Asks for a license key in five short fields separated by dashes, below an explanatory text, with
 * OK and Beenden buttons. The constructor builds and packs the dialog; the caller then calls
 * showAndGetKey, which centres it over the parent and blocks while it is visible.
 * LicenseConfirmListener hides the dialog once the entered key fits the required pattern.
 * showAndGetKey then joins the five fields with hyphens, disposes the dialog and returns the text.
 * Closing the window or pressing Beenden ends the whole process instead, so no key is returned in
 * those cases.
 */
package app.ui;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.LayoutStyle;

final class LicenseDialog extends JDialog {
  /**
   * Set at the end of the constructor and used only for centring in showAndGetKey, which therefore
   * needs a non-null parent.
   */
  private JFrame parentFrame;
  private JButton confirmButton;
  private JButton exitButton;
  /**
   * Package-private so the confirm and key listeners can read them. The name set on each field in
   * the constructor is its character limit: 5, 4, 5, 4 and 5.
   */
  JFormattedTextField segment1Field;
  JFormattedTextField segment2Field;
  JFormattedTextField segment3Field;
  JFormattedTextField segment4Field;
  JFormattedTextField segment5Field;
  private JLabel separator1;
  private JLabel separator2;
  private JLabel separator3;
  private JLabel separator4;
  private JScrollPane messageScrollPane;
  private JTextArea messageArea;
  
  /**
   * Konstruktor.
   *
   * @param parent Das Elternfenster
   */
  LicenseDialog(JFrame parent) {
    messageScrollPane = new JScrollPane();
    messageArea = new JTextArea();
    confirmButton = new JButton();
    exitButton = new JButton();
    segment1Field = new JFormattedTextField();
    segment2Field = new JFormattedTextField();
    separator1 = new JLabel();
    separator2 = new JLabel();
    separator3 = new JLabel();
    segment3Field = new JFormattedTextField();
    segment4Field = new JFormattedTextField();
    segment5Field = new JFormattedTextField();
    separator4 = new JLabel();

    // Closing the window through its frame ends the application rather than returning an empty
    // key.
    addWindowListener(new LicenseWindowListener(this));

    messageArea.setEditable(false);
    messageArea.setColumns(20);
    messageArea.setFont(new java.awt.Font("Tahoma", 0, 11));
    messageArea.setLineWrap(true);
    messageArea.setRows(5);
    messageArea.setText("Bitte tragen Sie den korrekten Lizenzschlüssel in das untenstehende Eingabefeld ein. " +
        "Sie finden den Lizenzschlüssel auf der Rückseite des CD-Booklets ihrer Prüfungstrainer-CD.  \n\n" +
        "Bitte bewahren Sie diesen Lizenzschlüssel sorgfältig auf. Verlorene Lizenzschlüssel können von uns leider nicht " +
        "ersetzt werden! \nAchten Sie bitte auch darauf, dass Ihr Lizenzschlüssel niemals in die Hände von Dritten gelangt. " +
        "In einem solchen Fall besteht die Gefahr, dass Ihre Lizenz die Gültigkeit verliert und Sie den Lernwerk Prüfungstrainer " +
        "nicht mehr verwenden können. ");
    messageArea.setWrapStyleWord(true);
    // Keeps the text out of focus traversal, so the focus moves made by Tab and the key listeners
    // skip it.
    messageArea.setFocusable(false);

    messageScrollPane.setViewportView(messageArea);

    confirmButton.setFont(new java.awt.Font("Tahoma", 1, 12));
    confirmButton.setText("OK");
    // LicenseConfirmListener hides the dialog on a well-formed key, or shows a warning and leaves
    // the dialog open.
    confirmButton.addActionListener(new LicenseConfirmListener(this));

    exitButton.setFont(new java.awt.Font("Tahoma", 1, 12));
    exitButton.setText("Beenden");
    exitButton.addActionListener(new LicenseExitListener(this));

    // Der Name eines Feldes gibt die Anzahl seiner Zeichen an.
    segment1Field.setName("5");
    // Each field gets its own listener class. All five upper-case the input, enforce the limit
    // from the field's name, move focus forward when a field fills, and move it back on Backspace
    // in an empty field after the first.
    segment1Field.addKeyListener(new LicenseKeyFieldListener1(this));

    segment2Field.setName("4");
    segment2Field.addKeyListener(new LicenseKeyFieldListener2(this));

    separator1.setText("-");
    separator2.setText("-");
    separator3.setText("-");

    segment3Field.setName("5");
    segment3Field.addKeyListener(new LicenseKeyFieldListener3(this));

    segment4Field.setName("4");
    segment4Field.addKeyListener(new LicenseKeyFieldListener4(this));

    segment5Field.setName("5");
    segment5Field.addKeyListener(new LicenseKeyFieldListener5(this));

    separator4.setText("-");

    GroupLayout layout = new GroupLayout(getContentPane());
    getContentPane().setLayout(layout);
    // Horizontally, the message spans the width. Below it, a non-resizable group sized by the
    // field row holds the buttons, where a stretchable gap pushes OK left and Beenden right.
    // Fields are fixed at 55 pixels for five characters and 48 for four, and side margins of at
    // least 50 and 49 pixels centre the block.
    layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
        .addGroup(layout.createSequentialGroup()
            .addContainerGap()
            .addComponent(messageScrollPane)
            .addContainerGap())
        .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
            .addContainerGap(50, Short.MAX_VALUE)
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                .addGroup(layout.createSequentialGroup()
                    .addComponent(confirmButton)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(exitButton))
                .addGroup(layout.createSequentialGroup()
                    .addComponent(segment1Field, GroupLayout.PREFERRED_SIZE, 55, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(separator1)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(segment2Field, GroupLayout.PREFERRED_SIZE, 48, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(separator2)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(segment3Field, GroupLayout.PREFERRED_SIZE, 55, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(separator3)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(segment4Field, GroupLayout.PREFERRED_SIZE, 48, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(separator4)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(segment5Field, GroupLayout.PREFERRED_SIZE, 55, GroupLayout.PREFERRED_SIZE)))
            .addContainerGap(49, Short.MAX_VALUE)));
    // Vertically, the message is fixed at 176 pixels, followed by a gap of at least 28 that
    // absorbs extra height. Then come the field row and the button row, each aligned on baselines.
    layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
        .addGroup(layout.createSequentialGroup()
            .addContainerGap()
            .addComponent(messageScrollPane, GroupLayout.PREFERRED_SIZE, 176, GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 28, Short.MAX_VALUE)
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(segment1Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(segment2Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(separator1)
                .addComponent(separator2)
                .addComponent(segment3Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(separator3)
                .addComponent(segment4Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(segment5Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(separator4))
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(confirmButton)
                .addComponent(exitButton))
            .addContainerGap()));

    pack();

    parentFrame = parent;
    // Application-modal, which showAndGetKey relies on: setVisible(true) does not return until the
    // dialog is hidden.
    setModalityType(DEFAULT_MODALITY_TYPE);
  }

  final String showAndGetKey() {
    // Centres the dialog over the parent. With the parent at (100, 50) sized 800 by 600 and the
    // dialog 400 by 300, the dialog goes to (300, 200).
    setLocation((parentFrame.getWidth() - getWidth()) / 2 + parentFrame.getX(),
        (parentFrame.getHeight() - getHeight()) / 2 + parentFrame.getY());
    // Blocks here until the dialog is hidden, which the confirm listener does once the key matches
    // its pattern.
    setVisible(true);

    // Read after the modal wait, so on the OK path this text matches the pattern checked there,
    // for example ABCDE-FGHI-JKLMN-OPQR-STUVW.
    String licenseKey = segment1Field.getText() + "-" +
        segment2Field.getText() + "-" +
        segment3Field.getText() + "-" +
        segment4Field.getText() + "-" +
        segment5Field.getText();

    // Releases the window only after the key text has been copied out of the fields.
    dispose();

    return licenseKey;
  }
}
