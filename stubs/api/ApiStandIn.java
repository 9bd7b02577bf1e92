// Stand-in for the app's server-list back-end, which is not reachable here: serves the server
// list, OpenVPN profiles and flag images from classpath resources under /api over loopback.
package api;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executors;

public class ApiStandIn {
    private static final String PROPERTY = "vpn.api.url";

    /** Starts the server once per JVM and returns its base URL ("http://127.0.0.1:PORT/"). */
    public static synchronized String start() {
        String running = System.getProperty(PROPERTY);
        if (running != null) return running;
        try {
            HttpServer server = HttpServer.create(
                    new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
            String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "api-stand-in");
                t.setDaemon(true);
                return t;
            }));
            server.createContext("/", exchange -> handle(exchange, base));
            // The dispatcher thread inherits daemon status from the thread that starts it.
            Thread starter = new Thread(server::start, "api-stand-in-start");
            starter.setDaemon(true);
            starter.start();
            starter.join();
            System.setProperty(PROPERTY, base);
            return base;
        } catch (IOException e) {
            throw new IllegalStateException("cannot start API stand-in", e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException("interrupted starting API stand-in", e);
        }
    }

    private static void handle(HttpExchange exchange, String base) throws IOException {
        try (exchange) {
            String path = exchange.getRequestURI().getPath();
            byte[] body = null;
            String type = null;
            try {
                if ("GET".equals(exchange.getRequestMethod())) {
                    if (path.equals("/servers")) {
                        body = servers(base);
                        type = "application/json; charset=utf-8";
                    } else if (path.startsWith("/profiles/")) {
                        body = namedResource("/api/profiles/", path.substring("/profiles/".length()));
                        type = "application/x-openvpn-profile";
                    } else if (path.startsWith("/flags/")) {
                        body = namedResource("/api/flags/", path.substring("/flags/".length()));
                        type = "image/png";
                    }
                }
            } catch (IOException | RuntimeException e) {
                exchange.sendResponseHeaders(500, -1);
                return;
            }
            if (body == null) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
        }
    }

    /** servers.json with each entry's "url" and "flag" resolved against the base URL. */
    private static byte[] servers(String base) throws IOException {
        byte[] raw = read("/api/servers.json");
        if (raw == null) return null;
        try {
            JSONArray servers = new JSONArray(new String(raw, StandardCharsets.UTF_8));
            URI baseUri = URI.create(base);
            for (int i = 0; i < servers.length(); i++) {
                JSONObject server = servers.getJSONObject(i);
                for (String field : new String[] {"url", "flag"}) {
                    String value = server.optString(field, null);
                    if (value != null) server.put(field, baseUri.resolve(value).toString());
                }
            }
            return servers.toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            throw new IOException("bad servers.json", e);
        }
    }

    /** A file directly inside the given resource folder; null for unsafe or missing names. */
    private static byte[] namedResource(String folder, String name) throws IOException {
        if (name.isEmpty() || name.contains("..") || name.contains("/") || name.contains("\\")) {
            return null;
        }
        return read(folder + name);
    }

    private static byte[] read(String resource) throws IOException {
        try (InputStream in = ApiStandIn.class.getResourceAsStream(resource)) {
            return in == null ? null : in.readAllBytes();
        }
    }
}
