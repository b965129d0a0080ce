package a;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Settings speichert die Versionsnummern von Trainer und Jar sowie den Aktualisierungsstatus.
 * Die Versionsnummern beziehen sich auf die aktuell installierte Version.
 */
public final class Settings {
    
    private static Integer trainerMajor = 1;
    private static Integer trainerMinor = 0;
    private static Integer trainerPatch = 0;
        
    private static Integer jarMajor = 1;
    private static Integer jarMinor = 0;
    private static Integer jarPatch = 0;
    
    private static Boolean trainerUpdated = true;
    private static Boolean jarUpdated = true;
    
    static {
        // Einstellungen laden
        try (FileInputStream fis = new FileInputStream(AppPaths.versionFile);
                ObjectInputStream ois = new ObjectInputStream(fis)) {
            trainerMajor = (Integer) ois.readObject();
            trainerMinor = (Integer) ois.readObject();
            trainerPatch = (Integer) ois.readObject();
            jarMajor = (Integer) ois.readObject();
            jarMinor = (Integer) ois.readObject();
            jarPatch = (Integer) ois.readObject();
            trainerUpdated = (Boolean) ois.readObject();
            jarUpdated = (Boolean) ois.readObject();
        } catch (IOException ex) {        
        } catch (ClassNotFoundException | ClassCastException ex) {        
        }        
    }
    
    /**
     * Speichert Versionsnummern und Aktualisierungsstatus
     */
    public static void save(){
        try {            
            File dataFile = new File(AppPaths.versionFile);
            if(dataFile.exists()){
                dataFile.delete();
            }
            dataFile.createNewFile();
            try (FileOutputStream fos = new FileOutputStream(AppPaths.versionFile);
                    ObjectOutputStream oos = new ObjectOutputStream(fos)) {
                oos.writeObject(trainerMajor);
                oos.writeObject(trainerMinor);
                oos.writeObject(trainerPatch);
                oos.writeObject(jarMajor);
                oos.writeObject(jarMinor);
                oos.writeObject(jarPatch);
                oos.writeObject(trainerUpdated);
                oos.writeObject(jarUpdated);
            }
        } catch (IOException ex) {            
        }
    }
    
    /**
     * @return trainerMajor
     */
    public static Integer trainerMajor(){
        return trainerMajor;
    }
    /**
     * @return  trainerMinor
     */
    public static Integer trainerMinor(){
        return trainerMinor;
    }
    /**
     * @return  trainerPatch
     */
    public static Integer trainerPatch(){
        return trainerPatch;
    }
    /**
     * @return jarPatch 
     */
    public static Integer jarPatch(){
        return jarPatch;
    }
    /**
     * @return  jarMinor
     */
    public static Integer jarMinor(){
        return jarMinor;
    }
    /**
     * @return  jarMajor
     */
    public static Integer jarMajor(){
        return jarMajor;
    }
    /**
     * Setzt die Trainer-Aktualisierungsvariable
     * @param bool Variable 
     */
    public static void setTrainerUpdated(Boolean bool){
        trainerUpdated = bool;
    }
    /**
     * Setzt die ausführbare Jar-Aktualisierungsvariable
     * @param bool Variable
     */
    public static void setJarUpdated(Boolean bool){
        jarUpdated = bool;
    }
    /**
     * Speichert die aktuellen Versionsnummern
     * @param trainerMa Major der fest.bin Version
     * @param trainerMi Minor der fest.bin Version
     * @param trainerPa Patch der fest.bin Version
     * @param jarMa Major der GaldaLio Jar Version
     * @param jarMi Minor der GaldaLio Jar Version
     * @param jarPa Patch der GaldaLio Jar Version
     */
    public static void setVersions(int trainerMa, int trainerMi, int trainerPa, int jarMa, int jarMi,
            int jarPa){
        Settings.trainerMajor = trainerMa;
        Settings.trainerMinor = trainerMi;
        Settings.trainerPatch = trainerPa;
        Settings.jarMajor = jarMa;
        Settings.jarMinor = jarMi;
        Settings.jarPatch = jarPa;
    }
}
