/*
 * Upper-cases each character typed into the first key field, keeps the field within the limit
 * stored in its name, and moves focus on once the field fills.
 */
package app.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JFormattedTextField;

final class LicenseKeyFieldListener1 extends KeyAdapter {
  private LicenseDialog licenseDialog;

  LicenseKeyFieldListener1(LicenseDialog theDialog) {
    licenseDialog = theDialog;
  }

  @Override
  public final void keyTyped(KeyEvent event) {
    KeyEvent keyEvent = event;
    LicenseDialog dialog = licenseDialog;
    JFormattedTextField field = (JFormattedTextField) keyEvent.getSource();
    keyEvent.setKeyChar(new StringBuilder().append(keyEvent.getKeyChar()).toString().toUpperCase().charAt(0));

    // With limit 5 and the text ABCD, a typed letter completes the field, so focus moves on.
    // Backspace, Delete and undefined characters never trigger this.
    if (field.getText().length() == Integer.parseInt(field.getName()) - 1 &&
        KeyEvent.VK_BACK_SPACE != keyEvent.getKeyChar() &&
        KeyEvent.VK_DELETE != keyEvent.getKeyChar() &&
        KeyEvent.CHAR_UNDEFINED != keyEvent.getKeyChar()) {
      field.transferFocus();
    }

    // The first field is excluded here, so Backspace in it never moves focus backward.
    if (field.getText().length() == 0 && field != dialog.segment1Field &&
        KeyEvent.VK_BACK_SPACE == keyEvent.getKeyChar()) {
      field.transferFocusBackward();
    }

    try {
      // Cuts the text to one below the limit, leaving room for the typed character: ABCDEF becomes
      // ABCD. Shorter text makes substring throw and stays as it is.
      field.setText(field.getText().substring(0, Integer.parseInt(field.getName()) - 1));
    } catch (IndexOutOfBoundsException e) {
      // Text ist kürzer als die Maximallänge
    }
  }
}
