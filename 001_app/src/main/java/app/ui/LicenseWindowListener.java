/*
 * Exits the whole process with status 0 as soon as the license dialog's window is closed, so no
 * key is returned.
 */
package app.ui;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class LicenseWindowListener extends WindowAdapter {
  private LicenseDialog licenseDialog;

  LicenseWindowListener(LicenseDialog theDialog) {
    licenseDialog = theDialog;
  }

  @Override
  public final void windowClosing(WindowEvent event) {
    System.exit(0);
  }
}
