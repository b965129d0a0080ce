package galdalio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listenerklasse für den "Schließen" Button des Update Fensters
 */
final class ExitListener implements ActionListener{

    
    private Update frame;

    ExitListener(Update frame) {
        this.frame = frame;
    }
    
    /**
     * @see ActionListener
     * @param e
     */
    @Override
    public final void actionPerformed(ActionEvent e) {
        System.exit(0);
    }    
}
