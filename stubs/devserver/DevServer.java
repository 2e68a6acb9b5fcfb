// Stand-in for the app's own backend hosts (backend, planner, functions, elastic, coach, memberships,
// revenue, events, health-io, mailing, the blog API and the IP lookup), none of which is reachable
// here: a small HTTP server on 127.0.0.1 (JDK com.sun.net.httpserver) that answers through
// devserver.DevBackend. Each original host gets its own local port, so absolute request paths
// ("/api/v1/...") keep working.
//
// The one setting: the system property "draleto.backend". Unset or "local", every base URL given to
// baseUrl(...) is replaced by the local server's; "remote" keeps the original URLs, except the blog
// API's fixed private address, which is always replaced and never called.
package devserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class DevServer {
    private static final Map<String, HttpServer> SERVERS = new ConcurrentHashMap<>();
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(4, r -> {
        Thread t = new Thread(r, "devserver");
        t.setDaemon(true);
        return t;
    });

    private DevServer() {}

    /** Whether base URLs are pointed at the local server (the default). */
    public static boolean isLocal() {
        return !"remote".equalsIgnoreCase(System.getProperty("draleto.backend", "local"));
    }

    /**
     * The base URL to use instead of {@code originalBaseUrl}: "http://127.0.0.1:<port>/" plus the
     * original's path (for example "api/v1/"), the port being this host's local server.
     */
    public static String baseUrl(String originalBaseUrl) {
        String key = DevBackend.hostKey(originalBaseUrl);
        if (!isLocal() && !key.equals("blog")) {
            return originalBaseUrl;
        }
        HttpServer server = SERVERS.computeIfAbsent(key, k -> start(originalBaseUrl));
        String rest = originalBaseUrl.replaceFirst("^[a-z]+://[^/]*", "");
        if (rest.startsWith("/")) rest = rest.substring(1);
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/" + rest;
    }

    private static HttpServer start(String host) {
        try {
            HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/", exchange -> answer(host, exchange));
            server.setExecutor(EXECUTOR);
            server.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("Cannot start the local server for " + host, e);
        }
    }

    private static void answer(String host, HttpExchange exchange) throws IOException {
        try {
            byte[] body = readAll(exchange.getRequestBody());
            Map<String, String> headers = new LinkedHashMap<>();
            for (Map.Entry<String, java.util.List<String>> h : exchange.getRequestHeaders().entrySet()) {
                if (!h.getValue().isEmpty()) headers.put(h.getKey().toLowerCase(java.util.Locale.ROOT), h.getValue().get(0));
            }
            DevBackend.Reply reply = DevBackend.get().handle(host, exchange.getRequestMethod(),
                    exchange.getRequestURI().getRawPath(), query(exchange.getRequestURI().getRawQuery()),
                    headers, body);
            exchange.getResponseHeaders().set("Content-Type", reply.contentType);
            // A HEAD call gets the status and headers of the GET alone.
            boolean head = exchange.getRequestMethod().equals("HEAD");
            exchange.sendResponseHeaders(reply.status, reply.body.length == 0 || head ? -1 : reply.body.length);
            if (reply.body.length > 0 && !head) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(reply.body);
                }
            }
        } catch (RuntimeException e) {
            byte[] msg = ("{\"error\":\"" + String.valueOf(e.getMessage()).replace("\"", "'") + "\",\"status\":500}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(500, msg.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(msg);
            }
        } finally {
            exchange.close();
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw == null) return out;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            out.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return out;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
