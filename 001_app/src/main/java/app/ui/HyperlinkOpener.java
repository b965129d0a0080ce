/*
 * Opens a clicked link in the about text in the system browser.
 */
package app.ui;

import Allgemein.CommonUtils;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

final class HyperlinkOpener implements HyperlinkListener {
   private AboutDialog dialog;

   HyperlinkOpener( AboutDialog dialog ) {
      this.dialog = dialog;
   }

   public final void hyperlinkUpdate( HyperlinkEvent e ) {
      // Only activation (a click) opens the link; hover enter and exit events are ignored.
      if ( HyperlinkEvent.EventType.ACTIVATED == e.getEventType() ) {
         CommonUtils.openInBrowser( e.getURL() );
      }
   }
}
