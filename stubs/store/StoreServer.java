/*
 * Stand-in for the app store's details pages, which can't be had here: a small HTTP server on
 * 127.0.0.1 that lists the version of each app it was given, as UpdateChecker reads it.
 * Run: java stubs/store/StoreServer.java PORT PACKAGE=VERSION...
 */
package store;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Answers /store/apps/details?id=PACKAGE with a page that lists that app's version, and 404 for an
 * app it was not given.
 */
public class StoreServer {

    /**
     * Starts the server.
     *
     * @param port     the port on 127.0.0.1, 0 for any free one
     * @param versions each app's package name and version
     * @return the running server
     */
    public static HttpServer serve(int port, Map<String, String> versions) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/store/apps/details", exchange -> {
            String query = exchange.getRequestURI().getQuery();
            // Everything after id= is taken as the package name, so a request with further
            // parameters such as &hl= gets 404 here. The real store page ignores such parameters
            // and still shows the app.
            String version = query != null && query.startsWith("id=") ? versions.get(query.substring(3)) : null;
            byte[] page = (version == null ? "No such app"
                    : "<html><body><div itemprop=\"softwareVersion\"> " + version + " </div></body></html>")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(version == null ? 404 : 200, page.length);
            try (OutputStream body = exchange.getResponseBody()) {
                body.write(page);
            }
        });
        server.start();
        return server;
    }

    /**
     * @param args the port, then PACKAGE=VERSION for each app
     */
    public static void main(String[] args) throws IOException {
        Map<String, String> versions = new HashMap<>();
        for (int i = 1; i < args.length; i++) {
            String[] app = args[i].split("=", 2);
            versions.put(app[0], app[1]);
        }
        HttpServer server = serve(Integer.parseInt(args[0]), versions);
        System.out.println("Store on http://127.0.0.1:" + server.getAddress().getPort()
                + "/store/apps/details?id=");
    }
}
