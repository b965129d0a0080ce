/*
 * Drives the trainer through its window as a user would. Each test deletes the variable and
 * history files and opens a new QuizController. It then finds buttons, trees, spinners, tables and
 * labels by type and text among the visible components and clicks them. A 50 ms Swing timer
 * answers every option-pane dialog with YES and logs its message. The tests cover an original exam
 * through evaluation and reopening from history, learning mode, question counts of an inner tree
 * node, random-mode exam size, and keeping marks, font sizes, the update setting and a running
 * exam across a restart. A last test writes a version file holding another type.
 */
package quiz.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import Allgemein.AppPaths;
import Allgemein.Baum.Baumeintrag;
import DormeRix.VerlaufInfo;

import app.ui.Persistence;
import app.ui.report.ScreenId;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowListener;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.Timer;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Geht die Abläufe des Trainers über die Knöpfe des Fensters durch, wie ein Benutzer (Anzeige nötig,
 * z.B. xvfb-run). Die Lizenzprüfung beim Öffnen des Fensters wird nicht berührt.
 */
public class QuizControllerTest {

	/**
	 * Controller of the open window; the restart test replaces it by calling oeffnen again.
	 */
	private QuizController controller;
	private final List<String> meldungen = new ArrayList<String>();
	/**
	 * Answers dialogs for the whole test; beenden stops it.
	 */
	private Timer schliesser;
	/**
	 * Pane found on the previous tick; a pane is answered only on the second tick that finds it.
	 */
	private JOptionPane gesehen;

	@BeforeClass
	public static void ohneHinweise() {
		// Runs once before any test, so every window opened in this class sees all ScreenId names
		// in Persistence.abgeschaltet.
		for (ScreenId id : ScreenId.values()) {
			Persistence.abgeschaltet.add(id.name());
		}
	}

	@Before
	public void starten() {
		// Each test starts without stored variables or history; the restart test relies only on
		// the history it writes itself.
		new File(AppPaths.variableFile).delete();
		new File(AppPaths.historyFile).delete();
		oeffnen();
	}

	private void oeffnen() {
		controller = new QuizController();
		// schließt Meldungen und bestätigt Rückfragen
		schliesser = new Timer(50, e -> {
			for (Window w : Window.getWindows()) {
				if (w instanceof JDialog && w.isShowing()) {
					JOptionPane pane = finde(JOptionPane.class, w, null);
					// erst beim nächsten Schlag antworten: componentShown setzt den Wert noch zurück
					if (pane != null && pane == gesehen) {
						meldungen.add(String.valueOf(pane.getMessage()));
						// Setting the value of a pane shown in a JOptionPane dialog closes it, and
						// a confirmation then returns YES_OPTION.
						pane.setValue(JOptionPane.YES_OPTION);
					}
					// Set to null when this dialog holds no pane, so the next pane found must
					// again wait one tick.
					gesehen = pane;
				}
			}
		});
		schliesser.start();
	}

	@After
	public void beenden() {
		schliesser.stop();
		((Window) controller.view.getView()).dispose();
	}

	// die sichtbaren Bestandteile unter wurzel, das Fenster selbst darf unsichtbar sein
	private List<Component> sichtbare(Component wurzel) {
		List<Component> liste = new ArrayList<Component>();
		sammle(wurzel, liste, false);
		return liste;
	}

	private void sammle(Component c, List<Component> liste, boolean auchUnsichtbare) {
		// A Window is kept even when invisible, so searches can start at the main frame; an
		// invisible child is skipped with its whole subtree unless auchUnsichtbare is set.
		if (auchUnsichtbare || c.isVisible() || c instanceof Window) {
			liste.add(c);
			if (c instanceof Container) {
				for (Component k : ((Container) c).getComponents()) {
					sammle(k, liste, auchUnsichtbare);
				}
			}
		}
	}

	private <T extends Component> T finde(Class<T> typ, Component wurzel, String text) {
		for (Component c : sichtbare(wurzel)) {
			// The cast to AbstractButton means a text may only be given when searching for
			// buttons; other types are searched with null.
			if (typ.isInstance(c) && (text == null || text.equals(((AbstractButton) c).getText()))) {
				return typ.cast(c);
			}
		}
		return null;
	}

