package backend;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the app's backend, on 127.0.0.1: GET /servers serves the servers file, and POST
 * /feedback and /bugreport keep each body they are sent, in posts.
 * Run alone: java -cp target/classes backend.BackendServer PORT SERVERS_FILE
 */
public final class BackendServer {
    public final HttpServer http;
    public final Map<String, List<String>> posts = new ConcurrentHashMap<>();

    public BackendServer(int port, String serversFile) throws IOException {
        byte[] servers = Files.readAllBytes(Paths.get(serversFile));
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            byte[] reply = "{}".getBytes(StandardCharsets.UTF_8);
            int status = 200;
            if (exchange.getRequestMethod().equals("GET") && path.equals("/servers")) {
                reply = servers;
            } else if (exchange.getRequestMethod().equals("POST") && (path.equals("/feedback") || path.equals("/bugreport"))) {
                String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                posts.computeIfAbsent(path, p -> new CopyOnWriteArrayList<>()).add(body);
            } else {
                status = 404;
            }
            exchange.sendResponseHeaders(status, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        http.start();
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = new BackendServer(Integer.parseInt(args[0]), args[1]);
        System.out.println("Backend stand-in on http://127.0.0.1:" + server.http.getAddress().getPort());
    }
}
