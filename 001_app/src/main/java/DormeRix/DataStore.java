/*
 * Holds the fixed question set (fest.bin) and the user's files: variabel.bin (marks, per-question
 * statistics, font sizes, update check), verlauf.bin (saved exams of both modes) and seriennr.bin
 * (the key). A mode flag true picks the schriftlich pool (exam mode), false the other one.
 */
package DormeRix;

import Allgemein.AppPaths;

import DormeRix.PruefungPkg.Pruefung;

import java.awt.Component;
import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Random;

import javax.swing.JOptionPane;
import javax.swing.tree.TreeModel;

/**
 * Owns all mutable user data; every Question and Pruefung it hands out keeps a reference back to
 * it, through which marks and statistics are read and judged answers are recorded.
 */
public class DataStore {

	/**
	 * When fest.bin cannot be read, lesen supplies an empty FragenFest, so an unreadable file
	 * yields no questions instead of an exception.
	 */
	private FragenFest fest;
	/**
	 * Ids of the questions in the Intensivstation; as a set, marking a question twice has no
	 * further effect.
	 */
	private HashSet<Integer> markiert = new HashSet<Integer>();
	/**
	 * Je Frage: Anzahl richtig, Anzahl falsch, letzte Antwort richtig (1) oder falsch (0).
	 */
	private HashMap<Integer, int[]> statistik = new HashMap<Integer, int[]>();
	private Integer[] fontSizes = null;
	/**
	 * TRUE is only the default for a user without a readable variabel.bin; otherwise the stored
	 * value replaces it.
	 */
	private Boolean updateCheck = Boolean.TRUE;
	/**
	 * Exams of mode true; saveExam inserts new exams at index 0, so both lists run newest first.
	 */
	private ArrayList<Pruefung> verlaufPruefung = new ArrayList<Pruefung>();
	private ArrayList<Pruefung> verlaufLernen = new ArrayList<Pruefung>();
	private Random random = new Random();

	public DataStore() {
		// Each read below falls back on its own: if variabel.bin or verlauf.bin cannot be read,
		// the field initialisers above stay in effect.
		fest = (FragenFest) lesen(AppPaths.festFile, 1)[0];
		// Indices 0 to 3 must match the order in which save writes these four values.
		Object[] variabel = lesen(AppPaths.variableFile, 4);
		if (variabel != null) {
			markiert = (HashSet<Integer>) variabel[0];
			statistik = (HashMap<Integer, int[]>) variabel[1];
			fontSizes = (Integer[]) variabel[2];
			updateCheck = (Boolean) variabel[3];
		}
		Object[] verlauf = lesen(AppPaths.historyFile, 2);
		if (verlauf != null) {
			verlaufPruefung = (ArrayList<Pruefung>) verlauf[0];
			verlaufLernen = (ArrayList<Pruefung>) verlauf[1];
			// The DataStore reference in Pruefung and Question is transient, so deserialised exams
			// arrive without it; reattaching here lets a loaded exam record statistics and read
			// marks.
			for (Pruefung p : verlaufPruefung) {
				p.setDataStore(this);
			}
			for (Pruefung p : verlaufLernen) {
				p.setDataStore(this);
			}
		}
	}

	/**
	 * Reads exactly anzahl objects in write order. Any exception, such as a missing file, too few
	 * objects or an unknown class, gives the fallback: an array holding an empty FragenFest when
	 * anzahl is 1, otherwise null, which each caller checks.
	 */
	private static Object[] lesen(String datei, int anzahl) {
		try (ObjectInputStream ois = new ObjectInputStream(new FileInputStream(datei))) {
			Object[] werte = new Object[anzahl];
			for (int i = 0; i < anzahl; i++) {
				werte[i] = ois.readObject();
			}
			return werte;
		} catch (Exception e) {
			return anzahl == 1 ? new Object[] { new FragenFest() } : null;
		}
	}

	/**
	 * Overwrites the whole file; a failure is only printed, so callers cannot tell whether the
	 * write succeeded.
	 */
	private static void schreiben(String datei, Object... werte) {
		try (ObjectOutputStream oos = new ObjectOutputStream(new FileOutputStream(datei))) {
			for (Object wert : werte) {
				oos.writeObject(wert);
			}
		} catch (Exception e) {
			System.out.println(e.toString());
		}
	}

