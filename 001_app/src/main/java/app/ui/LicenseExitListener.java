/*
 * Ends the process with exit status 0 when the license dialog's Beenden button is pressed, without
 * looking at the entered key.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class LicenseExitListener implements ActionListener {
  private LicenseDialog licenseDialog;

  LicenseExitListener(LicenseDialog theDialog) {
    licenseDialog = theDialog;
  }

  @Override
  public final void actionPerformed(ActionEvent event) {
    System.exit(0);
  }
}
