package tsou.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the app's server, which is not to be had here: a small HTTP server on 127.0.0.1
 * that answers the app's calls from the data in dir/server.json and serves the images in dir.
 */
public class StubServer {
    /** For each page kind: the list of the data it shows and the field that names an item. */
    private static final Map<String, String[]> PAGES = Map.of(
            "Chan_Page", new String[] {"channels", "chid"},
            "News_Page", new String[] {"news", "iid"},
            "Company_Page", new String[] {"companies", "iid"},
            "Adv_Page", new String[] {"adverts", "id"});

    /** Starts the server on port (0: any free one); its address is then getAddress(). */
    public static HttpServer start(File dir, int port) throws IOException {
        JsonObject data;
        try (Reader reader = new InputStreamReader(
                Files.newInputStream(new File(dir, "server.json").toPath()), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            try {
                answer(exchange, dir, data);
            } finally {
                exchange.close();
            }
        });
        server.start();
        return server;
    }

    private static void answer(HttpExchange exchange, File dir, JsonObject data) throws IOException {
        String name = exchange.getRequestURI().getPath().substring(1);
        Map<String, String> query = new HashMap<String, String>();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            String[] parts = pair.split("=", 2);
            query.put(parts[0], parts.length > 1 ? URLDecoder.decode(parts[1], "UTF-8") : "");
        }
        String id = query.getOrDefault("id", "");
        Map<String, String> where = new LinkedHashMap<String, String>();
        String list = null;
        switch (name) {
            case "Chan_List":
                list = "channels";
                where.put("parent", id);
                break;
            case "News_List":
                list = "news";
                where.put("chid", id);
                break;
            case "Company_List":
                list = "companies";
                where.put("chid", id);
                where.put("area", query.getOrDefault("area", ""));
                break;
            case "Adv_List":
                list = "adverts";
                break;
            case "User_Logo":
                JsonObject user = find(data.getAsJsonArray("users"), "id", id);
                send(exchange, 200, "text/plain", user == null ? new byte[0] : Base64.getEncoder()
                        .encode(Files.readAllBytes(new File(dir, text(user, "logo")).toPath())));
                return;
            default:
                String[] page = PAGES.get(name);
                if (page != null) {
                    JsonObject item = find(data.getAsJsonArray(page[0]), page[1], id);
                    if (item != null) {
                        String html = "<html><body><h1>" + text(item, "title") + "</h1><p>"
                                + text(item, "des") + "</p></body></html>";
                        send(exchange, 200, "text/html; charset=utf-8",
                                html.getBytes(StandardCharsets.UTF_8));
                        return;
                    }
                } else if (new File(dir, name).isFile()) {
                    send(exchange, 200, "image/png", Files.readAllBytes(new File(dir, name).toPath()));
                    return;
                }
                send(exchange, 404, "text/plain", new byte[0]);
                return;
        }
        int size = Integer.parseInt(query.getOrDefault("size", "" + Integer.MAX_VALUE));
        JsonArray answer = new JsonArray();
        for (JsonElement element : data.getAsJsonArray(list)) {
            boolean matches = answer.size() < size;
            for (Map.Entry<String, String> condition : where.entrySet()) {
                // An empty condition, such as no area, lets every item through.
                matches &= condition.getValue().isEmpty()
                        || condition.getValue().equals(text(element.getAsJsonObject(), condition.getKey()));
            }
            if (matches) {
                answer.add(element);
            }
        }
        send(exchange, 200, "application/json; charset=utf-8",
                answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static JsonObject find(JsonArray items, String field, String value) {
        for (JsonElement element : items) {
            if (value.equals(text(element.getAsJsonObject(), field))) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static String text(JsonObject item, String field) {
        return item.has(field) ? item.get(field).getAsString() : "";
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body)
            throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
