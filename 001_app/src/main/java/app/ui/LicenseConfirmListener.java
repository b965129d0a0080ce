/*
 * Handles OK in the license dialog: joins the five fields with hyphens and checks the result
 * against the key pattern.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

final class LicenseConfirmListener implements ActionListener {
  private LicenseDialog licenseDialog;

  LicenseConfirmListener(LicenseDialog theDialog) {
    licenseDialog = theDialog;
  }

  @Override
  public final void actionPerformed(ActionEvent event) {
    LicenseDialog dialog = licenseDialog;
    String key = dialog.segment1Field.getText() + "-" +
      dialog.segment2Field.getText() + "-" +
      dialog.segment3Field.getText() + "-" +
      dialog.segment4Field.getText() + "-" +
      dialog.segment5Field.getText();

    // Segments must be upper-case ASCII letters of exactly 5, 4, 5, 4 and 5 characters.
    // ABCDE-FGHI-JKLMN-OPQR-STUVW passes, while a lower-case letter, a digit or a short segment
    // triggers the warning.
    if (key.matches("[A-Z]{5}-[A-Z]{4}-[A-Z]{5}-[A-Z]{4}-[A-Z]{5}")) {
      // Hiding rather than disposing ends the modal wait in showAndGetKey, which then reads the
      // fields itself.
      dialog.setVisible(false);
    } else {
      JOptionPane.showMessageDialog(dialog,
          "Der eingegebene Schlüssel muss folgende Form haben:\nAAAAA-AAAA-AAAAA-AAAA-AAAAA",
          "Schlüsselmuster falsch",
          JOptionPane.WARNING_MESSAGE);
    }
  }
}
