/*
 * Checks the scoring rules of Pruefung on the first three level-1 questions of a fresh DataStore.
 * Exam mode scores answers only when the exam ends, and a reset starts it over. Learning mode
 * scores each answer at once and records it in the store. Each test builds its own Pruefung over
 * the list that laden fills before it.
 */
package DormeRix.PruefungPkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import DormeRix.DataStore;
import DormeRix.Question;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;

/**
 * Bewertungsregeln der Prüfung über dem Fragensatz aus target/Daten/fest.bin.
 */
public class PruefungTest {

	private DataStore data;
	private ArrayList<Question> fragen;

	@Before
	public void laden() {
		data = new DataStore();
		// Copying the sublist gives the test its own list of exactly three questions; subList
		// throws IndexOutOfBoundsException if the level has fewer than three.
		fragen = new ArrayList<Question>(data.getQuestionsByLevel(1, true).subList(0, 3));
	}

	/**
	 * Builds a one-element answer holding the lowest index not in the solution, e.g. solution [0,
	 * 1] gives [2]; the loop stops as soon as that one index is added.
	 */
	private static ArrayList<Integer> falsch(Question frage) {
		ArrayList<Integer> antwort = new ArrayList<Integer>();
		for (int i = 0; antwort.isEmpty(); i++) {
			if (!frage.getSolution().contains(i)) {
				antwort.add(i);
			}
		}
		return antwort;
	}

	@Test
	public void pruefungsmodusBewertetErstAmEndeUndWiederholenBeginntBeiNull() {
		Pruefung pruefung = new Pruefung(fragen, true, data);
		pruefung.antwortWaehlen(fragen.get(0).getSolution());
		assertFalse(pruefung.isFrageBeantwortet());
		pruefung.naechsteFrage();
		pruefung.antwortWaehlen(falsch(fragen.get(1)));
		// Exam mode counts nothing before beendePruefung, even though the first answer was the
		// full solution.
		assertEquals(0, pruefung.getAnzahlRichtigeAntworten());
		pruefung.beendePruefung();
		// Of three questions, two were answered, one right and one wrong, and the third was never
		// answered.
		assertEquals(3, pruefung.getAnzahlFragen());
		assertEquals(2, pruefung.getAnzahlBeantwortet());
		assertEquals(1, pruefung.getAnzahlRichtigeAntworten());
		assertEquals(1, pruefung.getAnzahlFalscheAntworten());
		assertEquals(1, pruefung.getAnzahlNichtbeantwortet());
		// eine beendete Prüfung nimmt keine Antworten mehr an
		pruefung.naechsteFrage();
		pruefung.antwortWaehlen(fragen.get(2).getSolution());
		// Still 2, so the answer given after beendePruefung was ignored.
		assertEquals(2, pruefung.getAnzahlBeantwortet());
		// The clone is taken before reset, so alt keeps the ended result that is checked after the
		// reset.
		Pruefung alt = pruefung.machKlon();
		pruefung.reset();
		assertEquals(0, pruefung.getAnzahlBeantwortet());
		assertEquals(0, pruefung.getNummerAktuelleFrage());
		assertFalse(pruefung.isBeendet());
		assertEquals(1, alt.getAnzahlRichtigeAntworten());
	}

	@Test
	public void lernmodusBewertetSofortUndZaehltDieStatistik() {
		Pruefung pruefung = new Pruefung(fragen, false, data);
		// The fresh store has no record of this question yet, so the later check shows that the
		// answer itself wrote it.
		assertFalse(data.isAnswered(fragen.get(0).getId()));
		ArrayList<Integer> teilweise = new ArrayList<Integer>(fragen.get(0).getSolution());
		// The full solution plus one wrong index is a partly right answer, and it counts as wrong.
		teilweise.addAll(falsch(fragen.get(0)));
		pruefung.antwortWaehlen(teilweise);
		assertTrue(pruefung.isFrageBeantwortet());
		assertEquals(1, pruefung.getAnzahlFalscheAntworten());
		assertTrue(data.isAnswered(fragen.get(0).getId()));
		// eine bewertete Antwort bleibt
		pruefung.antwortWaehlen(fragen.get(0).getSolution());
		assertEquals(0, pruefung.getAnzahlRichtigeAntworten());
	}
}
