/*
 * The screens that have a hint of their own.
 */
package app.ui.report;

public enum ScreenId {
	h_Prüfung, h_Auswertung, h_Verlauf, h_Themen
}
