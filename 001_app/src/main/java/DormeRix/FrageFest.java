/*
 * Holds one serializable question: ids, the schriftlich flag, title, text, up to five answers, up
 * to ten combination answers, a correct-answer number and a commented answer. The constructor
 * decodes entity text in every string through filterString and keeps only non-empty answers. It
 * then looks at the first entity left in the commented answer. The package-private getters return
 * the stored values, including the lists themselves.
 */
package DormeRix;

import java.io.Serializable;
import java.util.ArrayList;

public class FrageFest implements Serializable{
	private static final long serialVersionUID = 1L;
	private int uid_;
    private String title_ ;
    private int questiontype_;
    private String question_;
    private Integer category_; //thema id
    /**
     * Holds the decoded non-empty answers in parameter order. If answer2 is empty, answer3 is
     * stored at index 1, so list index need not match parameter number.
     */
    private ArrayList answer_;
    private int correct_answers_;
    private ArrayList kombianswer_;
    private String commentedanswer_;
    private int source_id_; //prüfung id
    private boolean schriftlich_;
	
	
	/**
	 * title, question and commentedanswer must be non-null because filterString calls replace on
	 * them; null or empty answers are skipped instead.
	 */
	public FrageFest(int uid, boolean schriftlich, int source_id, int category_id, int questiontype, String title,
			String question, String answer1, String answer2, String answer3, String answer4, String answer5,
			int correct_answers, String kombianswer1, String kombianswer2, String kombianswer3, String kombianswer4,
			String kombianswer5, String kombianswer6, String kombianswer7, String kombianswer8, String kombianswer9,
			String kombianswer10, String commentedanswer) {
		super();
		uid_ = uid;
		schriftlich_ = schriftlich;
		title_ = filterString(title);
		questiontype_ = questiontype;
		question_ = filterString(question);
		category_ = category_id;
		source_id_ = source_id;
		answer_ = new ArrayList();
		kombianswer_ = new ArrayList();
		if (answer1 != null && !answer1.isEmpty()) {
			answer_.add(filterString(answer1));
		}
		if (answer2 != null && !answer2.isEmpty()) {
			answer_.add(filterString(answer2));
		}
		if (answer3 != null && !answer3.isEmpty()) {
			answer_.add(filterString(answer3));
		}
		if (answer4 != null && !answer4.isEmpty()) {
			answer_.add(filterString(answer4));
		}
		if (answer5 != null && !answer5.isEmpty()) {
			answer_.add(filterString(answer5));
		}
		correct_answers_ = correct_answers;
		if (kombianswer1 != null && !kombianswer1.isEmpty()) {
			kombianswer_.add(filterString(kombianswer1));
		}
		if (kombianswer2 != null && !kombianswer2.isEmpty()) {
			kombianswer_.add(filterString(kombianswer2));
		}
		if (kombianswer3 != null && !kombianswer3.isEmpty()) {
			kombianswer_.add(filterString(kombianswer3));
		}
		if (kombianswer4 != null && !kombianswer4.isEmpty()) {
			kombianswer_.add(filterString(kombianswer4));
		}
		if (kombianswer5 != null && !kombianswer5.isEmpty()) {
			kombianswer_.add(filterString(kombianswer5));
		}
		if (kombianswer6 != null && !kombianswer6.isEmpty()) {
			kombianswer_.add(filterString(kombianswer6));
		}
		if (kombianswer7 != null && !kombianswer7.isEmpty()) {
			kombianswer_.add(filterString(kombianswer7));
		}
		if (kombianswer8 != null && !kombianswer8.isEmpty()) {
			kombianswer_.add(filterString(kombianswer8));
		}
		if (kombianswer9 != null && !kombianswer9.isEmpty()) {
			kombianswer_.add(filterString(kombianswer9));
		}
		if (kombianswer10 != null && !kombianswer10.isEmpty()) {
			kombianswer_.add(filterString(kombianswer10));
		}
		
		commentedanswer_ = filterString(commentedanswer);
		// Only the first '&' is examined. semicolonpos becomes the index just past the first
		// following ';'. For "ab&x;", andpos is 2, the relative index is 2, and semicolonpos is 5,
		// which selects "&x;". Without a ';' the sum equals andpos, so the check below fails.
		int andpos = commentedanswer_.indexOf("&");
		
		if (andpos!= -1) {
			int semicolonpos = commentedanswer_.substring(andpos).indexOf(";");
			semicolonpos += andpos+1;
			
			if (andpos < semicolonpos) {
				String escape_ = commentedanswer_.substring(andpos,semicolonpos);
				if ((!escape_.equals("&")) &&
					(!escape_.equals("&sup2;")) &&
					(!escape_.equals("&middot;")) &&
					(!escape_.equals("&bull;")) &&
					(!escape_.equals("&bdquo;")) &&
					(!escape_.equals("&sect;")) &&
					(!escape_.equals("&ndash;")) &&
					(!escape_.equals("&acute;")) &&
					(!escape_.equals("&hellip;")) &&
					(!escape_.equals("&eacute;")) &&
					(!escape_.equals("&agrave;")) &&
					(!escape_.equals("&raquo;")) && 
					(!escape_.equals("&#8209;"))){
					System.out.println("Frage: "+uid_+" : "+escape_);
				}
			}
		}
	}
	
