// Stand-in for the app's back end (not available here): an HTTP server on 127.0.0.1 answering the app's endpoints
// from stubs/server/data.json per community id and recording what it receives. Point the base URL at baseUrl().
package top.torrovio.stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;

public class StubServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    // endpoint -> section: top level for version/ and message/, else in the community (home/bbs: home.bbsList)
    private static final Map<String, String> SECTIONS = Map.of("home/index", "home", "home/bbs", "home",
            "access/doorType", "doorType", "repair/kinds", "repairKinds", "payment/bills", "bills",
            "version/upgrade", "version", "message/checkCount", "checkCount");
    private final HttpServer server;
    private final String root;
    private final JsonObject data;
    private final List<String> requests = new CopyOnWriteArrayList<>();
    private final List<Integer> views = new CopyOnWriteArrayList<>();
    private final Map<Integer, Integer> statistics = new ConcurrentHashMap<>();

    private StubServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        root = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        data = GSON.fromJson(Files.readString(Paths.get("stubs/server/data.json")).replace("{base}", root), JsonObject.class);
        server.createContext("/api/", this::api);
        server.createContext("/img/", this::image);
        server.start();
    }

    public static StubServer start() throws IOException {
        return new StubServer();
    }

    public String baseUrl() {
        return root + "api/";
    }

    public void stop() {
        server.stop(0);
    }

    // "path" or "path?params" (GET query or POST form), oldest first
    public List<String> requests() {
        return new ArrayList<>(requests);
    }

    // banner click statistics posted for this id
    public int statistics(int id) {
        return statistics.getOrDefault(id, 0);
    }

    // ids of the community dynamics whose views were posted
    public List<Integer> views() {
        return new ArrayList<>(views);
    }

    // Replaces a top-level section ("version", "checkCount"); null makes its endpoint answer an error.
    public void set(String key, String json) {
        synchronized (data) {
            data.add(key, json == null ? JsonNull.INSTANCE : GSON.fromJson(json, JsonElement.class));
        }
    }

    private void api(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring("/api/".length());
        String params = "GET".equals(ex.getRequestMethod()) ? ex.getRequestURI().getRawQuery()
                : new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        requests.add(params == null || params.isEmpty() ? path : path + "?" + params);
        Map<String, String> p = new HashMap<>();
        for (String pair : params == null ? new String[0] : params.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) {
                p.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
            }
        }
        JsonElement result = new JsonPrimitive("ok");
        String error = null;
        synchronized (data) {
            if (path.equals("statistics/banner")) {
                statistics.merge(Integer.parseInt(p.get("id")), 1, Integer::sum);
            } else if (path.equals("home/review/view")) {
                views.add(Integer.parseInt(p.get("id")));
            } else {
                String section = SECTIONS.get(path), id = p.get("communityId");
                boolean top = path.startsWith("version/") || path.startsWith("message/");
                JsonObject owner = top ? data : data.getAsJsonObject("communities").getAsJsonObject(String.valueOf(id));
                result = section == null || owner == null ? null : owner.get(section);
                if (section == null) {
                    error = "no such endpoint: " + path;
                } else if (owner == null) {
                    error = "community " + id + " not found";
                } else if (result == null || result.isJsonNull()) {
                    error = top ? path + " unavailable" : null;
                } else if (path.equals("home/bbs")) {
                    result = result.getAsJsonObject().get("bbsList");
                }
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("code", error == null ? 200 : 500);
        answer.addProperty("msg", error == null ? "ok" : error);
        answer.add("data", error == null ? result : null);
        send(ex, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    // /img/RRGGBB.png (another name: coloured by its hash): a small solid PNG
    private void image(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().replaceAll(".*/|\\.png$", "");
        int rgb = name.matches("[0-9a-fA-F]{6}") ? Integer.parseInt(name, 16) : name.hashCode();
        BufferedImage img = new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < 1024; i++) {
            img.setRGB(i % 32, i / 32, rgb);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        send(ex, "image/png", out.toByteArray());
    }

    private static void send(HttpExchange ex, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }
}
