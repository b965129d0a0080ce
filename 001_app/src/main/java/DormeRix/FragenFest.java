/*
 * Indexes FrageFest questions by id and groups their ids into FrageGruppe objects by topic and by
 * exam. It keeps four TreeMaps, one per kind, for schriftlich and for other questions.
 * frageHinzufuegen fills the maps and creates a group the first time its id appears. The lookups
 * pick a map by the schriftlich flag, then resolve group ids to stored questions or build Swing
 * tree models with one child per group.
 */
package DormeRix;

import Allgemein.Baum.BaumKnoten;
import Allgemein.Baum.Baumeintrag;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.TreeMap;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeModel;

public class FragenFest implements Serializable{
	private static final long serialVersionUID = 1L;

	/**
	 * Maps question id to FrageFest; the group maps hold only ids, which are resolved here.
	 */
	private TreeMap fragenFest_ = new TreeMap();
	private TreeMap mPruefungen_ = new TreeMap();
	private TreeMap mThemen_ = new TreeMap();
	private TreeMap sPruefungen_ = new TreeMap();
	private TreeMap sThemen_ = new TreeMap();

	@Override
	public String toString(){
		String ret_ = "Fragen "+Integer.toString(fragenFest_.size());
		ret_ += "\nmPrüfungen "+Integer.toString(mPruefungen_.size());
		ret_ += "\n[";
		Iterator it = mPruefungen_.keySet().iterator();
		while(it.hasNext()) {
			Integer key = (Integer)it.next();
			FrageGruppe tempgruppe = (FrageGruppe)mPruefungen_.get(key);
			ret_ += Integer.toString(tempgruppe.AnzahlFragen())+", ";
		}
		ret_ += "]\n";
		
		ret_ += "\nmThemen "+Integer.toString(mThemen_.size());
		ret_ += "\n[";
		it = mThemen_.keySet().iterator();
		while(it.hasNext()) {
			Integer key = (Integer)it.next();
			FrageGruppe tempgruppe = (FrageGruppe)mThemen_.get(key);
			ret_ += Integer.toString(tempgruppe.AnzahlFragen())+", ";
		}
		ret_ += "]\n";
		
		ret_ += "\nsPrüfungen "+Integer.toString(sPruefungen_.size());
		ret_ += "\n[";
		it = sPruefungen_.keySet().iterator();
		while(it.hasNext()) {
			Integer key = (Integer)it.next();
			FrageGruppe tempgruppe = (FrageGruppe)sPruefungen_.get(key);
			ret_ += Integer.toString(tempgruppe.AnzahlFragen())+", ";
		}
		ret_ += "]\n";
		
		ret_ += "\nsThemen "+Integer.toString(sThemen_.size());
		ret_ += "\n[";
		it = sThemen_.keySet().iterator();
		while(it.hasNext()) {
			Integer key = (Integer)it.next();
			FrageGruppe tempgruppe = (FrageGruppe)sThemen_.get(key);
			ret_ += Integer.toString(tempgruppe.AnzahlFragen())+", ";
		}
		ret_ += "]\n";
		
		return ret_;
	}
	
	/**
	 * 
	 * @return Alle vorhanden Themen (mündlich)
	 */
	TreeMap getmThemen() {
		return mThemen_;
	}
	/**
	 * 
	 * @return Alle vorhanden Themen (Schriftlich)
	 */
	TreeMap getsThemen() {
		return sThemen_;
	}
	
	/**
	 * 
	 * @return Alle vorhanden Prüfungen (Mündlich)
	 */
	TreeMap getmPruefungen() {
		return mPruefungen_;
	}
	
	/**
	 * 
	 * @return Alle vorhanden Prüfungen (Schriftlich)
	 */
	TreeMap getsPruefungen() {
		return sPruefungen_;
	}

	/**
	 * Builds a fresh one-level tree on each call. Each child, in ascending id order, wraps a
	 * Baumeintrag with the group id, name and question-id list.
	 */
	TreeModel getThemenbaum(boolean schriftlich) {
		DefaultMutableTreeNode root = new DefaultMutableTreeNode(new BaumKnoten("root"));
		TreeMap thema; 
		
		if (schriftlich) {
			thema = sThemen_;
		}
		else {
			thema = mThemen_;
		}
		for (Iterator i = thema.keySet().iterator();i.hasNext();) {
			Integer id = (Integer)i.next();
			root.add(new DefaultMutableTreeNode(new Baumeintrag(id, ((FrageGruppe)thema.get(id)).getName(), ((FrageGruppe)thema.get(id)).getFragen())));
		}
		return new DefaultTreeModel(root);
	}
	
	TreeModel getPruefungsbaum(boolean schriftlich) {
		DefaultMutableTreeNode root = new DefaultMutableTreeNode(new BaumKnoten("root"));
		TreeMap pruefung; 
		
		if (schriftlich) {
			pruefung = sPruefungen_;
		}
		else {
			pruefung = mPruefungen_;
		}
		for (Iterator i = pruefung.keySet().iterator();i.hasNext();) {
			Integer id = (Integer)i.next();
			root.add(new DefaultMutableTreeNode(new Baumeintrag(id, ((FrageGruppe)pruefung.get(id)).getName(), ((FrageGruppe)pruefung.get(id)).getFragen())));
		}
		return new DefaultTreeModel(root);
	}

