/*
 * Runs Update against stubs/UpdateServer.java, started as a separate java process on a free port.
 * Before each test, target/ holds GaldaLio.jar and fest.bin with the contents "altjar" and
 * "altfest". A Swing timer records and closes each message dialog Update shows, so each test can
 * check the messages and whether the files were replaced or left as they were. Cases cover a newer
 * fest installed once, a server that is down, answers that can't be read, a failed fest download
 * after a new jar, a fest backup that can't be made, and a version file holding another type.
 */
package galdalio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.awt.Window;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Führt das Update gegen den Ersatz-Server aus stubs/ aus (Anzeige nötig, z.B. xvfb-run)
 */
public class UpdateTest {

    /**
     * Relative paths, resolved against the working directory of the test run.
     */
    private static final File jar = new File("target/GaldaLio.jar");
    private static final File fest = new File("target/Daten/fest.bin");

    @Rule
    public TemporaryFolder serverDir = new TemporaryFolder();

    private final List<String> messages = new ArrayList<>();
    private Process server;
    private int port;

    @BeforeClass
    public static void noVersionFile() {
        // Ohne version.bin gelten die Versionen 1.0.0 aus Settings
        new File(System.getProperty("user.home"), ".galdalio/Heilpraktiker-Psychotherapie/version.bin").delete();
    }

    @Before
    public void installFiles() throws Exception {
        fest.getParentFile().mkdirs();
        // Every test starts from the same old contents, so assertErrorAndOldFiles can compare
        // against them.
        Files.writeString(jar.toPath(), "altjar");
        Files.writeString(fest.toPath(), "altfest");
        // Binding port 0 picks a free port; the socket is closed again so the server process can
        // bind it.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
    }

    @After
    public void stopServer() {
        if (server != null) {
            // Tests that never start the server leave this null.
            server.destroy();
        }
    }

    @Test
    public void newerFestIsInstalledOnlyOnce() throws Exception {
        // Only a fest file is offered; the server reports a missing jar as version 0.0.0, which is
        // not newer.
        Files.writeString(serverDir.newFile("fest-1.0.1.bin").toPath(), "neufest");
        startServer();
        // An empty path sets the server property to the bare base URL.
        update("");
        assertEquals(Arrays.asList("Die Aktualisierung ist abgeschlossen."), messages);
        assertEquals("neufest", Files.readString(fest.toPath()));
        assertEquals("altjar", Files.readString(jar.toPath()));
        // The version file holds three objects, 1, 0 and 1, for the fest version just installed.
        try (ObjectInputStream ois = new ObjectInputStream(new FileInputStream(a.AppPaths.versionFile))) {
            assertEquals(Arrays.asList(1, 0, 1), Arrays.asList(ois.readObject(), ois.readObject(), ois.readObject()));
        }
        messages.clear();
        // The second run finds nothing newer, since the version file now records 1.0.1.
        update("");
        assertEquals(Arrays.asList("Keine Aktualisierung vorhanden."), messages);
        assertEquals("neufest", Files.readString(fest.toPath()));
    }

    @Test
    public void backupsAreRestoredWhenServerIsDown() throws Exception {
        // No server was started, so the request to the port fails.
        update("");
        assertErrorAndOldFiles();
    }

    @Test
    public void backupsAreRestoredOnInvalidAnswer() throws Exception {
        Files.writeString(serverDir.newFile("antwort").toPath(), "Falsches Passwort");
        startServer();
        // Die Anfrage landet bei der Datei "antwort", deren Inhalt keine gültige Antwort ist
        update("antwort?");
        assertErrorAndOldFiles();
        // eine Versionsnummer, die keine Zahl ist
        Files.writeString(new File(serverDir.getRoot(), "antwort").toPath(), "http://localhost/x.jar;1;a;0;http://localhost/x.bin;1;0;0");
        messages.clear();
        update("antwort?");
        assertErrorAndOldFiles();
    }

