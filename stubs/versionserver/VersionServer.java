/*
 * Stand-in for the version server behind the app's WebServices, which cannot be had here: a small
 * HTTP server that answers POST api/version/GetLatestVersionDetails from a release list it reads,
 * and serves each release's APK file at the download link it gives.
 *
 * Release list: one release a line, "package versionCode versionName apkFile" (the file relative
 * to the list's folder); lines starting with # are comments.
 */
package versionserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

public final class VersionServer {

    private final HttpServer server;
    private final Map<String, String[]> releases = new HashMap<>();

    private VersionServer(File releaseList, int port) throws IOException {
        for (String line : Files.readAllLines(releaseList.toPath(), StandardCharsets.UTF_8)) {
            String[] release = line.trim().split("\\s+");
            if (release.length == 4 && !release[0].startsWith("#")) {
                release[3] = new File(releaseList.getAbsoluteFile().getParentFile(), release[3]).getPath();
                releases.put(release[0], release);
            }
        }
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/api/version/GetLatestVersionDetails", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                latestVersion(exchange);
            }
        });
        server.createContext("/apk/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                apk(exchange);
            }
        });
        server.start();
    }

    /** Serves the releases in the list on localhost at the port (0: any free port). */
    public static VersionServer start(File releaseList, int port) throws IOException {
        return new VersionServer(releaseList, port);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void latestVersion(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            send(exchange, 405, "text/plain", "POST only".getBytes(StandardCharsets.UTF_8));
            return;
        }
        JsonElement body = new JsonParser().parse(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8));
        JsonElement packageName = body.isJsonObject() ? body.getAsJsonObject().get("package_name") : null;
        String[] release = packageName == null ? null : releases.get(packageName.getAsString());
        JsonObject answer = new JsonObject();
        answer.addProperty("is_success", release != null);
        if (release == null) {
            answer.addProperty("msg", "No release is listed for " + packageName);
        } else {
            answer.addProperty("msg", "Latest version of " + release[0]);
            JsonObject details = new JsonObject();
            details.addProperty("version_code", Integer.parseInt(release[1]));
            details.addProperty("version_name", release[2]);
            details.addProperty("download_link",
                    "http://" + exchange.getRequestHeaders().getFirst("Host") + "/apk/" + release[0]);
            answer.add("list_value", details);
        }
        send(exchange, 200, "application/json", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    private void apk(HttpExchange exchange) throws IOException {
        String[] release = releases.get(exchange.getRequestURI().getPath().substring("/apk/".length()));
        File file = release == null ? null : new File(release[3]);
        if (file == null || !file.isFile()) {
            send(exchange, 404, "text/plain", "No such APK".getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(exchange, 200, "application/vnd.android.package-archive", Files.readAllBytes(file.toPath()));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
