/*
 * Upper-cases typing in the second key field, holds it to the limit in its name, and moves focus
 * forward when full or backward on Backspace when empty.
 */
package app.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JFormattedTextField;

final class LicenseKeyFieldListener2 extends KeyAdapter {
  private LicenseDialog licenseDialog;

  LicenseKeyFieldListener2(LicenseDialog theDialog) {
    licenseDialog = theDialog;
  }

  @Override
  public final void keyTyped(KeyEvent event) {
    KeyEvent keyEvent = event;
    LicenseDialog dialog = licenseDialog;
    JFormattedTextField field = (JFormattedTextField) keyEvent.getSource();
    keyEvent.setKeyChar(new StringBuilder().append(keyEvent.getKeyChar()).toString().toUpperCase().charAt(0));

    // With limit 4 and the text ABC, a typed letter fills the field and focus moves on. Backspace,
    // Delete and undefined characters do not.
    if (field.getText().length() == Integer.parseInt(field.getName()) - 1 &&
        KeyEvent.VK_BACK_SPACE != keyEvent.getKeyChar() &&
        KeyEvent.VK_DELETE != keyEvent.getKeyChar() &&
        KeyEvent.CHAR_UNDEFINED != keyEvent.getKeyChar()) {
      field.transferFocus();
    }

    // Backspace in an empty field returns focus to the previous component in focus order.
    if (field.getText().length() == 0 && field != dialog.segment1Field &&
        KeyEvent.VK_BACK_SPACE == keyEvent.getKeyChar()) {
      field.transferFocusBackward();
    }

    try {
      // Trims to one below the limit so the pending character fits: ABCDE becomes ABC. Shorter
      // text throws and stays unchanged.
      field.setText(field.getText().substring(0, Integer.parseInt(field.getName()) - 1));
    } catch (IndexOutOfBoundsException e) {
      // Text ist kürzer als die Maximallänge
    }
  }
}
