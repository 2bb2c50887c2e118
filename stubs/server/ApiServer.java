// Stand-in for the app's API server (not to be had): serves stubs/server/data.json and files/ over HTTP on localhost.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Serves data.json and the files folder as a small JSON API through the JDK HttpServer on the
 * loopback address. start keeps one shared instance under the class lock, and base uses the port
 * actually bound, so port 0 in baseUrl picks a free one. Requests for /wallpapers are filtered by
 * category, sorted by a separate ApiServer used only as a comparator, and cut into pages of
 * PAGE_SIZE.
 */
public class ApiServer implements HttpHandler, Comparator<JsonElement> {
    public static final int PAGE_SIZE = 6;
    static final String DIR = "stubs/server/";
    static ApiServer running;
    public HttpServer http;
    public String base; // http://localhost:<port>/
    JsonObject data;
    String order; // sort order, when used as a comparator

    // Binds localhost on the port of baseUrl and starts; returns the running server if there is one.
    public static synchronized ApiServer start(String baseUrl) {
        if (running != null) return running;
        try {
            ApiServer s = new ApiServer();
            s.data = new Gson().fromJson(Files.readString(Path.of(DIR, "data.json")), JsonObject.class);
            s.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), URI.create(baseUrl).getPort()), 0);
            s.http.createContext("/", s);
            s.http.start();
            s.base = "http://localhost:" + s.http.getAddress().getPort() + "/";
            return running = s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    // Stops at once: later requests are refused.
    public void stop() {
        synchronized (ApiServer.class) {
            http.stop(0);
            if (running == this) running = null;
        }
    }

    public void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath(), type = "application/json";
        byte[] body = null;
        String error = "not found";
        int code = 200;
        try {
            switch (path) {
                case "/config":
                    JsonObject c = data.getAsJsonObject("config").deepCopy();
                    JsonArray images = new JsonArray();
                    for (JsonElement e : c.getAsJsonArray("image")) images.add(url(e));
                    c.add("image", images);
                    body = c.toString().getBytes(UTF_8);
                    break;
                case "/categories":
                    body = data.get("categories").toString().getBytes(UTF_8);
                    break;
                case "/wallpapers":
                    body = wallpapers(ex.getRequestURI().getRawQuery()).toString().getBytes(UTF_8);
                    break;
                default: // /files/<name>
                    String name = path.startsWith("/files/") ? path.substring(7) : "";
                    Path f = Path.of(DIR, "files", name);
                    if (!name.contains("/") && Files.isRegularFile(f)) {
                        body = Files.readAllBytes(f);
                        type = name.endsWith(".mp4") ? "video/mp4" : "image/png";
                    }
            }
        } catch (IllegalArgumentException e) { // bad query value
            code = 400;
            error = e.getMessage();
        }
        if (body == null) {
            if (code == 200) code = 404;
            JsonObject o = new JsonObject();
            o.addProperty("error", error);
            body = o.toString().getBytes(UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }

    // One page of wallpapers for ?order=new|popular|color&category=<id>&page=<n>.
    JsonArray wallpapers(String query) {
        Map<String, String> q = new HashMap<>();
        if (query != null)
            for (String kv : query.split("&")) {
                String[] p = kv.split("=", 2);
                q.put(p[0], p.length > 1 ? URLDecoder.decode(p[1], UTF_8) : "");
            }
        ApiServer sorter = new ApiServer();
        sorter.order = q.getOrDefault("order", "new");
        if (!sorter.order.matches("new|popular|color")) throw new IllegalArgumentException("bad order");
        int page = Integer.parseInt(q.getOrDefault("page", "1"));
        if (page < 1) throw new IllegalArgumentException("bad page");
        Long cat = q.containsKey("category") ? Long.valueOf(q.get("category")) : null;
        boolean known = cat == null;
        for (JsonElement c : data.getAsJsonArray("categories")) known = known || c.getAsJsonObject().get("id").getAsLong() == cat;
        if (!known) throw new IllegalArgumentException("bad category");
        List<JsonElement> list = new ArrayList<>();
        for (JsonElement w : data.getAsJsonArray("wallpapers"))
            if (cat == null || w.getAsJsonObject().get("category").getAsLong() == cat) list.add(w);
        list.sort(sorter);
        JsonArray out = new JsonArray();
        // Page 2 covers indices 6 to 11, capped at the list size; a page past the end gives an
        // empty array.
        for (long i = (page - 1L) * PAGE_SIZE; i < Math.min(list.size(), page * (long) PAGE_SIZE); i++) {
            JsonObject w = list.get((int) i).getAsJsonObject(), o = new JsonObject();
            o.add("id", w.get("id"));
            o.addProperty("image", url(w.get("image")));
            o.addProperty("image_m", url(w.get("image_m")));
            o.addProperty("thumb", url(w.get("thumb")));
            out.add(o);
        }
        return out;
    }

    String url(JsonElement name) {
        return base + "files/" + name.getAsString();
    }

    // new: latest date first; popular: most downloads first; color: hue ascending.
    public int compare(JsonElement a, JsonElement b) {
        JsonObject x = a.getAsJsonObject(), y = b.getAsJsonObject();
        switch (order) {
            case "popular": return Long.compare(y.get("downloads").getAsLong(), x.get("downloads").getAsLong());
            case "color": return Integer.compare(x.get("color").getAsInt(), y.get("color").getAsInt());
            default: return y.get("date").getAsString().compareTo(x.get("date").getAsString());
        }
    }
}
