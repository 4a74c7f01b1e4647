// Stand-in for the remote price and tariff service: a loopback HTTP server over a data folder.
// Every https connection the app opens is routed to it, whatever host the app names, so the app's
// encoded addresses stay as they are. A URL ending in yyyy-MM-dd.json is served from
// <data>/<the Base64 of the URL before the date>/<yyyy-MM-dd>.json, any other URL from
// <data>/<the Base64 of the URL>/data.json. Each request is logged with whether it was found.
package pricefeed;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class PriceServer {
    /** System property naming the data folder; the start and the tests set it. */
    public static final String DATA = "pricefeed.data";
    private static final String PORT = "pricefeed.port";
    private static final Pattern DATED = Pattern.compile("(.*)(\\d{4}-\\d{2}-\\d{2}\\.json)");
    private static HttpServer server;

    private PriceServer() {
    }

    /** Serves the folder on 127.0.0.1 and routes the app's connections to it. */
    public static synchronized void start(Path data) throws IOException {
        System.setProperty(DATA, data.toAbsolutePath().toString());
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", exchange -> {
                // The folder is read from the property on each request, so a test may switch it.
                final Path file = Path.of(System.getProperty(DATA), exchange.getRequestURI().getPath().substring(1)).normalize();
                final boolean found = file.startsWith(Path.of(System.getProperty(DATA))) && Files.isRegularFile(file);
                System.out.println("price service: " + exchange.getRequestURI().getPath() + (found ? " found" : " not found"));
                final byte[] body = found ? Files.readAllBytes(file) : "not found".getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(found ? 200 : 404, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            });
            server.start();
            System.setProperty(PORT, Integer.toString(server.getAddress().getPort()));
        }
        // The factory can be set once per JVM; Robolectric loads classes anew per sandbox, so the
        // "already set" mark lives in a system property, and the factory reads the port from one.
        if (System.getProperty("pricefeed.routed") == null) {
            URL.setURLStreamHandlerFactory(protocol -> "https".equals(protocol) ? new URLStreamHandler() {
                @Override
                protected URLConnection openConnection(URL url) throws IOException {
                    return new URL("http://127.0.0.1:" + System.getProperty(PORT) + "/" + localPath(url.toString())).openConnection();
                }
            } : null);
            System.setProperty("pricefeed.routed", "true");
        }
    }

    /** The served path of an app URL: its encoded prefix as the folder, the date file or data.json. */
    public static String localPath(String url) {
        final Matcher dated = DATED.matcher(url);
        final Base64.Encoder encoder = Base64.getEncoder().withoutPadding();
        if (dated.matches())
            return folder(encoder.encodeToString(dated.group(1).getBytes(StandardCharsets.UTF_8))) + "/" + dated.group(2);
        return folder(encoder.encodeToString(url.getBytes(StandardCharsets.UTF_8))) + "/data.json";
    }

    /** The data folder for an address encoded as the app's code writes it. */
    public static String folder(String encoded) {
        return encoded.replace("=", "").replace('/', '_');
    }
}