	/**
	 * Resolves each id of the group in the order its list yields them. An unknown thema_id makes
	 * the cast value null and throws NullPointerException, and an id missing from fragenFest_ adds
	 * null.
	 */
	ArrayList getFragenNachThema(int thema_id, boolean schriftlich) {
		ArrayList ret_ = new ArrayList();
		TreeMap thema; 
		
		if (schriftlich) {
			thema = sThemen_;
		}
		else {
			thema = mThemen_;
		}
		for (Iterator i = ((FrageGruppe)thema.get(thema_id)).getFragen().iterator();i.hasNext();) {
			Integer frage_id = (Integer)i.next();
			ret_.add(fragenFest_.get(frage_id));
		}		
		return ret_;
	}
	
	/**
	 * Same lookup as getFragenNachThema, over the exam maps.
	 */
	ArrayList getFragenNachPruefung(int pruefung_id, boolean schriftlich) {
		ArrayList ret_ = new ArrayList();
		TreeMap pruefung; 
		
		if (schriftlich) {
			pruefung = sPruefungen_;
		}
		else {
			pruefung = mPruefungen_;
		}
		
 		for (Iterator i = ((FrageGruppe)pruefung.get(pruefung_id)).getFragen().iterator();i.hasNext();) {
			Integer frage_id = (Integer)i.next();
			ret_.add(fragenFest_.get(frage_id));
		}		
		return ret_;
	}
	
	/**
	 * Topic membership is recorded on every call. The question and its exam membership are stored
	 * only when its id is first seen, so adding an id twice keeps the first FrageFest but passes
	 * the id to the topic group again.
	 */
	public void frageHinzufuegen(FrageFest frage, String thema_name, String pruefung_name) {
		TreeMap thema;
	
		if (frage.isSchriftlich()) {
			thema = sThemen_;
		}
		else {
			thema = mThemen_;
		}
		
		if ((frage.getThema()!=null) && (!thema.containsKey(frage.getThema()))) {
			if (thema_name != null) {
				// Only the seven umlaut and ß entities are decoded for group names; a null
				// thema_name is stored as is.
				thema_name = thema_name.replaceAll("&auml;","ä");
				thema_name = thema_name.replaceAll("&Auml;","Ä");
				thema_name = thema_name.replaceAll("&ouml;","ö");
				thema_name = thema_name.replaceAll("&Ouml;","Ö");
				thema_name = thema_name.replaceAll("&uuml;","ü");
				thema_name = thema_name.replaceAll("&Uuml;","Ü");
				thema_name = thema_name.replaceAll("&szlig;","ß");
			}
			thema.put(frage.getThema(), new FrageGruppe(frage.getThema(),thema_name));			
		}
		((FrageGruppe)thema.get(frage.getThema())).frageHinzufuegen(frage.getId());
		
		if (!fragenFest_.containsKey(frage.getId())) {
			fragenFest_.put(frage.getId(),frage);
			
			TreeMap pruefung;
			
			if (frage.isSchriftlich()) {
				pruefung = sPruefungen_;
			}
			else {
				pruefung = mPruefungen_;
			}
			
			// pruefung_name has no null check, so it must be non-null whenever the exam id is new.
			if (!pruefung.containsKey(frage.getPruefung())) {
				pruefung_name = pruefung_name.replaceAll("&auml;","ä");
				pruefung_name = pruefung_name.replaceAll("&Auml;","Ä");
				pruefung_name = pruefung_name.replaceAll("&ouml;","ö");
				pruefung_name = pruefung_name.replaceAll("&Ouml;","Ö");
				pruefung_name = pruefung_name.replaceAll("&uuml;","ü");
				pruefung_name = pruefung_name.replaceAll("&Uuml;","Ü");
				pruefung_name = pruefung_name.replaceAll("&szlig;","ß");
				pruefung.put(frage.getPruefung(), new FrageGruppe(frage.getPruefung(),pruefung_name));
			}
			((FrageGruppe)pruefung.get(frage.getPruefung())).frageHinzufuegen(frage.getId());
		}
	}
	
	/**
	 * 
	 * @return Iterable set of TreeMap keys
	 */
	Iterable getFragen() {
		return fragenFest_.keySet();
	}

	/**
	 * Never returns null. An unknown id yields an unstored schriftlich placeholder with every
	 * numeric field set to that id, no answers and the text "Frage nicht mehr vorhanden".
	 */
	FrageFest getFrageNachId(Integer id) {
		if (fragenFest_.containsKey(id)) {
			return (FrageFest)fragenFest_.get(id);
		}
		else {
			return new FrageFest(id.intValue(),true,id.intValue(), id.intValue(), id.intValue(), "", "Frage nicht mehr vorhanden", 
					"", "", "", "", "", id.intValue(), "", "", "", "", "", "", "", "", "", "", "");
		}
	}
	
	TreeMap getFragenFest() {
		return fragenFest_;
	}
	
	/**
	 * An id with no group makes the cast value null and getName throws NullPointerException.
	 */
	String getPruefungsBez(int id, boolean schriftlich) {
		TreeMap pruefung;
		
		if (schriftlich) {
			pruefung = sPruefungen_;
		}
		else {
			pruefung = mPruefungen_;
		}
		
		return ((FrageGruppe)pruefung.get(id)).getName();
	}
}