    @Test
    public void failedFestDownloadRestoresJarAndReportsNoSuccess() throws Exception {
        // Without the version file the starting versions apply, so jar 1.0.1 counts as newer.
        new File(a.AppPaths.versionFile).delete();
        Files.writeString(serverDir.newFile("GaldaLio-1.0.1.jar").toPath(), "neujar");
        // fest-1.0.1.bin fehlt auf dem Server
        Files.writeString(serverDir.newFile("antwort").toPath(), "http://localhost:" + port + "/GaldaLio-1.0.1.jar;1;0;1;http://localhost:" + port + "/fest-1.0.1.bin;1;0;1");
        startServer();
        update("antwort?");
        assertErrorAndOldFiles();
        assertFalse(messages.contains("Die Aktualisierung ist abgeschlossen."));
        // A failed update writes no version file.
        assertFalse(new File(a.AppPaths.versionFile).exists());
    }

    @Test
    public void jarIsKeptWhenFestCannotBeBackedUp() throws Exception {
        // fest.bin lässt sich nicht auf ein Verzeichnis umbenennen
        File sperre = new File(fest.getPath() + ".bak");
        // fest.bin.bak is made a non-empty directory, so renaming fest.bin onto it fails.
        new File(sperre, "x").mkdirs();
        try {
            update("");
        } finally {
            // Removed in finally so a later test can back up fest.bin again.
            new File(sperre, "x").delete();
            sperre.delete();
        }
        assertErrorAndOldFiles();
    }

    @Test
    public void versionFileOfOtherTypesLeavesDefaults() throws Exception {
        File versionFile = new File(a.AppPaths.versionFile);
        try (ObjectOutputStream oos = new ObjectOutputStream(new FileOutputStream(versionFile))) {
            oos.writeObject("1.0.0");
        }
        // Settings frisch laden, wie beim Start des Updaters
        try (URLClassLoader loader = new URLClassLoader(new URL[] { Update.class.getProtectionDomain().getCodeSource().getLocation() },
                ClassLoader.getPlatformClassLoader())) {
            // The wrongly typed file leaves jarMajor at its starting value 1.
            assertEquals(1, loader.loadClass("a.Settings").getMethod("jarMajor").invoke(null));
        } finally {
            versionFile.delete();
        }
    }

    // Fehlermeldung gezeigt, GaldaLio.jar und fest.bin wie vor dem Update
    private void assertErrorAndOldFiles() throws Exception {
        assertEquals("Es ist ein Fehler aufgetreten", messages.get(0));
        assertEquals("altjar", Files.readString(jar.toPath()));
        assertEquals("altfest", Files.readString(fest.toPath()));
    }

    private void startServer() throws Exception {
        server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "../stubs/UpdateServer.java",
                serverDir.getRoot().getPath(), "" + port).start();
        // Tries every 100 ms, up to 300 times, until the server accepts a connection; if it never
        // does, the method returns anyway and the test fails later.
        for (int i = 0; i < 300; i++) {
            try (Socket socket = new Socket("localhost", port)) {
                return;
            } catch (Exception e) {
                Thread.sleep(100);
            }
        }
    }

    // Führt das Update wie UpdateRunner im Event-Thread aus und schließt dessen Meldungen,
    // deren Texte in messages landen
    private void update(String path) throws Exception {
        // Update takes its server URL from this system property.
        System.setProperty("galdalio.updateServer", "http://localhost:" + port + "/" + path);
        Timer closer = new Timer(100, e -> {
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isShowing()) {
                    // Takes the first component of the dialog's content pane as the JOptionPane.
                    messages.add((String) ((JOptionPane) ((JDialog) w).getContentPane().getComponent(0)).getMessage());
                    w.dispose();
                }
            }
        });
        closer.start();
        // invokeAndWait runs Update on the event dispatch thread as UpdateRunner does and blocks
        // until it returns, while the timer closes its dialogs.
        SwingUtilities.invokeAndWait(() -> new Update().dispose());
        closer.stop();
    }
}
