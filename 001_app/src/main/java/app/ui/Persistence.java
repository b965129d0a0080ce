/*
 * Keeps which screen hints the user switched off, in AppPaths.hintsFile.
 */
package app.ui;

import Allgemein.AppPaths;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashSet;

/**
 * Only static members, so every caller shares one set that is loaded once when the class is first
 * used.
 */
public final class Persistence {

	/**
	 * Holds the enum constant names of the screens whose hints are off; ReportViewer reads it and
	 * adds to it directly.
	 */
	public static HashSet<String> abgeschaltet = new HashSet<String>();

	static {
		// If the file is missing or cannot be read as an object, the exception is swallowed and
		// the empty set stays.
		try (ObjectInputStream ois = new ObjectInputStream(new FileInputStream(AppPaths.hintsFile))) {
			abgeschaltet = (HashSet<String>) ois.readObject();
		} catch (Exception e) {
			// keine Hinweise abgeschaltet
		}
	}

	public static void save() {
		// Overwrites the file with the whole current set; on failure the error is only printed,
		// and the in-memory set is unchanged.
		try (ObjectOutputStream oos = new ObjectOutputStream(new FileOutputStream(AppPaths.hintsFile))) {
			oos.writeObject(abgeschaltet);
		} catch (Exception e) {
			System.out.println(e.toString());
		}
	}
}
