/*
 * Closes the help dialog it was built with, by disposing it when that dialog's OK button fires.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class HelpCloseListener implements ActionListener {
  private HelpDialog helpDialog;

  HelpCloseListener(HelpDialog theDialog) {
    helpDialog = theDialog;
  }

  @Override
  public final void actionPerformed(ActionEvent event) {
    helpDialog.dispose();
  }
}
