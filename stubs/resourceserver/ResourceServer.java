/*
 * Stand-in for the app's resource server (http://resource.example/... and http://api.example/...),
 * which cannot be had here: a small HTTP server on the JDK's HttpServer that the app reaches as its
 * HTTP proxy (the JVM's standard http.proxyHost / http.proxyPort settings), so no code names its
 * address. /data/getOssUrlByDataId?dataId=ID answers {"code":10000,"data":"<url of ID's list>"}
 * when data/list/ID.json exists, another code with a msg when not; every other path is served
 * from the data folder beside this file.
 */
package resourceserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class ResourceServer {
    public static final Path DATA = Paths.get("stubs", "resourceserver", "data");
    private static final String LOOKUP = "/data/getOssUrlByDataId";

    private final HttpServer server;
    private final Path root;

    private ResourceServer(Path root, int port) throws IOException {
        this.root = root.toAbsolutePath().normalize();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /**
     * Starts the server over the data folder root on a free loopback port and makes it this JVM's
     * HTTP proxy.
     */
    public static ResourceServer startAsProxy(Path root) throws IOException {
        ResourceServer server = new ResourceServer(root, 0);
        System.setProperty("http.proxyHost", server.server.getAddress().getAddress().getHostAddress());
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
        return server;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (LOOKUP.equals(path)) {
            String query = exchange.getRequestURI().getQuery();
            String id = query != null && query.startsWith("dataId=") ? query.substring("dataId=".length()) : "";
            JsonObject answer = new JsonObject();
            if (!id.isEmpty() && Files.isRegularFile(root.resolve("list").resolve(id + ".json"))) {
                answer.addProperty("code", 10000);
                answer.addProperty("data", "http://" + exchange.getRequestHeaders().getFirst("Host") + "/list/" + id + ".json");
            } else {
                answer.addProperty("code", 40004);
                answer.addProperty("msg", "没有找到数据：" + id);
            }
            send(exchange, 200, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
            return;
        }
        Path file = root.resolve(path.substring(1)).normalize();
        if (!file.startsWith(root) || !Files.isRegularFile(file)) {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String name = file.getFileName().toString();
        String type = name.endsWith(".json") ? "application/json; charset=utf-8"
                : name.endsWith(".png") ? "image/png" : "text/html; charset=utf-8";
        send(exchange, 200, type, Files.readAllBytes(file));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
