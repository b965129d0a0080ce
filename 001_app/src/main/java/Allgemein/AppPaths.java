/*
 * Resolves, at class load, an install directory from where the GaldaLio code was loaded and a
 * per-user data directory chosen by operating system name. It creates the data directory if
 * missing and fills the public static file paths from both. PersistentState reads versionFile, so
 * its initializer runs this code first. The class also builds the updater command line and holds
 * three shared colours.
 */
package Allgemein;

import java.awt.Color;
import java.io.File;
import java.net.URISyntaxException;

import galdalio.GaldaLio;

public final class AppPaths {

    /**
     * Always ends with a file separator, so file names are appended directly.
     */
    private static String dataDir;
    private static final String installDir;

    public static String   festFile;
    
    public static String 	 variableFile;
    public static String	 historyFile;
    public static String  hintsFile;
    public static String	 serialFile;
    public static String  versionFile;
   
    public static final Color LIGHT_COLOR = new Color(204, 215, 229);
    public static final Color WHITE_COLOR = new Color(255, 255, 255);
    public static final Color BLUE_COLOR = new Color(51, 102, 153);
   
   static {
      String tempInstallDir;
      
      try {
         // Cuts the jar or class-directory path at its last separator to get its parent directory.
         // A URI syntax error falls back to the working directory ".".
         tempInstallDir = new File(GaldaLio.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath().substring(0, new File(GaldaLio.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath().lastIndexOf(File.separator));
      } catch (URISyntaxException e) {
         tempInstallDir = ".";
      }

      // These are substring tests on the upper-cased name, so any name containing "win", "mac" or
      // "nux" matches. Any other system keeps its data under Daten in the install directory.
      String os = System.getProperty("os.name").toUpperCase();

      installDir = tempInstallDir;

      if (os.contains("WIN")) {
         dataDir = getUserBaseDir() + File.separator + "galdalio" + File.separator + "Heilpraktiker-Psychotherapie" + File.separator;
      } else if (os.contains("MAC")) {
         dataDir = getUserBaseDir() + File.separator + "Application Support" + File.separator + "galdalio" + File.separator;
      } else if (os.contains("NUX")) {
         dataDir = getUserBaseDir() + File.separator + ".galdalio" + File.separator + "Heilpraktiker-Psychotherapie" + File.separator;
      } else {
         dataDir = installDir + File.separator + "Daten" + File.separator;
      }

      File dir = new File(dataDir);
      if (!dir.exists()) {
         dir.mkdirs();
      }

      variableFile = dataDir + "variabel.bin";
      historyFile = dataDir + "verlauf.bin";
      hintsFile = dataDir + "hinweise.bin";
      serialFile = dataDir + "seriennr.bin";
      versionFile = dataDir + "version.bin";
      // Unlike the per-user files, fest.bin is resolved under the install directory's Daten
      // folder.
      festFile = installDir + File.separator + "Daten" + File.separator + "fest.bin";
   }
   
   /**
    * Gives the root that the initializer appends folder names to. On Windows a missing APPDATA
    * yields null, and string concatenation then inserts the text "null".
    */
   private static String getUserBaseDir() {
      String base;
      String os = System.getProperty("os.name").toUpperCase();

      if (os.contains("WIN")) {
         base = System.getenv("APPDATA");
      } else if (os.contains("MAC")) {
         base = System.getProperty("user.home") + File.separator + "Library";
      } else if (os.contains("NUX")) {
         base = System.getProperty("user.home");
      } else {
         base = System.getProperty("user.dir");
      }
      return base;
   }
   
   /**
    * Returns a three-part command for a process launcher. Windows runs updater.exe through cmd.exe
    * /C; every other system runs GaldaLio_Update.jar with java -jar.
    */
   public static String[] getUpdaterCommand() {
      String[] cmd = new String[3];
      cmd[0] = "java";
      cmd[1] = "-jar";
      String os = System.getProperty("os.name").toUpperCase();

      if (os.contains("WIN")) {
         cmd[0] = "cmd.exe";
         cmd[1] = "/C";
         cmd[2] = installDir + File.separator + "updater.exe";
      } else if (os.contains("MAC")) {
         // On Mac a java binary under PlugIns beside the install directory is used when it exists;
         // otherwise plain "java" is kept.
         String macJavaPath = installDir + File.separator + ".." + File.separator + "PlugIns" + File.separator + "Java.runtime"
                  + File.separator + "Contents" + File.separator + "Home" + File.separator + "jre"
                  + File.separator + "bin" + File.separator + "java";
         if (new File(macJavaPath).exists()) {
            cmd[0] = macJavaPath;
         }
         cmd[2] = installDir + File.separator + "GaldaLio_Update.jar";
      } else if (os.contains("NUX")) {
         cmd[2] = installDir + File.separator + "GaldaLio_Update.jar";
      } else {
         cmd[2] = installDir + File.separator + "GaldaLio_Update.jar";
      }
      return cmd;
   }
   
}
