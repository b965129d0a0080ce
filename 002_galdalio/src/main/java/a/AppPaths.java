package a;

import java.awt.Color;
import java.awt.Font;
import java.io.File;
import java.net.URISyntaxException;

import galdalio.Update;

/**
 * Dateipfade und Darstellungskonstanten der Anwendung
 */
public final class AppPaths {
    
    private static String dataDir;    
    private static final String appDir = getApplicationPath();    
    
    /**
     * Datei mit den festen Daten des Trainers
     */
    public static final String fixedDataFile = appDir + File.separator + "Daten" + File.separator + "fest.bin";      
    
    static{
        String osName = System.getProperty("os.name").toUpperCase();
        
        if (osName.contains("WIN")) {
            // Pfad für Windows
            dataDir = baseDir() + File.separator + "galdalio" + File.separator + "Heilpraktiker-Psychotherapie" + File.separator;                        
        } else if (osName.contains("MAC")) {            
            // Pfad für OS X            
            dataDir = baseDir() + File.separator + "Application Support" + File.separator + "galdalio" + File.separator;            
        } else if (osName.contains("NUX")) {
            // Pfad für Linux
            dataDir = baseDir() + File.separator + ".galdalio" + File.separator + "Heilpraktiker-Psychotherapie" + File.separator;
        } else {
            // Pfad für andere Betriebssysteme
            dataDir = appDir + File.separator + "Daten" + File.separator;
        }
        
        File dir = new File(dataDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }                
    }
    
    /**
     * Datei für variable Daten
     */
    public static final String variableDataFile = dataDir + "variabel.bin";
    /**
     * Datei für den Verlauf
     */
    public static final String historyDataFile = dataDir + "verlauf.bin";
    /**
     * Datei für Hinweise
     */
    public static final String noteDataFile = dataDir + "hinweise.bin";
    
    public static final String snFile = dataDir + "seriennr.bin";
    /**
     * Datei, in der die Versionsnummern von Trainer und Jar gespeichert sind
     */
    public static final String versionFile = dataDir + "version.bin";    
    
    /**
     * Pfad zur ausführbaren Jar Datei des Trainers
     */
    public static final String jarFile = appDir + File.separator + "GaldaLio.jar";
    
    /**
     * Hintergrundfarbe
     */
    public static final Color backgroundColor = new Color(204,215,229);
    /**
     * Hintergrundfarbe von Eingabefeldern
     */
    public static final Color controlColor = new Color(255,255,255);
    /**
     * Farbe zum Hervorheben von Informationen
     */
    public static final Color emphasisColor = new Color(51,102,153);
    /**
     * Standard Schriftart
     */
    public static final Font standardFont = new Font("Tahoma", Font.BOLD, 12);
    
    /**
     * Gibt den Pfad zum Einstellungen-Verzeichnis unter Windows, OS X und
     * unter Linux zurück
     * @return Pfad zum Einstellungen-Verzeichnis (String)
     */
    private static String baseDir(){
        // Betriebssystem ermitteln
        String osName = System.getProperty("os.name").toUpperCase();
        if(osName.contains("WIN")){
            // Für Windows wird der Pfad aus der Systemumgebungsvariable erstellt
            return System.getenv("APPDATA");
        }else if(osName.contains("MAC")){
            // Für OS X wird der Pfad aus dem Benutzerverzeichnis erstellt
            return System.getProperty("user.home") + File.separator + "Library";
        }else if(osName.contains("NUX")){
            // Für Linux wird das Benutzerverzeichnis genutzt
            return System.getProperty("user.home");
        }
        // Es konnte keine Zuordnung getroffen werden, also wird das Launch-Verzeichnis der Anwendung genutzt
        return System.getProperty("user.dir");
    }    
    /**
     * @return  Gibt das Verzeichnis zurück, in dem die ausführbare Jar-Datei liegt
     */
    private static String getApplicationPath(){
        String dir;
        try {
            dir = new File(Update.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath()
                    .substring(0,
                    new File(Update.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath()
                    .lastIndexOf(File.separator));
        } catch (URISyntaxException ex) {
            dir = ".";
        }
        return dir;
    }
    
    /**
     * Erstellt ein String Array welches zum Starten des Hauptprogramms verwendet wird
     * Bei Windows wird die trainer.exe gestartet, bei OS X wird die eingebettete Java Umgebung
     * verwendet, falls vorhanden, bei Linux wird lediglich "java" verwendet
     * @return oben beschriebenes String Array
     */
    public static String[] launchCommand(){
        // Betriebssystem ermitteln
        String[] launchArray = new String[3];
        launchArray[0] = "java";
        launchArray[1] = "-jar";
        String osName = System.getProperty("os.name").toUpperCase();
        if(osName.contains("WIN")){
            launchArray[0] = "cmd.exe";
            launchArray[1] = "/C";
            // Fall Windows
            launchArray[2] = appDir + File.separator + "trainer.exe";            
        }else if(osName.contains("MAC")){
            // Fall OS X
            String javaPath = appDir + File.separator + ".." + File.separator + "PlugIns" + File.separator +
                    "Java.runtime" + File.separator + "Contents" + File.separator + "Home" + File.separator + 
                    "jre" + File.separator + "bin" + File.separator + "java";
            // Eingebettete Java Umgebung nur verwenden, wenn vorhanden, sonst auf das System zurückgreifen
            File file = new File(javaPath);
            if (file.exists()) {
                launchArray[0] = javaPath;                
            }            
            launchArray[2] = appDir + File.separator + "GaldaLio.jar";
        }else if(osName.contains("NUX")){
            // Fall Linux
            launchArray[2] = appDir + File.separator + "GaldaLio.jar";
        }else{
            // Fall andere Betriebssysteme
            launchArray[2] = appDir + File.separator + "GaldaLio.jar";
        }
        return launchArray;
    }
}
