/*
 * Drives the license dialog that comes up while QuizWindow is built. A Swing timer polls every 50
 * ms: it records and closes any showing message pane, and otherwise fills the five key fields and
 * clicks OK. The first key has a wrongly shaped first segment and must raise the shape warning.
 * The second is well formed, comes back from getReportText and fails CommonUtils.isValidKey.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import Allgemein.CommonUtils;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.junit.Test;

/**
 * Gibt im Lizenzdialog erst einen Schlüssel falscher Form, dann einen wohlgeformten falschen ein
 * (Anzeige nötig, z.B. xvfb-run).
 */
public class LicenseDialogTest {

	/**
	 * Texts of the message panes the timer closed, in the order they appeared.
	 */
	private final List<String> meldungen = new ArrayList<String>();
	/**
	 * Key attempts typed so far; a new attempt is made only while this equals the number of
	 * recorded messages.
	 */
	private int versuche;

	@Test
	public void falscheFormWirdGewarntUndFalscherSchluesselAbgewiesen() {
		// Swing timer actions run on the event dispatch thread, so this keeps firing while the
		// dialog waits for input.
		Timer eingabe = new Timer(50, e -> {
			for (Window w : Window.getWindows()) {
				if (w.isShowing() && finde(JOptionPane.class, w) != null) {
					meldungen.add(String.valueOf(finde(JOptionPane.class, w).getMessage()));
					w.dispose();
					// Returning after one closed pane handles a single window per tick, so the key
					// fields are filled no earlier than the next tick.
					return;
				}
			}
			for (Window w : Window.getWindows()) {
				// ein neuer Versuch erst, wenn die Warnung zum vorigen geschlossen ist
				if (w instanceof LicenseDialog && w.isShowing() && versuche == meldungen.size()) {
					versuche++;
					LicenseDialog dialog = (LicenseDialog) w;
					// With no message yet, the first segment "ABC" is too short; after the
					// warning, "AAAAA" makes the key AAAAA-AAAA-AAAAA-AAAA-AAAAA.
					dialog.segment1Field.setText(meldungen.isEmpty() ? "ABC" : "AAAAA");
					dialog.segment2Field.setText("AAAA");
					dialog.segment3Field.setText("AAAAA");
					dialog.segment4Field.setText("AAAA");
					dialog.segment5Field.setText("AAAAA");
					for (Component c : dialog.getContentPane().getComponents()) {
						if (c instanceof JButton && "OK".equals(((JButton) c).getText())) {
							// invokeLater runs the click after this timer action returns, not
							// nested inside it.
							SwingUtilities.invokeLater(((JButton) c)::doClick);
						}
					}
				}
			}
		});
		// The timer must run before the window is built, because building it brings up the dialog
		// the timer answers.
		eingabe.start();
		String schluessel = new QuizWindow().getReportText();
		eingabe.stop();
		// Only the shape warning was recorded; the well-formed second key raised no further pane.
		assertEquals(1, meldungen.size());
		assertEquals("Der eingegebene Schlüssel muss folgende Form haben:\nAAAAA-AAAA-AAAAA-AAAA-AAAAA", meldungen.get(0));
		assertEquals("AAAAA-AAAA-AAAAA-AAAA-AAAAA", schluessel);
		assertFalse(CommonUtils.isValidKey(schluessel));
	}

	/**
	 * Depth-first search returning the first component of the given type under c, or null if there
	 * is none.
	 */
	private static <T extends Component> T finde(Class<T> typ, Component c) {
		if (typ.isInstance(c)) {
			return typ.cast(c);
		}
		if (c instanceof Container) {
			for (Component k : ((Container) c).getComponents()) {
				T t = finde(typ, k);
				if (t != null) {
					return t;
				}
			}
		}
		return null;
	}
}
