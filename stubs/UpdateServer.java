/*
 * Ersatz für den Update-Server, der hier nicht zur Verfügung steht.
 * Beantwortet newestversions.php aus dem Inhalt eines Ordners und liefert dessen Dateien aus.
 * Namensschema im Ordner: GaldaLio-MAJOR.MINOR.PATCH.jar und fest-MAJOR.MINOR.PATCH.bin,
 * die jeweils höchste Version wird gemeldet. Fehlt eine Datei, wird "<Server-URL>;0;0;0" gemeldet,
 * was das Update nie als neuer ansieht (die Major-Version muss gleich sein).
 * Aufruf: java stubs/UpdateServer.java <Ordner> [Port, Standard 8089]
 */
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UpdateServer {

    public static void main(String[] args) throws Exception {
        File dir = new File(args[0]);
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 8089;
        HttpServer server = HttpServer.create(new InetSocketAddress(port), 0);
        server.createContext("/", ex -> {
            String name = ex.getRequestURI().getPath().substring(1);
            String base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/";
            File file = new File(dir, name);
            byte[] body;
            if (name.equals("newestversions.php")) {
                // Antwort: jarUrl;jarMajor;jarMinor;jarPatch;festUrl;festMajor;festMinor;festPatch
                body = (newest(dir, "GaldaLio-", ".jar", base) + ";" + newest(dir, "fest-", ".bin", base)).getBytes();
            } else if (!name.contains("/") && file.isFile()) {
                body = Files.readAllBytes(file.toPath());
            } else {
                ex.sendResponseHeaders(404, -1);
                ex.close();
                return;
            }
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        System.out.println("Update-Server auf Port " + port + " liefert " + dir.getAbsolutePath());
    }

    // Höchste Version der Dateien prefix + MAJOR.MINOR.PATCH + suffix als "url;major;minor;patch"
    private static String newest(File dir, String prefix, String suffix, String base) {
        Pattern pattern = Pattern.compile(Pattern.quote(prefix) + "(\\d+)\\.(\\d+)\\.(\\d+)" + Pattern.quote(suffix));
        String best = base;
        int[] bestVersion = {0, 0, 0};
        String[] names = dir.list();
        for (String name : names == null ? new String[0] : names) {
            Matcher m = pattern.matcher(name);
            if (m.matches()) {
                int[] version = {Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3))};
                if (Arrays.compare(version, bestVersion) > 0) {
                    best = base + name;
                    bestVersion = version;
                }
            }
        }
        return best + ";" + bestVersion[0] + ";" + bestVersion[1] + ";" + bestVersion[2];
    }
}
