/*
 * Starts the trainer as its own process with the platform command from AppPaths.launchCommand and
 * ends this JVM; if the process cannot be started, the window stays open and shows an error
 * dialog.
 */
package galdalio;

import a.AppPaths;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;

import javax.swing.JOptionPane;

/**
 * Listenerklasse für den "Schließen und Trainer starten" Button im Update Fenster
 */
final class StartListener implements ActionListener{

    
    private Update frame;

    StartListener(Update frame) {
        this.frame = frame;
    }
    
    @Override
    public final void actionPerformed(ActionEvent e) {        
        try {
            Runtime.getRuntime().exec(AppPaths.launchCommand());
            // Programm beenden
            System.exit(0);
        } catch (IOException ex) {
            JOptionPane.showMessageDialog(frame, "Konnte Trainer nicht starten!");
        }
    }    
}