	/**
	 * Applies the replacements one after another in the listed order. Because &amp; is decoded
	 * first, "&amp;auml;" ends up as "ä". &shy; is removed and &#8209; becomes a plain hyphen.
	 */
	private String filterString(String text) {
		String ret_ = text;
		ret_ = ret_.replace("&amp;", "&");
		ret_ = ret_.replace("&auml;", "\u00e4");
		ret_ = ret_.replace("&Auml;", "\u00c4");
		ret_ = ret_.replace("&ouml;", "\u00f6");
		ret_ = ret_.replace("&Ouml;", "\u00d6");
		ret_ = ret_.replace("&uuml;", "\u00fc");
		ret_ = ret_.replace("&Uuml;", "\u00dc");
		ret_ = ret_.replace("&szlig;", "\u00df");
		ret_ = ret_.replace("&quot;","\"");		
		ret_ = ret_.replace("&shy;", "");
		ret_ = ret_.replace("&nbsp;", " ");
		ret_ = ret_.replace("&lt;", "<");
		ret_ = ret_.replace("&gt;", ">");
		ret_ = ret_.replace("&rarr;", "\u2192");
		ret_ = ret_.replace("&sup2;", "\u00b2");
		ret_ = ret_.replace("&middot;", "\u00b7");
		ret_ = ret_.replace("&bull;", "\u2022");
		ret_ = ret_.replace("&bdquo;", "\u201e");
		ret_ = ret_.replace("&sect;", "\u00a7");
		ret_ = ret_.replace("&ndash;", "\u2013");
		ret_ = ret_.replace("&acute;", "\u00b4");
		ret_ = ret_.replace("&hellip;", "\u2026");
		ret_ = ret_.replace("&eacute;", "\u00e9");
		ret_ = ret_.replace("&agrave;", "\u00e0");
		ret_ = ret_.replace("&raquo;", "\u00bb");
		ret_ = ret_.replace("&#8209;", "-");	
		return ret_;
	}
	
	int getId() {
		return uid_;
	}
		
	boolean isSchriftlich() {
		return schriftlich_;
	}
	
	int getPruefung() {
		return source_id_;
	}
	
	Integer getThema() {
		return category_;
	}
	
	String getTitel() {
		return title_;
	}
	
	int getFrageTyp() {
		return questiontype_;
	}
	
	String getFrage() {
		return question_;
	}

	/**
	 * Returns the internal list, so changes made by the caller alter this question.
	 */
	ArrayList getAntwortmoeglichkeiten() {
		return answer_;
	}
	
	int getRichtigeAntowrt() {
		return correct_answers_;
	}
	
	ArrayList getKombiantworten() {
		return kombianswer_;
	}
	
	String getKommentierteAntwort() {
		return commentedanswer_;
	}
}
