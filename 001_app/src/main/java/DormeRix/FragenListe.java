/*
 * Builds Daten/fest.bin from the plain-text list src/main/daten/fragen.txt, whose format is
 * described at the top of that file: each line becomes a FrageFest passed to
 * FragenFest.frageHinzufuegen, and the filled FragenFest is written with an ObjectOutputStream.
 * Exam and topic ids are numbered by first appearance of their names. Run by the build as
 * FragenListe <fragen.txt> <fest.bin>.
 */
package DormeRix;

import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;

public class FragenListe {

	public static void main(String[] args) throws Exception {
		FragenFest fest = new FragenFest();
		HashMap<String, Integer> pruefungen = new HashMap<String, Integer>();
		HashMap<String, Integer> themen = new HashMap<String, Integer>();
		for (String zeile : Files.readAllLines(Paths.get(args[0]), StandardCharsets.UTF_8)) {
			if (zeile.isBlank() || zeile.startsWith("#")) {
				continue;
			}
			String[] feld = zeile.split("\\|", -1);
			if (feld.length != 10) {
				throw new IllegalArgumentException("10 Felder erwartet: " + zeile);
			}
			int id = Integer.parseInt(feld[0].trim());
			if (fest.getFragenFest().containsKey(id)) {
				throw new IllegalArgumentException("Nr doppelt: " + zeile);
			}
			int stufe = Integer.parseInt(feld[4].trim());
			String[] antwort = teile(feld[6], 5);
			String[] kombi = teile(feld[8], 10);
			int anzahl = (stufe == 3 ? feld[8] : feld[6]).split(";").length;
			int richtig = 0;
			for (String nr : feld[7].split(",")) {
				int n = Integer.parseInt(nr.trim());
				if (n < 1 || n > anzahl) {
					throw new IllegalArgumentException("Richtig außerhalb der Antworten: " + zeile);
				}
				richtig |= 1 << (n - 1);
			}
			pruefungen.putIfAbsent(feld[2], pruefungen.size() + 1);
			themen.putIfAbsent(feld[3], themen.size() + 1);
			fest.frageHinzufuegen(new FrageFest(id, feld[1].equals("s"), pruefungen.get(feld[2]), themen.get(feld[3]),
					stufe, "", feld[5], antwort[0], antwort[1], antwort[2], antwort[3], antwort[4], richtig,
					kombi[0], kombi[1], kombi[2], kombi[3], kombi[4], kombi[5], kombi[6], kombi[7], kombi[8], kombi[9],
					feld[9]), feld[3], feld[2]);
		}
		File datei = new File(args[1]);
		datei.getAbsoluteFile().getParentFile().mkdirs();
		try (ObjectOutputStream oos = new ObjectOutputStream(new FileOutputStream(datei))) {
			oos.writeObject(fest);
		}
		System.out.println(fest);
	}

	/**
	 * Splits at ';' into exactly max entries; missing ones stay empty and FrageFest skips them.
	 */
	private static String[] teile(String text, int max) {
		String[] teil = text.isBlank() ? new String[0] : text.split(";");
		if (teil.length > max) {
			throw new IllegalArgumentException("Mehr als " + max + " Antworten: " + text);
		}
		String[] ret_ = new String[max];
		for (int i = 0; i < max; i++) {
			ret_[i] = i < teil.length ? teil[i].trim() : "";
		}
		return ret_;
	}
}
