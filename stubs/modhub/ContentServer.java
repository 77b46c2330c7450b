/*
 * Stand-in for the app's content server, which can't be had here: a small HTTP server on
 * 127.0.0.1, at a free port, that serves the files of one folder (stubs/modhub: app_info.json,
 * allmodmaplinks.json, pushlink.json and image.png). In the JSON files it writes its own address
 * for "{server}", so that the links that they hold point back at it. Runs and tests point
 * SplashActivshatostudioity.url, alllinks and pushlink at it.
 */
package modhub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class ContentServer {

    private final HttpServer server;
    public final String address;

    public ContentServer(final File folder) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        address = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                // Only the last part of the path names a file, so nothing outside the folder is served.
                File file = new File(folder, new File(exchange.getRequestURI().getPath()).getName());
                if (!file.isFile()) {
                    exchange.sendResponseHeaders(404, -1);
                } else {
                    byte[] body = Files.readAllBytes(file.toPath());
                    if (file.getName().endsWith(".json")) {
                        body = new String(body, StandardCharsets.UTF_8).replace("{server}", address)
                                .getBytes(StandardCharsets.UTF_8);
                        exchange.getResponseHeaders().set("Content-Type", "application/json");
                    }
                    exchange.sendResponseHeaders(200, body.length);
                    exchange.getResponseBody().write(body);
                }
                exchange.close();
            }
        });
        server.start();
    }

    public void stop() {
        server.stop(0);
    }
}
