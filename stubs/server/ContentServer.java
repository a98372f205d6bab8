/*
 * Stand-in for the app's content server, which can't be had here.
 *
 * It answers GET for five_pillars.php, get_99_names_allah.php,
 * baby_names_girl.php, baby_names_boy.php and app_family_data.php, each under
 * both /app/ and /service/, with the JSON data file of the same name
 * (data/<name>.json, read anew on each request). Any other path gets a 404.
 *
 * The app keeps its own URLs (http://api.example/app/... and
 * http://api.example/service/...) and reaches this server through the JVM's
 * http.proxyHost/http.proxyPort settings. Requests therefore arrive in proxy
 * form, with an absolute URI such as
 * "GET http://api.example/app/five_pillars.php", so only the path of the
 * request URI is looked at, whatever the host.
 *
 * Start from /work/main with: java stubs/server/ContentServer.java PORT [DATA_DIR]
 * DATA_DIR defaults to stubs/server/data.
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Set;

public class ContentServer {

    private static final Set<String> ENDPOINTS = Set.of(
            "five_pillars.php",
            "get_99_names_allah.php",
            "baby_names_girl.php",
            "baby_names_boy.php",
            "app_family_data.php");

    private static Path dataDir;

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args[0]);
        dataDir = Paths.get(args.length > 1 ? args[1] : "stubs/server/data");

        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", ContentServer::handle);
        server.start();
        System.out.println("Content server on 127.0.0.1:" + port);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String name = null;
        if (path != null && path.startsWith("/app/")) {
            name = path.substring("/app/".length());
        } else if (path != null && path.startsWith("/service/")) {
            name = path.substring("/service/".length());
        }

        if (!"GET".equals(exchange.getRequestMethod()) || name == null || !ENDPOINTS.contains(name)) {
            send(exchange, 404, "text/plain; charset=utf-8", "Not found\n".getBytes("UTF-8"));
            return;
        }

        Path file = dataDir.resolve(name.substring(0, name.length() - ".php".length()) + ".json");
        send(exchange, 200, "application/json; charset=utf-8", Files.readAllBytes(file));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
