/*
 * One group of questions (a topic or an exam) inside fest.bin: its id, its name and the ids of its
 * questions in the order they were added.
 */
package DormeRix;

import java.io.Serializable;
import java.util.ArrayList;

public class FrageGruppe implements Serializable{
	private static final long serialVersionUID = 1L;
	private int id_;
	private String name_;
	private ArrayList<Integer> fragen_ = new ArrayList<Integer>();

	public FrageGruppe(int id, String name) {
		id_ = id;
		name_ = name;
	}

	void frageHinzufuegen(int frage_id) {
		fragen_.add(frage_id);
	}

	ArrayList<Integer> getFragen() {
		return fragen_;
	}

	String getName() {
		return name_;
	}

	int AnzahlFragen() {
		return fragen_.size();
	}
}
