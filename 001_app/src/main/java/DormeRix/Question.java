/*
 * A question as the views see it: the fixed FrageFest and, through the DataStore, the user's mark
 * and statistics. correct_answers is a bit mask over the answers (bit 0 = first answer); for
 * LEVEL_3 it picks the right combination among the Kombi answers, whose statements are numbered
 * into the text.
 */
package DormeRix;

import Allgemein.Level;

import java.io.Serializable;
import java.util.ArrayList;

public class Question implements Serializable {
	private static final long serialVersionUID = 1L;
	private FrageFest frage_;
	transient DataStore data_;

	Question(FrageFest frage, DataStore data) {
		frage_ = frage;
		data_ = data;
	}

	public void setDataStore(DataStore data) {
		data_ = data;
	}

	public Integer getId() {
		return frage_.getId();
	}

	public String getText() {
		String text = frage_.getFrage();
		if (getLevel() == Level.LEVEL_3) {
			for (int i = 0; i < frage_.getAntwortmoeglichkeiten().size(); i++) {
				text += "\n" + (i + 1) + ". " + frage_.getAntwortmoeglichkeiten().get(i);
			}
		}
		return text;
	}

	public ArrayList getAnswers() {
		return getLevel() == Level.LEVEL_3 ? frage_.getKombiantworten() : frage_.getAntwortmoeglichkeiten();
	}

	/**
	 * Die Indizes (ab 0) der richtigen Antworten in getAnswers.
	 */
	public ArrayList<Integer> getSolution() {
		ArrayList<Integer> loesung = new ArrayList<Integer>();
		for (int i = 0; i < getAnswers().size(); i++) {
			if ((frage_.getRichtigeAntowrt() & (1 << i)) != 0) {
				loesung.add(i);
			}
		}
		return loesung;
	}

	public String getExplanation() {
		return frage_.getKommentierteAntwort();
	}

	public int getLevel() {
		return frage_.getFrageTyp();
	}

	/**
	 * In der Intensivstation.
	 */
	public boolean isMarked() {
		return data_.isMarked(getId());
	}

	/**
	 * Zuletzt falsch beantwortet.
	 */
	public boolean isFlagged() {
		return data_.isFlagged(getId());
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof Question && ((Question) o).getId().equals(getId());
	}

	@Override
	public int hashCode() {
		return getId();
	}
}