	// auch unsichtbare Bestandteile, z.B. die Erklärung im Prüfungsmodus
	private Component benannt(String name) {
		List<Component> alle = new ArrayList<Component>();
		sammle(controller.view.getView(), alle, true);
		for (Component c : alle) {
			if (name.equals(c.getName())) {
				return c;
			}
		}
		return null;
	}

	private void klick(String text) {
		// Throws NullPointerException if no visible button has this text, which fails the test at
		// that step.
		finde(AbstractButton.class, controller.view.getView(), text).doClick();
	}

	private List<AbstractButton> antwortKnoepfe() {
		List<AbstractButton> knoepfe = new ArrayList<AbstractButton>();
		for (Component c : sichtbare(controller.view.getView())) {
			// Answer choices are the check boxes and radio buttons with empty text; their order on
			// screen is taken as the answer index.
			if ((c instanceof JCheckBox || c instanceof JRadioButton) && ((AbstractButton) c).getText().isEmpty()) {
				knoepfe.add((AbstractButton) c);
			}
		}
		return knoepfe;
	}

	// wählt die richtige oder eine falsche Antwort der aktuellen Frage und antwortet
	private void antworte(boolean richtig) {
		List<AbstractButton> knoepfe = antwortKnoepfe();
		ArrayList<Integer> loesung = controller.exam.getAktuelleFrage().getSolution();
		for (int i = 0; i < knoepfe.size(); i++) {
			// For a right answer it clicks every index in the solution; for a wrong one it clicks
			// the first index outside it and stops, e.g. solution [1] clicks only button 0.
			if (loesung.contains(i) == richtig) {
				knoepfe.get(i).doClick();
				if (!richtig) {
					break;
				}
			}
		}
		klick("Antworten");
	}

	private void pruefungStarten(String knopf, int anzahl, boolean pruefungsmodus) {
		klick(knopf);
		JTree baum = finde(JTree.class, controller.view.getView(), null);
		baum.setSelectionRow(0);
		// The spinner sets the number of questions for the exam.
		finde(javax.swing.JSpinner.class, controller.view.getView(), null).setValue(anzahl);
		JCheckBox modus = finde(JCheckBox.class, controller.view.getView(), "Prüfungsmodus (Auswertung erst am Ende)");
		modus.setSelected(pruefungsmodus);
		klick("Prüfung starten");
	}

	@Test
	public void originalPruefungBisZurAuswertungUndFortsetzen() {
		pruefungStarten("Original-Prüfung", 3, true);
		assertEquals(Phase.EXAM, controller.phase);
		assertEquals(3, controller.exam.getAnzahlFragen());
		// die Fortschrittsleiste übermalt, was vorher an ihrer Stelle stand
		for (Component c : sichtbare(controller.view.getView())) {
			if (c.getClass().getSimpleName().equals("QuestionProgressPanel")) {
				BufferedImage bild = new BufferedImage(620, 20, BufferedImage.TYPE_INT_RGB);
				c.setSize(620, 20);
				c.paint(bild.getGraphics());
				assertEquals(c.getBackground().getRGB(), bild.getRGB(600, 2));
			}
		}
		antworte(true);
		// im Prüfungsmodus wird erst am Ende bewertet
		assertEquals(0, controller.exam.getAnzahlRichtigeAntworten());
		klick("Weiter >");
		// Second question wrong, third left unanswered.
		antworte(false);
		klick("Weiter >");
		klick("Auswerten");
		assertEquals(Phase.EVALUATION, controller.phase);
		assertEquals(1, controller.exam.getAnzahlRichtigeAntworten());
		assertEquals(1, controller.exam.getAnzahlFalscheAntworten());
		assertEquals(2, controller.exam.getAnzahlBeantwortet());
		// Ending the exam returns to the start screen, and the exam appears as one row in the
		// history.
		klick("Prüfung abschließen");
		assertEquals(Phase.START, controller.phase);
		klick("Verlauf");
		JTable tabelle = finde(JTable.class, controller.view.getView(), null);
		assertEquals(1, tabelle.getRowCount());
		// abgeschlossene Prüfungen stehen grün im Verlauf
		assertEquals(new Color(128, 255, 128), tabelle.prepareRenderer(tabelle.getCellRenderer(0, 0), 0, 0).getBackground());
		tabelle.setRowSelectionInterval(0, 0);
		// Opening the evaluation from history restores the stored result with one right answer.
		klick("Auswertung");
		assertEquals(Phase.EVALUATION, controller.phase);
		assertEquals(1, controller.exam.getAnzahlRichtigeAntworten());
	}