	public void save() {
		// The argument order here defines the indices the constructor reads back.
		schreiben(AppPaths.variableFile, markiert, statistik, fontSizes, updateCheck);
		schreiben(AppPaths.historyFile, verlaufPruefung, verlaufLernen);
	}

	public Integer[] getFontSizes() {
		return fontSizes;
	}

	public void setFontSizes(Integer[] sizes) {
		fontSizes = sizes;
	}

	public boolean isUpdateCheckEnabled() {
		return updateCheck;
	}

	public void setUpdateCheckEnabled(boolean b) {
		updateCheck = b;
	}

	/**
	 * Fragt den Aktualisierungsserver (Einstellung galdalio.updateServer) nach den neuesten
	 * Versionen und, wenn eine neuere da ist, den Benutzer, ob aktualisiert werden soll.
	 */
	public static boolean isUpdateAvailable(Component parent) {
		try {
			URL url = new URL(System.getProperty("galdalio.updateServer", "http://updates.example/fileadmin/")
					+ "newestversions.php?passwort=PASSWORD_PLACEHOLDER");
			String antwort;
			try (BufferedReader reader = new BufferedReader(new InputStreamReader(url.openStream()))) {
				antwort = reader.readLine();
			}
			// Only the first response line is used: fields 1 to 3 hold the program version and
			// fields 5 to 7 the question-set version.
			String[] teile = antwort.split(";");
			// Each version is packed as major*10000 + minor*100 + patch so that one integer
			// comparison orders it; e.g. fields 2, 1, 3 give 20103, which is greater than a local
			// 2.0.12 = 20012. This ordering holds while minor and patch stay below 100.
			int jar = Integer.parseInt(teile[1]) * 10000 + Integer.parseInt(teile[2]) * 100 + Integer.parseInt(teile[3]);
			int fragen = Integer.parseInt(teile[5]) * 10000 + Integer.parseInt(teile[6]) * 100 + Integer.parseInt(teile[7]);
			if (jar > Allgemein.PersistentState.getJarMajor() * 10000 + Allgemein.PersistentState.getJarMinor() * 100 + Allgemein.PersistentState.getJarPatch()
					|| fragen > Allgemein.PersistentState.getFestMajor() * 10000 + Allgemein.PersistentState.getFestMinor() * 100 + Allgemein.PersistentState.getFestPatch()) {
				// Only a YES answer returns true; No, Cancel or closing the dialog returns false.
				return JOptionPane.showConfirmDialog(parent, "Eine Aktualisierung ist vorhanden. Jetzt aktualisieren?") == JOptionPane.YES_OPTION;
			}
		} catch (Exception e) {
			// kein Server erreichbar: keine Aktualisierung
		}
		// Reached when neither version is newer, or when anything above throws, such as no
		// connection, a short line or a non-numeric field.
		return false;
	}

	public String loadKey() {
		// The key file holds two objects, the key and a Boolean, so it is read with anzahl 2; an
		// unreadable file gives null.
		Object[] key = lesen(AppPaths.serialFile, 2);
		return key == null ? null : (String) key[0];
	}

	public void storeKey(String key) {
		// The Boolean is written so that the two-object read in loadKey succeeds.
		schreiben(AppPaths.serialFile, key, Boolean.TRUE);
	}

	private ArrayList<Pruefung> verlauf(boolean mode) {
		return mode ? verlaufPruefung : verlaufLernen;
	}

	/**
	 * Entfernt den gewählten Eintrag aus dem Verlauf.
	 */
	public void deleteHistoryEntry(boolean mode, int index) {
		// An index at or past the end is ignored.
		if (index < verlauf(mode).size()) {
			verlauf(mode).remove(index);
		}
	}

	public ArrayList getHistoryEntries(boolean mode) {
		// The live list is returned, so removals or reordering by the caller are what save later
		// writes.
		return verlauf(mode);
	}

