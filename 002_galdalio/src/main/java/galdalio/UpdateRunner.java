package galdalio;

/**
 * Startet das Update-Fenster im Event-Dispatch-Thread
 */
final class UpdateRunner implements Runnable{
    @Override
    public final void run() {                
        new Update().setVisible(true);
    }
}
