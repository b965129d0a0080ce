/*
 * Keeps counters, a level and two display flags in static fields. They are loaded once at class
 * initialization from AppPaths.versionFile and written back by save as eight serialized objects,
 * so both places must use the same order. If the stored schema version, series or level differs
 * from the defaults, the values are reset and the file is deleted. A missing or unreadable file
 * leaves the initial values.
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
   private static Integer lastStart = 1;
   private static Integer startCount = 0;
   private static Integer pendingCount = 0;
   private static Integer schemaVersion = 1;
   private static Integer lastSeries = 0;
   private static Integer licenseLevel = 8;
   
   private static final Integer DEFAULT_SCHEMA_VERSION   = 1;
   private static final Integer DEFAULT_SERIES = 0;
   private static final Integer DEFAULT_LEVEL = 8;
   
   private static Boolean showHints = Boolean.TRUE;
   private static Boolean showTrail = Boolean.TRUE;
   
   static {
      
      try (FileInputStream fis = new FileInputStream(AppPaths.versionFile);
            ObjectInputStream ois = new ObjectInputStream(fis)) {
         // The casts rely on the exact types and order written by save. A mismatched file raises
         // ClassCastException, which leaves the values not yet read at their initial values.
         lastStart = (Integer) ois.readObject();
         startCount = (Integer) ois.readObject();
         pendingCount = (Integer) ois.readObject();
         schemaVersion = (Integer) ois.readObject();
         lastSeries = (Integer) ois.readObject();
         licenseLevel = (Integer) ois.readObject();
         showHints = (Boolean) ois.readObject();
         showTrail = (Boolean) ois.readObject();
         
         // closed before the file may be deleted below
         ois.close();
         fis.close();
         
         // Any mismatch resets all six Integer values, for example lastStart to 1 and startCount
         // to 0, while both Boolean flags keep their loaded values.
         if (!DEFAULT_SCHEMA_VERSION.equals(schemaVersion) || !lastSeries.equals(DEFAULT_SERIES) || !licenseLevel.equals(DEFAULT_LEVEL)) {
            schemaVersion = DEFAULT_SCHEMA_VERSION;
            lastSeries = DEFAULT_SERIES;
            licenseLevel = DEFAULT_LEVEL;

            lastStart = DEFAULT_SCHEMA_VERSION;
            startCount = DEFAULT_SERIES;
            pendingCount = 0;
            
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
            oos.writeObject(lastStart);
            oos.writeObject(startCount);
            oos.writeObject(pendingCount);
            oos.writeObject(schemaVersion);
            oos.writeObject(lastSeries);
            oos.writeObject(licenseLevel);
            oos.writeObject(showHints);
            oos.writeObject(showTrail);
         }
      } catch (IOException ex) {
      }
   }

   public static Integer getPendingCount() {
      return pendingCount;
   }

   public static Integer getStartCount() {
      return startCount;
   }

   public static Integer getLastStart() {
      return lastStart;
   }
   
   public static Integer getLicenseLevel() {
      return licenseLevel;
   }

   public static Integer getLastSeries() {
      return lastSeries;
   }
   
   public static Integer getSchemaVersion() {
      return schemaVersion;
   }
   
   /**
    * The setters change memory only; the flags reach disk on the next save.
    */
   public static void setShowHints(Boolean b) {
      showHints = b;
   }

   public static void setShowTrail(Boolean b) {
      showTrail = b;
   }

}
