/*
 * One saved exam as the history table shows it; times are epoch milliseconds.
 */
package DormeRix;

public interface VerlaufInfo {

	long getErstelt();

	int anzahlBeatworteteFragen();

	int anzahlFragen();

	boolean prüfungsmodus();

	long zuletztBearbeitet();

	boolean beendet();
}
