/*
 * Shows a small undecorated window that checks for newer versions of the executable jar and of the
 * fixed trainer data file, installs them, and then lets the user close it or start the trainer.
 * The constructor builds the layout, shows the window and calls runUpdate before it returns,
 * enabling both buttons only afterwards. runUpdate renames both files to ".bak" backups, reads a
 * semicolon-separated version line from the update server, downloads each file whose version is
 * newer within the same major version, and moves back the backup of each file that is not
 * replaced. Version numbers are kept in Settings and written to the version file only after a
 * completed update.
 */
package galdalio;

import a.AppPaths;
import a.Settings;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JProgressBar;
import javax.swing.LayoutStyle;
import javax.swing.UIManager;

/**
 * Das Update Fenster, welches herausfinden soll, ob eine Aktualisierung vorhanden ist, und eine solche
 * ausführt. Die Versionsverwaltung erfolgt über Settings. Ersetzt werden dabei GaldaLio.jar und fest.bin.
 */
public class Update extends JFrame{    
    
    /**
     * Both buttons stay disabled until runUpdate has returned, so neither closing nor starting the
     * trainer is possible while files are being replaced.
     */
    private JButton startButton;    
    private JProgressBar progressBar;
    private JButton exitButton;

    /**
     * Erstellt ein neues Update mit Update-Fenster
     */
    public Update() {                
        
        // The Windows look and feel is tried before any component is created; if it cannot be
        // loaded, the exception is ignored and the look and feel chosen in main stays in effect.
        try {
            UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
        } catch (Exception e) {
        }                      
       
        exitButton = new JButton();        
        startButton = new JButton();   
        progressBar = new JProgressBar();
        
        setDefaultCloseOperation(EXIT_ON_CLOSE);
        setMaximumSize(new Dimension(335, 150));
        setMinimumSize(new Dimension(335, 150));
        // Without decorations there is no title bar, so the two buttons are the normal way to
        // close the window.
        setUndecorated(true);
        setResizable(false);        
                
        exitButton.setText("Schlie\u00dfen");
        exitButton.setEnabled(false);
        exitButton.addActionListener(new ExitListener(this));
        
        startButton.setText("Schlie\u00dfen und Trainer starten");
        startButton.setEnabled(false);
        startButton.addActionListener(new StartListener(this));
        
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);        
                
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(progressBar,  GroupLayout.DEFAULT_SIZE,  GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(exitButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 65, Short.MAX_VALUE)
                        .addComponent(startButton)))
                .addContainerGap())
        );        
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap(41,  Short.MAX_VALUE)                
                .addComponent(progressBar,  GroupLayout.PREFERRED_SIZE,  GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(56, 56, 56)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(exitButton)
                    .addComponent(startButton))
                .addContainerGap())
        );        
        // pack has to run before the window is centred, because getWidth and getHeight depend on
        // the size it computes.
        pack();        
        
        Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();        
        // Centres the window on the screen, e.g. on 1920x1080 a 335x150 frame gets x = (1920 -
        // 335) / 2 = 792 and y = (1080 - 150) / 2 = 465.
        int x = (int) ((dim.getWidth() - this.getWidth()) / 2);        
        int y = (int) ((dim.getHeight() - this.getHeight()) / 2);        
        this.setLocation(x, y);
        
        this.setVisible(true);
        
        // The whole update runs before the constructor continues; runUpdate sets the progress bar
        // to 10, 40, 50, 60, 80 and 100 as it passes its steps.
        runUpdate(progressBar);
        
        // The buttons are enabled whatever the result, also after an error dialog.
        exitButton.setEnabled(true);
        startButton.setEnabled(true);
        
    }
    /**
     * Führt ein Update durch
     * @param progressBar Progress Bar, welche bearbeitet wird
     * @return ob eine Aktualisierung durchgeführt wurde
     */
    private Boolean runUpdate(JProgressBar progressBar){      
        
        // Set to true once at least one file has been downloaded, and reset to false on any error
        // so that the success dialog and Settings.save are skipped.
        boolean action_done = false;
        
        // Erst mal GaldaLio.jar und fest.bin sichern, bevor das Update installiert wird,
        // und damit bei Fehler direkt die Sicherung zurückspielen
        
        File file = new File(AppPaths.jarFile);
        File file_trainer = new File(AppPaths.fixedDataFile);
        
        // Nothing is renamed unless both files exist; otherwise only an error dialog is shown and
        // false is returned.
        if(file.exists() && file_trainer.exists()){
            // Backup
            if(file.renameTo(new File(AppPaths.jarFile + ".bak")) &&
                    file_trainer.renameTo(new File(AppPaths.fixedDataFile + ".bak"))){
                
                // Trainer Versionen prüfen
                try {
                    
                    // Die neuesten Versionen vom Server holen
                    URL versionsURL = new URL(System.getProperty("galdalio.updateServer", "http://updates.example/fileadmin/") + "newestversions.php?passwort=PASSWORD_PLACEHOLDER" + 
                            "&mmversion=" + Settings.jarMajor() + "&mversion=" + Settings.jarMinor() +
                            "&sversion=" + Settings.jarPatch());

                    // Reads the whole response into one string; lines are joined without any
                    // separator.
                    BufferedReader reader = new BufferedReader(new InputStreamReader(versionsURL.openStream()));
                    String versionString = "";
                    String line;
                    while((line=reader.readLine()) != null){
                        versionString += line;
                    }
                    reader.close();
                    
                    // The version line has been received.
                    progressBar.setValue(10);                    
                    
                    // Expects exactly eight fields: jar URL; jar major; jar minor; jar patch; data
                    // URL; data major; data minor; data patch, e.g.
                    // "<jar-url>;1;2;5;<data-url>;1;0;3"; the first field must start with "http".
                    String[] parts = versionString.split(";");
                    
                    // Wenn die zurückgegebene Zeichenkette keinen gültigen Wert hat, alles abbrechen
                    if(versionString.startsWith("http") && parts.length == 8){
                        
                        // Das Update ausführen
                        
                        // Checken, ob eine neuere Jar Version mit gleicher Major-Version vorliegt
                        if((Settings.jarMajor() == Integer.parseInt(parts[1]) && 
                                (Settings.jarMinor() < Integer.parseInt(parts[2]) || 
                                    (Settings.jarMinor() == Integer.parseInt(parts[2]) && 
                                    Settings.jarPatch() < Integer.parseInt(parts[3])))) == true) {
                            // Die URL zur Datei
                            URL url = new URL(parts[0]);

                            // Der Pfad zur Datei auf der Festplatte. Das Verzeichnis muss bereits existieren,
                            // ansonsten wird eine IOException geworfen
                            File f = new File(AppPaths.jarFile);
                            // Reached only when the server's jar version has the same major and is
                            // newer, e.g. installed 1.2.3 against 1.2.5 (minor equal, 3 < 5) or
                            // against 1.3.0; 2.0.0 is skipped because the major differs. The jar
                            // was renamed to its backup, so it normally does not exist here.
                            if (f.exists()) {
                                f.delete();
                            }
                            
                            // createNewFile throws an IOException if the directory is missing,
                            // which leads to the catch block and restores both backups.
                            f.createNewFile();                            
                            URLConnection ucon = url.openConnection();
                            try (InputStream is = new BufferedInputStream(ucon.getInputStream());
                                    OutputStream os = new BufferedOutputStream(new FileOutputStream(AppPaths.jarFile))) {

                                byte[] buffer = new byte[1024];
                                int count = 0;

                                // read returns up to 1024 bytes or -1 at the end of the stream;
                                // only the count actually read is written.
                                while ((count = is.read(buffer, 0, 1024)) != -1) {
                                    os.write(buffer, 0, count);
                                }

                                os.flush();
                            }

                            // Only the jar triple changes here; the current trainer numbers are
                            // passed through unchanged.
                            progressBar.setValue(40);
                            // Die neue Versionsnummer speichern
                            Settings.setVersions(Settings.trainerMajor(), Settings.trainerMinor(), Settings.trainerPatch(),
                                    Integer.parseInt(parts[1]), Integer.parseInt(parts[2]),
                                    Integer.parseInt(parts[3]));
                            Settings.setJarUpdated(true);

                            progressBar.setValue(50);
                            // Marks that something was installed, so the version file will be
                            // saved.
                            action_done = true;
                        }else{
                            // No newer jar: its backup is moved back so the original jar is in
                            // place before the data file is checked.
                            File fi = new File(AppPaths.jarFile + ".bak");
                            fi.renameTo(new File(AppPaths.jarFile));
                        }

                        // Jar step finished, either by download or by restoring the backup.
                        progressBar.setValue(60);                        
                        
                        // Checken, ob eine neuere fest.bin Version mit gleicher Major-Version vorliegt
                        if(Settings.trainerMajor() == Integer.parseInt(parts[5]) && 
                                (Settings.trainerMinor() < Integer.parseInt(parts[6]) || 
                                    (Settings.trainerMinor() == Integer.parseInt(parts[6]) && 
                                    Settings.trainerPatch() < Integer.parseInt(parts[7])))){

                            // Die URL zur Datei
                            URL url = new URL(parts[4]);

                            // Der Pfad zur Datei auf der Festplatte. Das Verzeichnis muss bereits existieren,
                            // ansonsten wird eine IOException geworfen
                            File f = new File(AppPaths.fixedDataFile);
                            // Reached only when the data version in fields 5 to 7 has the same
                            // major as the installed one and a higher minor, or an equal minor and
                            // a higher patch, e.g. 1.0.2 against 1.0.3.
                            if(f.exists()){
                                f.delete();
                            }
                            
                            f.createNewFile();                            
                            URLConnection ucon = url.openConnection();
                            try (InputStream is = new BufferedInputStream(ucon.getInputStream());
                                    OutputStream os = new BufferedOutputStream(new FileOutputStream(AppPaths.fixedDataFile))) {
                                byte[] buffer = new byte[1024];
                                int count = 0;

                                while((count = is.read(buffer, 0, 1024)) != -1){
                                    os.write(buffer, 0, count);
                                }

                                os.flush();
                            }

                            // The jar numbers are read back from Settings, so a jar version stored
                            // a few steps earlier is kept when both files are updated in one run.
                            progressBar.setValue(80);
                            // Die neue Versionsnummer speichern
                            Settings.setVersions(Integer.parseInt(parts[5]), Integer.parseInt(parts[6]),
                                    Integer.parseInt(parts[7]), Settings.jarMajor(), Settings.jarMinor(), Settings.jarPatch());
                            Settings.setTrainerUpdated(true);

                            action_done = true;
                        }else{
                            // No newer data file: its backup becomes the active file again.
                            File fi = new File(AppPaths.fixedDataFile + ".bak");
                            fi.renameTo(new File(AppPaths.fixedDataFile));
                        }

                        progressBar.setValue(100);
                    }else{
                        // An invalid response becomes an IOException so that it takes the same
                        // restore path as a network failure.
                        throw new IOException("Ung\u00fcltige Antwort: " + versionString);
                    }
                } catch (IOException | NumberFormatException ex) {
                    // Auf Backup-Dateien wiederherstellen; die Aktualisierung gilt als nicht erfolgt
                    action_done = false;
                    // Restores each file whose backup still exists, deleting a partly written
                    // download first; a backup already moved back in an else branch no longer
                    // exists and is skipped. A non-numeric version field also arrives here as a
                    // NumberFormatException.
                    File currentFile = new File(AppPaths.fixedDataFile);
                    File backupFile = new File(AppPaths.fixedDataFile + ".bak");
                    if(backupFile.exists()){                        
                        if(currentFile.exists()){
                            currentFile.delete();
                        }
                        backupFile.renameTo(currentFile);
                    }
                    // Same restore for the executable jar.
                    currentFile = new File(AppPaths.jarFile);
                    backupFile = new File(AppPaths.jarFile + ".bak");
                    if(backupFile.exists()){                        
                        if(currentFile.exists()){
                            currentFile.delete();
                        }
                        backupFile.renameTo(currentFile);
                    }
                    // The error dialog is followed by the "no update" dialog below, because
                    // action_done is now false.
                    JOptionPane.showMessageDialog(this, "Es ist ein Fehler aufgetreten");
                } finally{
                    // Backup-Dateien löschen
                    file = new File(AppPaths.fixedDataFile + ".bak");
                    // Runs on every path: after a restore the backups are already gone, and after
                    // a successful download this removes the only copy of the old file.
                    if(file.exists()){
                        file.delete();
                    }
                    file = new File(AppPaths.jarFile + ".bak");
                    if (file.exists()) {
                        file.delete();
                    }
                }

                // Settings.save persists the new version numbers only here, so a failed or empty
                // run leaves the version file as it was.
                if(action_done){
                    JOptionPane.showMessageDialog(this, "Die Aktualisierung ist abgeschlossen.");
                    // Versions-Datei aktualisieren
                    Settings.save();
                }else{
                    JOptionPane.showMessageDialog(this, "Keine Aktualisierung vorhanden.");
                }
                
            }else{
                // Die Sicherung konnte nicht angelegt werden, eine schon umbenannte Jar zurückholen
                if(!file.exists()){
                    // If the jar rename succeeded but the data file rename failed, the jar no
                    // longer exists under its own name and is moved back from its backup.
                    new File(AppPaths.jarFile + ".bak").renameTo(file);
                }
                JOptionPane.showMessageDialog(this, "Es ist ein Fehler aufgetreten");
            }
            
        }else{
            // At least one of the two files is missing; nothing has been changed on disk.
            JOptionPane.showMessageDialog(this, "Es ist ein Fehler aufgetreten");
        }               
        
        // True only if a download completed and no exception followed.
        return action_done;
    }

    /**
     * Die Main-Methode
     * @param args 
     */
    public static void main(String[] args){
        /*
         * Set the Nimbus look and feel
         */
        //<editor-fold defaultstate="collapsed" desc=" Look and feel setting code (optional) ">
        /*
         * If Nimbus is not available, stay with the default look and feel.
         */
        try {
            // Picks Nimbus when it is installed; the constructor later tries the Windows look and
            // feel, which takes precedence if it loads.
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            // Failures while setting the look and feel are logged and the program continues with
            // the current look and feel.
            java.util.logging.Logger.getLogger(Update.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(Update.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(Update.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(Update.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }
        //</editor-fold>

        /*
         * Create and display the window
         */
        java.awt.EventQueue.invokeLater(new UpdateRunner());
    }       
}
