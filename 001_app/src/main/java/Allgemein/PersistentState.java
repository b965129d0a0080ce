/*
 * Keeps the installed versions of the trainer jar and of the question set (fest.bin) and the two
 * update flags in static fields. They are loaded once at class initialization from
 * AppPaths.versionFile, which the updater writes, and written back by save as eight serialized
 * objects, so both places must use the same order. If the stored jar version differs from this
 * jar's version, the values are reset and the file is deleted. A missing or unreadable file leaves
 * the initial values.
 */
package Allgemein;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public final class PersistentState {
   
   /**
    * These initial values are what callers see when the file is missing or cannot be read.
    */
   private static Integer festMajor = 1;
   private static Integer festMinor = 0;
   private static Integer festPatch = 0;
   private static Integer jarMajor = 1;
   private static Integer jarMinor = 0;
   private static Integer jarPatch = 8;
   
   private static final Integer JAR_MAJOR   = 1;
   private static final Integer JAR_MINOR = 0;
   private static final Integer JAR_PATCH = 8;
   
   private static Boolean festUpdated = Boolean.TRUE;
   private static Boolean jarUpdated = Boolean.TRUE;
   
   static {
      
      try (FileInputStream fis = new FileInputStream(AppPaths.versionFile);
            ObjectInputStream ois = new ObjectInputStream(fis)) {
         // The casts rely on the exact types and order written by save. A mismatched file raises
         // ClassCastException, which leaves the values not yet read at their initial values.
         festMajor = (Integer) ois.readObject();
         festMinor = (Integer) ois.readObject();
         festPatch = (Integer) ois.readObject();
         jarMajor = (Integer) ois.readObject();
         jarMinor = (Integer) ois.readObject();
         jarPatch = (Integer) ois.readObject();
         festUpdated = (Boolean) ois.readObject();
         jarUpdated = (Boolean) ois.readObject();
         
         // closed before the file may be deleted below
         ois.close();
         fis.close();
         
         // A jar version other than this jar's resets all six Integer values to their initial
         // values, while both Boolean flags keep their loaded values.
         if (!JAR_MAJOR.equals(jarMajor) || !jarMinor.equals(JAR_MINOR) || !jarPatch.equals(JAR_PATCH)) {
            jarMajor = JAR_MAJOR;
            jarMinor = JAR_MINOR;
            jarPatch = JAR_PATCH;

            festMajor = 1;
            festMinor = 0;
            festPatch = 0;
            
            File versionFile = new File(AppPaths.versionFile);
            // The deleted file is only recreated by a later save.
            versionFile.delete();
         }
         
      } catch (IOException e) {
         //states not found, resetting with defaults
      } catch (ClassNotFoundException | ClassCastException e) {
      }
   }
   
   /**
    * Deletes and recreates the file, then writes the eight values in the initializer's read order.
    * An IOException is swallowed, so the caller gets no signal that nothing was stored.
    */
   public static void save() {
      try {
         File versionFile = new File(AppPaths.versionFile);
         
         if (versionFile.exists()) {
        	 versionFile.delete();
         }
         
         versionFile.createNewFile();
         
         try (FileOutputStream fos = new FileOutputStream(AppPaths.versionFile);
               ObjectOutputStream oos = new ObjectOutputStream(fos)) {
            oos.writeObject(festMajor);
            oos.writeObject(festMinor);
            oos.writeObject(festPatch);
            oos.writeObject(jarMajor);
            oos.writeObject(jarMinor);
            oos.writeObject(jarPatch);
            oos.writeObject(festUpdated);
            oos.writeObject(jarUpdated);
         }
      } catch (IOException ex) {
      }
   }

   public static Integer getFestPatch() {
      return festPatch;
   }

   public static Integer getFestMinor() {
      return festMinor;
   }

   public static Integer getFestMajor() {
      return festMajor;
   }
   
   public static Integer getJarPatch() {
      return jarPatch;
   }

   public static Integer getJarMinor() {
      return jarMinor;
   }
   
   public static Integer getJarMajor() {
      return jarMajor;
   }
   
   /**
    * The setters change memory only; the flags reach disk on the next save.
    */
   public static void setFestUpdated(Boolean b) {
      festUpdated = b;
   }

   public static void setJarUpdated(Boolean b) {
      jarUpdated = b;
   }

}
