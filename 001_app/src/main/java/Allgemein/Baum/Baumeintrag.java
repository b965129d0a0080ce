/*
 * User object of a tree leaf: a topic or an exam with its id, its name (what the tree shows) and
 * the ids of its questions.
 */
package Allgemein.Baum;

public class Baumeintrag {
	private Integer id_;
	private String name_;
	private Iterable<Integer> frageIds_;

	public Baumeintrag(Integer id, String name, Iterable<Integer> frageIds) {
		id_ = id;
		name_ = name;
		frageIds_ = frageIds;
	}

	public Integer getId() {
		return id_;
	}

	public Iterable<Integer> getFrageIds() {
		return frageIds_;
	}

	@Override
	public String toString() {
		return name_;
	}
}
