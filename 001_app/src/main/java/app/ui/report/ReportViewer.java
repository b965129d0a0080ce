/*
 * Shows the hint of a screen unless the user switched it off; "Nicht mehr anzeigen" switches it
 * off for good (kept by Persistence).
 */
package app.ui.report;

import app.ui.Persistence;

import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JOptionPane;

/**
 * Only static members; callers pass the parent component over which the dialog is centred.
 */
public final class ReportViewer {

	public static void show(Component parent, ScreenId screenId) {
		// The check goes by the constant's name, so renaming a ScreenId constant brings its hint
		// back for users who had switched it off.
		if (Persistence.abgeschaltet.contains(screenId.name())) {
			return;
		}
		JCheckBox aus = new JCheckBox("Nicht mehr anzeigen");
		// Each element of the array is shown stacked in the dialog, the text and then the check
		// box; the call blocks until the dialog is closed.
		JOptionPane.showMessageDialog(parent, new Object[] { text(screenId), aus }, "Hinweis", JOptionPane.INFORMATION_MESSAGE);
		if (aus.isSelected()) {
			// The choice is only added in memory; it reaches the file when Persistence.save runs.
			Persistence.abgeschaltet.add(screenId.name());
		}
	}

	private static String text(ScreenId screenId) {
		switch (screenId) {
		case h_Prüfung:
			return "Wählen Sie die Antwort und bestätigen Sie mit \"Antworten\". Mit einem Klick auf \"Intensivstation\" merken Sie die Frage vor.";
		case h_Auswertung:
			return "Die Auswertung zeigt richtige, falsche und offene Fragen sowie die benötigte Zeit.";
		case h_Verlauf:
			return "Im Verlauf stehen Ihre gespeicherten Prüfungen; beendete sind grün. Wählen Sie eine, um sie fortzusetzen.";
		// The default covers h_Themen and any constant without a case of its own.
		default:
			return "Wählen Sie links ein oder mehrere Themen und starten Sie die Prüfung.";
		}
	}
}
