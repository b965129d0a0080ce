/*
 * User object of an inner tree node; the tree shows its name.
 */
package Allgemein.Baum;

public class BaumKnoten {
	private String name_;

	public BaumKnoten(String name) {
		name_ = name;
	}

	@Override
	public String toString() {
		return name_;
	}
}
