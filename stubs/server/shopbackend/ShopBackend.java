package shopbackend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the shop's backend, which can't be had here: a small HTTP server that answers what
 * the app's presenters ask, computed from its data file, read again on every request.
 * GET goods?tag=|typeTag=|cid=&order=0|1|2 (0 as listed, 1 by sales, most first, 2 by price,
 * lowest first), title, categories, ad, version, img/NAME (from stubs/server/img).
 * Arguments: [data file, default stubs/server/data.json] [port, default the one in the app's
 * api_base_url string].
 */
public class ShopBackend implements HttpHandler {

    private static final File IMAGES = new File("stubs/server/img");

    private final File dataFile;
    private final HttpServer server;

    private ShopBackend(File dataFile, int port) throws IOException {
        this.dataFile = dataFile;
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", this);
        server.start();
    }

    public static ShopBackend start(File dataFile, int port) throws IOException {
        return new ShopBackend(dataFile, port);
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * The port of the app's backend address setting.
     */
    public static int appPort() throws IOException {
        String strings = new String(Files.readAllBytes(new File("src/main/res/values/strings.xml").toPath()),
                StandardCharsets.UTF_8);
        Matcher matcher = Pattern.compile("name=\"api_base_url\">http://localhost:(\\d+)/").matcher(strings);
        if (!matcher.find()) {
            throw new IOException("api_base_url names no localhost port");
        }
        return Integer.parseInt(matcher.group(1));
    }

    public static void main(String[] args) throws IOException {
        File data = new File(args.length > 0 ? args[0] : "stubs/server/data.json");
        int port = args.length > 1 ? Integer.parseInt(args[1]) : appPort();
        start(data, port);
        System.out.println("Shop backend stand-in on port " + port + ", data " + data);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        try {
            if (path.startsWith("img/")) {
                File image = new File(IMAGES, new File(path).getName());
                if (image.isFile()) {
                    reply(exchange, 200, "image/png", Files.readAllBytes(image.toPath()));
                } else {
                    reply(exchange, 404, "text/plain", "no such image".getBytes(StandardCharsets.UTF_8));
                }
                return;
            }
            JSONObject data = new JSONObject(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8));
            String images = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/img/";
            JSONObject answer;
            switch (path) {
                case "goods":
                    answer = goods(data.getJSONArray("goods"), query(exchange.getRequestURI().getRawQuery()));
                    break;
                case "title":
                    JSONObject title = data.getJSONObject("title");
                    answer = new JSONObject().put("logo", images + title.getString("logo"))
                            .put("hotSearch", title.getString("hotSearch"));
                    break;
                case "categories":
                    answer = new JSONObject().put("categories", data.getJSONArray("categories"));
                    break;
                case "ad":
                    JSONObject ad = data.optJSONObject("ad");
                    answer = ad == null ? new JSONObject()
                            : new JSONObject().put("image", images + ad.getString("image")).put("link", ad.getString("link"));
                    break;
                case "version":
                    answer = data.getJSONObject("version");
                    break;
                default:
                    reply(exchange, 404, "text/plain", ("no such path: " + path).getBytes(StandardCharsets.UTF_8));
                    return;
            }
            reply(exchange, 200, "application/json", answer.toString().getBytes(StandardCharsets.UTF_8));
        } catch (JSONException e) {
            reply(exchange, 500, "text/plain", e.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private static JSONObject goods(JSONArray all, Map<String, String> query) throws JSONException {
        List<JSONObject> found = new ArrayList<>();
        for (int i = 0; i < all.length(); i++) {
            JSONObject item = all.getJSONObject(i);
            boolean match = false;
            if (query.containsKey("tag")) {
                JSONArray tags = item.getJSONArray("tags");
                for (int t = 0; t < tags.length(); t++) {
                    match |= tags.getString(t).equals(query.get("tag"));
                }
            } else if (query.containsKey("typeTag")) {
                match = String.valueOf(item.getInt("typeTag")).equals(query.get("typeTag"));
            } else {
                match = item.getString("cid").equals(query.get("cid"));
            }
            if (match) {
                found.add(item);
            }
        }
        String order = query.containsKey("order") ? query.get("order") : "0";
        if (order.equals("1")) {
            Collections.sort(found, new Comparator<JSONObject>() {
                @Override
                public int compare(JSONObject a, JSONObject b) {
                    return Integer.compare(b.optInt("sales"), a.optInt("sales"));
                }
            });
        } else if (order.equals("2")) {
            Collections.sort(found, new Comparator<JSONObject>() {
                @Override
                public int compare(JSONObject a, JSONObject b) {
                    return Double.compare(a.optDouble("price"), b.optDouble("price"));
                }
            });
        }
        JSONArray goods = new JSONArray();
        for (JSONObject item : found) {
            goods.put(new JSONObject().put("title", item.getString("title")).put("price", item.getString("price")));
        }
        return new JSONObject().put("goods", goods);
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> query = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] parts = pair.split("=", 2);
                query.put(URLDecoder.decode(parts[0], "UTF-8"), parts.length > 1 ? URLDecoder.decode(parts[1], "UTF-8") : "");
            }
        }
        return query;
    }

    private static void reply(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
