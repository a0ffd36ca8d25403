/*
 * Stand-in for the remote servers the app asks (goal.com, the config and feed scripts, the
 * highlight and news sites, myanmar123.com, set.or.th, RapidAPI, the translation service): every
 * http and https URL the JVM opens is sent to one HttpServer on 127.0.0.1, which answers by the
 * request's host and path with the body given to answer(), as UTF-8 text. A request nothing
 * answers gets 404.
 */
package host;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

public final class LocalWeb {

    // Kept in the system properties, so that every class loader of the JVM shares one server.
    @SuppressWarnings("unchecked")
    public static final Map<String, String> answers = (Map<String, String>) System.getProperties()
            .computeIfAbsent("localweb.answers", k -> new ConcurrentHashMap<String, String>());
    @SuppressWarnings("unchecked")
    public static final List<String> requests = (List<String>) System.getProperties()
            .computeIfAbsent("localweb.requests", k -> new CopyOnWriteArrayList<String>());

    /** Answers each request whose host, path and query start with url (less its scheme). */
    public static void answer(String url, String body) {
        start();
        answers.put(url.replaceFirst("^https?://", ""), body);
    }

    /** Runs the main loop, its clock 100 ms a turn, until done holds (at most about 10 s). */
    public static boolean await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return done.getAsBoolean();
    }

    public static void reset() {
        start();
        answers.clear();
        requests.clear();
    }

    static synchronized void start() {
        if (System.getProperties().containsKey("localweb.started")) return;
        try {
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", exchange -> {
                String asked = exchange.getRequestURI().toString().substring(1);
                requests.add(asked);
                String key = null;
                for (String k : answers.keySet()) {
                    if (asked.startsWith(k) && (key == null || k.length() > key.length())) key = k;
                }
                byte[] body = key == null ? new byte[0] : answers.get(key).getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
                exchange.sendResponseHeaders(key == null ? 404 : 200, body.length == 0 ? -1 : body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            });
            server.start();
            // made before the factory is set, so it keeps the platform's own http handler
            final URL local = new URL("http://127.0.0.1:" + server.getAddress().getPort() + "/");
            URL.setURLStreamHandlerFactory(protocol -> !protocol.equals("http") && !protocol.equals("https") ? null
                    : new URLStreamHandler() {
                        @Override
                        protected URLConnection openConnection(URL u) throws IOException {
                            return new URL(local, "/" + u.getHost() + u.getFile()).openConnection();
                        }
                    });
            System.getProperties().put("localweb.started", local.toString());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