	public void saveExam(Pruefung pruefung, boolean mode) {
		pruefung.setZuletztBearbeitet(System.currentTimeMillis());
		// Pruefung does not override equals, so contains compares identity: saving an exam that is
		// already listed only refreshes its time and keeps its place.
		if (!verlauf(mode).contains(pruefung)) {
			verlauf(mode).add(0, pruefung);
		}
		// Beim Schließen wird nach save() gespeichert, daher schreibt saveExam den Verlauf selbst.
		schreiben(AppPaths.historyFile, verlaufPruefung, verlaufLernen);
	}

	public TreeModel getTopicEntries(boolean mode) {
		return fest.getThemenbaum(mode);
	}

	public TreeModel getCatalogEntries(boolean mode) {
		return fest.getPruefungsbaum(mode);
	}

	public TreeModel getDetailEntries(boolean mode) {
		return fest.getPruefungsbaum(mode);
	}

	/**
	 * Wraps each FrageFest in a fresh Question bound to this store; Question equality rests on the
	 * question id, not on the wrapper object.
	 */
	private ArrayList<Question> fragen(ArrayList frageFest) {
		ArrayList<Question> liste = new ArrayList<Question>();
		for (Object f : frageFest) {
			liste.add(new Question((FrageFest) f, this));
		}
		return liste;
	}

	public ArrayList<Question> getTopicQuestions(int id, boolean mode) {
		return fragen(fest.getFragenNachThema(id, mode));
	}

	public ArrayList<Question> getCatalogQuestions(int id, boolean mode) {
		return fragen(fest.getFragenNachPruefung(id, mode));
	}

	private ArrayList<Question> pool(boolean mode) {
		ArrayList liste = new ArrayList();
		// A question belongs to the pool when its isSchriftlich flag equals mode; the order
		// follows the values of the fixed map.
		for (Object f : fest.getFragenFest().values()) {
			if (((FrageFest) f).isSchriftlich() == mode) {
				liste.add(f);
			}
		}
		return fragen(liste);
	}

	/**
	 * Alle Fragen des Pools mit dieser Stufe (Allgemein.Level), jedes Mal eine neue Liste.
	 */
	public ArrayList<Question> getQuestionsByLevel(int level, boolean mode) {
		ArrayList<Question> liste = pool(mode);
		// Filtering a freshly built pool leaves the lists of other callers untouched.
		liste.removeIf(q -> q.getLevel() != level);
		return liste;
	}

	public Question getRandomQuestion(boolean mode) {
		ArrayList<Question> liste = pool(mode);
		// Requires a non-empty pool, since nextInt(0) throws IllegalArgumentException.
		return liste.get(random.nextInt(liste.size()));
	}

	public Question getQuestion(Integer id) {
		return new Question(fest.getFrageNachId(id), this);
	}

	public String getQuestionStatistics(Integer id, boolean mode) {
		int[] s = statistik.get(id);
		// For example, s = {3, 1, 1} gives "3x richtig, 1x falsch beantwortet".
		return s == null ? "Noch nie beantwortet" : s[0] + "x richtig, " + s[1] + "x falsch beantwortet";
	}

	/**
	 * Zählt eine bewertete Antwort in die Statistik der Frage.
	 */
	public void updateStatistics(Integer id, boolean richtig) {
		// The array starts at zeros on the first judged answer. Trace: a wrong first answer gives
		// {0, 1, 0}, then a right one gives {1, 1, 1}.
		int[] s = statistik.computeIfAbsent(id, k -> new int[3]);
		s[richtig ? 0 : 1]++;
		s[2] = richtig ? 1 : 0;
	}

	public boolean isAnswered(Integer id) {
		// True once any answer to the question has been judged, whether right or wrong.
		return statistik.containsKey(id);
	}

	boolean isFlagged(Integer id) {
		// Flagged means the latest judged answer was wrong; a question that was never judged is
		// not flagged.
		return statistik.containsKey(id) && statistik.get(id)[2] == 0;
	}

	boolean isMarked(Integer id) {
		return markiert.contains(id);
	}

	/**
	 * Changes memory only; the mark reaches variabel.bin with the next save.
	 */
	public void setMarked(Integer id, boolean b) {
		if (b) {
			markiert.add(id);
		} else {
			markiert.remove(id);
		}
	}
}