	@Test
	public void lernmodusBewertetSofortUndZeigtErklaerung() {
		pruefungStarten("Original-Prüfung", 2, false);
		antworte(false);
		assertEquals(1, controller.exam.getAnzahlFalscheAntworten());
		assertTrue(controller.exam.isFrageBeantwortet());
		// Once learning mode has scored the question, its answer buttons are disabled.
		for (AbstractButton knopf : antwortKnoepfe()) {
			assertFalse(knopf.isEnabled());
		}
		klick("Zwischenstand");
		// The first logged message is the interim status, with answered, right and wrong counts.
		assertEquals("Beantwortet: 1 von 2\nRichtig: 0\nFalsch: 1", meldungen.get(0));
		klick("Auswerten");
		klick("Wiederholen");
		assertEquals(Phase.EXAM, controller.phase);
		assertEquals(0, controller.exam.getAnzahlBeantwortet());
		// controller.mode decides which history list is read; it holds the one entry for this
		// exam.
		assertEquals(1, controller.data.getHistoryEntries(controller.mode == Mode.exam).size());
	}

	@Test
	public void innererKnotenZaehltDieFragenSeinerKinder() {
		klick("Original-Prüfung");
		JTree baum = finde(JTree.class, controller.view.getView(), null);
		DefaultMutableTreeNode wurzel = (DefaultMutableTreeNode) baum.getModel().getRoot();
		// alle Prüfungen unter einen inneren Knoten
		DefaultMutableTreeNode alle = new DefaultMutableTreeNode("alle");
		int fragen = 0;
		// Always takes child 0, because DefaultMutableTreeNode.add removes the node from its old
		// parent, which shrinks wurzel until it is empty.
		while (wurzel.getChildCount() > 0) {
			DefaultMutableTreeNode kind = (DefaultMutableTreeNode) wurzel.getChildAt(0);
			for (Integer id : ((Baumeintrag) kind.getUserObject()).getFrageIds()) {
				fragen++;
			}
			alle.add(kind);
		}
		wurzel.add(alle);
		// A new model makes the tree show the changed structure; the label must then show the sum
		// of all moved exams, e.g. exams with 30 and 28 questions give 58.
		baum.setModel(new DefaultTreeModel(wurzel));
		baum.setSelectionRow(0);
		assertEquals("Gewählte Fragen: " + fragen, label("Gewählte Fragen").getText());
	}

	@Test(timeout = 60000)
	public void zufallsmodusZiehtDieGewuenschteAnzahl() {
		klick("Zufallsmodus");
		assertEquals(ViewState.RANDOM, controller.state);
		// mehr als der Vorrat: alle 11 schriftlichen Fragen
		finde(javax.swing.JSpinner.class, controller.view.getView(), null).setValue(200);
		klick("Prüfung starten");
		assertEquals(11, controller.exam.getAnzahlFragen());
		// Cancel the first exam before starting the second one from the random screen.
		klick("Abbrechen");
		klick("Zufallsmodus");
		finde(javax.swing.JSpinner.class, controller.view.getView(), null).setValue(4);
		klick("Prüfung starten");
		assertEquals(4, controller.exam.getAnzahlFragen());
	}

