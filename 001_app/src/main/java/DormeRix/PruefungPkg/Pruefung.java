/*
 * One exam: its questions, the chosen answers, the time spent per question and whether it is
 * finished. In exam mode (pruefungsmodus) answers are judged only when the exam ends, otherwise
 * as soon as they are chosen; a judged answer is counted in the DataStore's statistics.
 */
package DormeRix.PruefungPkg;

import Allgemein.BearbeitungsStatus;
import Allgemein.Baum.BaumKnoten;

import DormeRix.DataStore;
import DormeRix.Question;
import DormeRix.VerlaufInfo;

import java.io.Serializable;
import java.util.ArrayList;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeModel;

/**
 * Serialised as part of the history file; the DataStore is transient and must be set again with
 * setDataStore after reading.
 */
public class Pruefung implements VerlaufInfo, Serializable {
	private static final long serialVersionUID = 1L;
	private ArrayList<Question> fragen;
	/**
	 * Parallel to fragen: null means unanswered, otherwise the entry is the list of chosen answer
	 * indices.
	 */
	private ArrayList<ArrayList> antworten = new ArrayList<ArrayList>();
	/**
	 * Milliseconds spent per question, at the same indices as fragen.
	 */
	private long[] zeiten;
	private boolean pruefungsmodus;
	private boolean beendet;
	/**
	 * Index of the shown question; the navigation methods keep it between 0 and fragen.size() - 1.
	 */
	private int aktuell;
	private long erstellt;
	private long zuletztBearbeitet;
	private transient DataStore data;

	public Pruefung(ArrayList<Question> fragen, boolean pruefungsmodus, DataStore data) {
		this.fragen = fragen;
		this.pruefungsmodus = pruefungsmodus;
		this.data = data;
		// reset sizes antworten and zeiten to the question count, which every index-based method
		// relies on.
		reset();
	}

	public void setDataStore(DataStore data) {
		this.data = data;
		for (Question q : fragen) {
			q.setDataStore(data);
		}
	}

	/**
	 * Beginnt die Prüfung von vorn: keine Antworten, keine Zeit, erste Frage.
	 */
	public void reset() {
		// One null per question is needed because antwortWaehlen uses set, which fails on
		// positions that do not exist.
		antworten.clear();
		for (int i = 0; i < fragen.size(); i++) {
			antworten.add(null);
		}
		zeiten = new long[fragen.size()];
		beendet = false;
		aktuell = 0;
		erstellt = System.currentTimeMillis();
		zuletztBearbeitet = erstellt;
	}

	/**
	 * antworten is copied as a list but its inner answer lists are shared; antwortWaehlen stores a
	 * new list rather than changing one, so neither exam sees the other's later answers.
	 */
	public Pruefung machKlon() {
		Pruefung klon = new Pruefung(new ArrayList<Question>(fragen), pruefungsmodus, data);
		klon.antworten = new ArrayList<ArrayList>(antworten);
		klon.zeiten = zeiten.clone();
		klon.beendet = beendet;
		klon.aktuell = aktuell;
		klon.erstellt = erstellt;
		return klon;
	}

	private boolean isBewertet(int i) {
		// Example: in exam mode an answered question stays unjudged until beendePruefung; in
		// learning mode it is judged as soon as it is answered.
		return antworten.get(i) != null && (!pruefungsmodus || beendet);
	}

	private boolean isRichtig(int i) {
		ArrayList a = antworten.get(i);
		// Right means the chosen set equals the solution: with solution [0, 2], the answer [2, 0]
		// is right, while [0] and [0, 1, 2] are wrong.
		return a != null && a.size() == fragen.get(i).getSolution().size() && a.containsAll(fragen.get(i).getSolution());
	}

	public void antwortWaehlen(ArrayList antwort) {
		// In learning mode the first answer is final because it is judged at once; in exam mode it
		// can be replaced until the exam ends.
		if (beendet || isBewertet(aktuell)) {
			return;
		}
		// Copying keeps later changes to the caller's list out of the stored answer.
		antworten.set(aktuell, new ArrayList(antwort));
		// Judged at this point only in learning mode, so each answer is counted exactly once.
		if (isBewertet(aktuell)) {
			data.updateStatistics(fragen.get(aktuell).getId(), isRichtig(aktuell));
		}
	}

	public void beendePruefung() {
		// The flag makes repeated calls harmless. Only exam-mode answers are counted here, because
		// learning-mode answers were counted when chosen; unanswered questions are not counted.
		if (!beendet) {
			beendet = true;
			for (int i = 0; i < fragen.size(); i++) {
				if (pruefungsmodus && antworten.get(i) != null) {
					data.updateStatistics(fragen.get(i).getId(), isRichtig(i));
				}
			}
		}
	}

	public void naechsteFrage() {
		if (aktuell < fragen.size() - 1) {
			aktuell++;
		}
	}

