/*
 * Serves files of the current folder over plain HTTP on a free loopback port, answering 404
 * outside it, sends https URLs opened afterwards in this JVM there, and records each path's
 * request headers.
 */
package loopback;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Stand-in for the config host and the playlist API: serves a folder on loopback, and this JVM's https URLs reach it. */
public final class LoopbackServer {
    private static LoopbackServer instance;
    public final Map<String, Headers> requests = new ConcurrentHashMap<>();
    private final HttpServer server;
    private volatile Path folder;

    private LoopbackServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            requests.put(path, exchange.getRequestHeaders());
            Path file = folder.resolve(path.substring(1)).normalize();
            byte[] body = file.startsWith(folder) && Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) {
                exchange.getResponseBody().write(body);
            }
            exchange.close();
        });
        server.start();
        URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new URLStreamHandler() {
            @Override
            protected URLConnection openConnection(URL url) throws IOException {
                return new URL("http", "127.0.0.1", port(), url.getFile()).openConnection();
            }
        });
    }

    /** Serves the folder from now on, starting the server on the first call. */
    public static synchronized LoopbackServer serve(Path folder) throws IOException {
        if (instance == null) {
            instance = new LoopbackServer();
        }
        instance.folder = folder.toAbsolutePath().normalize();
        instance.requests.clear();
        return instance;
    }

    public int port() {
        return server.getAddress().getPort();
    }
}