	@Test
	public void intensivstationUndLaufendePruefungUeberstehenNeustart() {
		pruefungStarten("Original-Prüfung", 2, true);
		// The current question's id is used to check the mark before and after the restart.
		int id = controller.exam.getAktuelleFrage().getId();
		JLabel marke = label("Intensivstation");
		// The marker is a label, not a button, so its mouse listeners are called directly with a
		// made-up single click.
		for (MouseListener ml : marke.getMouseListeners()) {
			ml.mouseClicked(new MouseEvent(marke, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false));
		}
		assertTrue(controller.data.getQuestion(id).isMarked());
		antworte(true);
		controller.data.setFontSizes(new Integer[] { 20, 18, 16 });
		// über das Menü ausschalten
		javax.swing.JMenuBar leiste = ((javax.swing.JFrame) controller.view.getView()).getJMenuBar();
		for (int m = 0; m < leiste.getMenuCount(); m++) {
			for (Component k : leiste.getMenu(m).getMenuComponents()) {
				// Toggling this menu item turns the update check off, as checked after the
				// restart.
				if (k instanceof AbstractButton && "Beim Start auf Aktualisierung prüfen".equals(((AbstractButton) k).getText())) {
					((AbstractButton) k).doClick();
				}
			}
		}
		// Calling windowClosing on every listener runs what closing the window runs, before it is
		// disposed and a new controller is opened.
		for (WindowListener wl : ((Window) controller.view.getView()).getWindowListeners()) {
			wl.windowClosing(null);
		}
		beenden();
		// The new controller reads what the closed one wrote to disk.
		oeffnen();
		assertTrue(controller.data.getQuestion(id).isMarked());
		assertEquals(20, (int) controller.data.getFontSizes()[0]);
		assertFalse(controller.data.isUpdateCheckEnabled());
		ArrayList<VerlaufInfo> verlauf = controller.data.getHistoryEntries(true);
		assertEquals(1, verlauf.size());
		// The running exam was stored with its one answer and is not finished.
		assertEquals(1, verlauf.get(0).anzahlBeatworteteFragen());
		assertFalse(verlauf.get(0).beendet());
		// Intensivstation: nur die markierte Frage
		pruefungStarten("Intensivstation", 200, true);
		assertEquals(1, controller.exam.getAnzahlFragen());
		assertEquals(id, (int) controller.exam.getAktuelleFrage().getId());
		// erste Größe: Fragentext und kommentierte Antwort, zweite: Antwortmöglichkeiten
		assertEquals(20, benannt("frage").getFont().getSize());
		assertEquals(20, benannt("erklaerung").getFont().getSize());
		assertEquals(18, benannt("0").getFont().getSize());
		klick("Abbrechen");
		klick("Verlauf");
		// oben steht die eben abgebrochene Prüfung, darunter die vom Neustart
		finde(JTable.class, controller.view.getView(), null).setRowSelectionInterval(1, 1);
		klick("Fortsetzen");
		assertEquals(Phase.EXAM, controller.phase);
		// Resuming restores the answer given before the restart.
		assertEquals(1, controller.exam.getAnzahlBeantwortet());
	}

	@Test
	public void versionsdateiAndererTypenLaesstDieAnfangswerte() throws Exception {
		File datei = new File(AppPaths.versionFile);
		try (ObjectOutputStream oos = new ObjectOutputStream(new FileOutputStream(datei))) {
			// Writes a String where the version file is read for other types.
			oos.writeObject("1.0.8");
		}
		// PersistentState frisch laden, wie beim Start des Trainers
		try (URLClassLoader lader = new URLClassLoader(new URL[] { AppPaths.class.getProtectionDomain().getCodeSource().getLocation() },
				ClassLoader.getPlatformClassLoader())) {
			// The wrongly typed file leaves the major version at its starting value 1.
			assertEquals(1, lader.loadClass("Allgemein.PersistentState").getMethod("getJarMajor").invoke(null));
		} finally {
			datei.delete();
		}
	}

	/**
	 * First visible label whose text contains teil, or null if there is none.
	 */
	private JLabel label(String teil) {
		for (Component c : sichtbare(controller.view.getView())) {
			if (c instanceof JLabel && ((JLabel) c).getText() != null && ((JLabel) c).getText().contains(teil)) {
				return (JLabel) c;
			}
		}
		return null;
	}
}