	public void vorherigeFrage() {
		if (aktuell > 0) {
			aktuell--;
		}
	}

	public void addZeitZuAktuelleFrage(long zeit) {
		zeiten[aktuell] += zeit;
	}

	public int getAnzahlFragen() {
		return fragen.size();
	}

	public int getAnzahlBeantwortet() {
		int n = 0;
		for (ArrayList a : antworten) {
			if (a != null) {
				n++;
			}
		}
		return n;
	}

	public int getAnzahlNichtbeantwortet() {
		return getAnzahlFragen() - getAnzahlBeantwortet();
	}

	public int getAnzahlRichtigeAntworten() {
		// Only judged answers count, so in exam mode both counts stay 0 until the exam ends.
		int n = 0;
		for (int i = 0; i < fragen.size(); i++) {
			if (isBewertet(i) && isRichtig(i)) {
				n++;
			}
		}
		return n;
	}

	public int getAnzahlFalscheAntworten() {
		int n = 0;
		for (int i = 0; i < fragen.size(); i++) {
			if (isBewertet(i) && !isRichtig(i)) {
				n++;
			}
		}
		return n;
	}

	/**
	 * Die aktuelle Frage ist bewertet, ihre Lösung und Erklärung dürfen gezeigt werden.
	 */
	public boolean isFrageBeantwortet() {
		return isBewertet(aktuell);
	}

	public Question getAktuelleFrage() {
		return fragen.get(aktuell);
	}

	public int getNummerAktuelleFrage() {
		return aktuell;
	}

	public ArrayList getGewaehlteAntwort() {
		// The stored list itself is returned, not a copy.
		return antworten.get(aktuell) == null ? new ArrayList() : antworten.get(aktuell);
	}

	/**
	 * Je Frage ein Allgemein.BearbeitungsStatus, wie QuestionProgressPanel ihn zeichnet.
	 */
	public ArrayList getFragenzustand() {
		ArrayList zustand = new ArrayList();
		for (int i = 0; i < fragen.size(); i++) {
			// An unanswered question is UNBEARBEITET when the statistics show an earlier judged
			// answer to it, otherwise NEU.
			if (antworten.get(i) == null) {
				zustand.add(data.isAnswered(fragen.get(i).getId()) ? BearbeitungsStatus.UNBEARBEITET : BearbeitungsStatus.NEU);
			} else if (!isBewertet(i)) {
				zustand.add(BearbeitungsStatus.BEARBEITET);
			} else {
				zustand.add(isRichtig(i) ? BearbeitungsStatus.RICHTIG_BEANTWORTET : BearbeitungsStatus.FALSCH_BEANTWORTET);
			}
		}
		return zustand;
	}

	/**
	 * Übersicht für die Auswertung: je Frage ein Knoten mit Nummer, Ergebnis und Text.
	 */
	public TreeModel getFragenuebersichtbaum() {
		DefaultMutableTreeNode root = new DefaultMutableTreeNode(new BaumKnoten("Fragen"));
		ArrayList zustand = getFragenzustand();
		for (int i = 0; i < fragen.size(); i++) {
			// The result text comes from the status list, so the tree matches the progress
			// squares.
			String ergebnis = zustand.get(i) == BearbeitungsStatus.RICHTIG_BEANTWORTET ? "richtig"
					: zustand.get(i) == BearbeitungsStatus.FALSCH_BEANTWORTET ? "falsch" : "offen";
			root.add(new DefaultMutableTreeNode(new BaumKnoten((i + 1) + ". (" + ergebnis + ") " + fragen.get(i).getText())));
		}
		return new DefaultTreeModel(root);
	}

	private long getZeitGesamt() {
		long summe = 0;
		for (long z : zeiten) {
			summe += z;
		}
		// The sum in milliseconds is cut to whole seconds; e.g. 125400 ms gives 125 s, shown as 2
		// min 5 s.
		return summe / 1000;
	}

	public int getBearbeitetMinGesamt() {
		return (int) (getZeitGesamt() / 60);
	}

	public int getBearbeitetSekGesamt() {
		return (int) (getZeitGesamt() % 60);
	}

	public boolean isPruefungsmodus() {
		return pruefungsmodus;
	}

	public boolean isBeendet() {
		return beendet;
	}

	public void setZuletztBearbeitet(long zeit) {
		// Set by DataStore.saveExam each time the exam is saved.
		zuletztBearbeitet = zeit;
	}

	/**
	 * The VerlaufInfo methods from here on delegate to the fields and counters above.
	 */
	public long getErstelt() {
		return erstellt;
	}

	public int anzahlBeatworteteFragen() {
		return getAnzahlBeantwortet();
	}

	public int anzahlFragen() {
		return getAnzahlFragen();
	}

	public boolean prüfungsmodus() {
		return pruefungsmodus;
	}

	public long zuletztBearbeitet() {
		return zuletztBearbeitet;
	}

	public boolean beendet() {
		return beendet;
	}
}
