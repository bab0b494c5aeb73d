/*
 * Stand-in, not the real services: one small HTTP server on loopback that does the work of the
 * three web services the app talks to, the Lorbeto file-hosting API (lorbeto.network.FileApi),
 * the movie feed (MovieApi) and the search engine (SearchApi), from a small data file.
 *
 * Data: stubs/resources/stub-data.json, read from the class path as /stub-data.json (accounts
 * with their file trees, favourites and followed folders; movies; search hits; keywords).
 * Start: StubServer server = StubServer.start(); then point the Retrofit holders at
 * server.fileApiUrl(), server.movieApiUrl() and server.searchApiUrl(); server.stop() at the end.
 *
 * Sessions live in memory. Every file-API call but login needs "Cookie: session_id=<live id>".
 * Files are served under /media/<code>/<name>, image thumbnails under /thumb/<code>.png.
 */
package stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public final class StubServer {

    private static final String SITE = "https://www.lorbeto.vn/";
    private static final Set<String> VIDEO = Set.of("mp4", "mkv", "m3u8", "avi", "ts", "m4v", "flv", "mov", "webm", "3gp", "3gpp2");
    private static final Set<String> IMAGE = Set.of("png", "jpg", "jpeg", "gif", "bmp", "webp");
    private static final Map<String, String> MIME = Map.of("mp4", "video/mp4", "mkv", "video/x-matroska",
            "m3u8", "application/vnd.apple.mpegurl", "png", "image/png", "jpg", "image/jpeg", "jpeg", "image/jpeg",
            "gif", "image/gif", "srt", "application/x-subrip", "pdf", "application/pdf");
    private static final Map<String, Integer> THUMB_SIZES = Map.of("xs", 4, "s", 8, "l", 16);

    private final HttpServer server;
    private final ExecutorService executor;
    private final JsonObject data;
    private final List<Account> accounts = new ArrayList<>();
    private final Map<String, Node> byCode = new HashMap<>();
    /** Live sessions: session id -> account. */
    private final Map<String, Account> sessions = new ConcurrentHashMap<>();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    private StubServer() throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream("/stub-data.json")) {
            if (in == null) {
                throw new IOException("/stub-data.json is not on the class path");
            }
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        for (JsonElement e : data.getAsJsonArray("accounts")) {
            JsonObject a = e.getAsJsonObject();
            Account account = new Account(a);
            accounts.add(account);
            index(account, account.tree, a.getAsJsonArray("tree"), "/");
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
    }

    /** Starts a server on 127.0.0.1 at a free port. */
    public static StubServer start() {
        try {
            StubServer stub = new StubServer();
            stub.server.start();
            return stub;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public String fileApiUrl() {
        return baseUrl();
    }

    public String movieApiUrl() {
        return baseUrl() + "movies/";
    }

    public String searchApiUrl() {
        return baseUrl() + "engine/";
    }

    public boolean isLive(String sessionId) {
        return sessionId != null && sessions.containsKey(sessionId);
    }

    private List<Node> nodes(List<String> codes) {
        List<Node> out = new ArrayList<>();
        for (String code : codes) {
            out.add(byCode.get(code));
        }
        return out;
    }

    private void index(Account owner, List<Node> into, JsonArray items, String path) throws IOException {
        for (JsonElement e : items) {
            Node node = new Node(owner, e.getAsJsonObject(), path, byCode.size() + 1);
            if (byCode.put(node.code, node) != null) {
                throw new IOException("link code used twice: " + node.code);
            }
            into.add(node);
            if (node.children != null) {
                index(owner, node.children, e.getAsJsonObject().getAsJsonArray("items"), node.fullPath());
            }
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> query = query(ex.getRequestURI().getRawQuery());
            if (path.startsWith("/api/")) {
                fileApi(ex, path.substring("/api/".length()), query);
            } else if (path.startsWith("/media/")) {
                media(ex, path.substring("/media/".length()));
            } else if (path.startsWith("/thumb/")) {
                thumb(ex, path.substring("/thumb/".length()), query.get("size"));
            } else if (path.equals("/movies/") || path.equals("/movies")) {
                movies(ex, query);
            } else if (path.equals("/engine/search")) {
                search(ex, query.getOrDefault("q", ""));
            } else if (path.equals("/engine/keys")) {
                keys(ex, query.getOrDefault("k", ""), intParam(query, "limit"));
            } else {
                error(ex, 404, "No such page");
            }
        } catch (BadRequest e) {
            error(ex, 400, e.getMessage());
        } catch (RuntimeException e) {
            error(ex, 500, String.valueOf(e));
        } finally {
            ex.close();
        }
    }

    // ---- file-hosting API ----

    private void fileApi(HttpExchange ex, String call, Map<String, String> query) throws IOException {
        if (call.equals("user/login") && ex.getRequestMethod().equals("POST")) {
            login(ex, body(ex));
            return;
        }
        String sessionId = sessionCookie(ex.getRequestHeaders().get("Cookie"));
        Account account = sessionId == null ? null : sessions.get(sessionId);
        if (account == null) {
            error(ex, 401, "Not logged in or session expired");
            return;
        }
        boolean post = ex.getRequestMethod().equals("POST");
        switch (post ? "POST " + call : call) {
            case "user/logout":
                sessions.remove(sessionId);
                JsonObject bye = new JsonObject();
                bye.addProperty("code", 200);
                bye.addProperty("msg", "Logged out");
                json(ex, 200, bye);
                break;
            case "fileops/list":
                listFolder(ex, account, query);
                break;
            case "fileops/listFavorite":
                JsonArray favorites = new JsonArray();
                for (Node n : filter(nodes(account.favorites), query.get("ext"), 0, 0, 0)) {
                    favorites.add(item(n, false));
                }
                json(ex, 200, favorites);
                break;
            case "fileops/getListFollow":
                JsonArray following = new JsonArray();
                for (Node n : nodes(account.following)) {
                    following.add(followed(n));
                }
                json(ex, 200, following);
                break;
            case "fileops/metadata":
                metadata(ex, query.get("linkcode"), intParam(query, "moreinfo"));
                break;
            case "POST fileops/getFolderList":
                folderList(ex, body(ex));
                break;
            case "POST session/download":
                download(ex, body(ex));
                break;
            default:
                error(ex, 404, "Unknown call " + call);
        }
    }

    private void login(HttpExchange ex, JsonObject body) throws IOException {
        String email = string(body, "user_email");
        String password = string(body, "password");
        for (Account account : accounts) {
            if (account.email.equalsIgnoreCase(email) && account.password.equals(password)) {
                String sessionId = UUID.randomUUID().toString().replace("-", "");
                sessions.put(sessionId, account);
                JsonObject ok = new JsonObject();
                ok.addProperty("code", "200");
                ok.addProperty("msg", "Login successful");
                ok.addProperty("session_id", sessionId);
                ok.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
                json(ex, 200, ok);
                return;
            }
        }
        JsonObject wrong = new JsonObject();
        wrong.addProperty("code", "401");
        wrong.addProperty("msg", "Wrong email or password");
        json(ex, 401, wrong);
    }

    private void listFolder(HttpExchange ex, Account account, Map<String, String> query) throws IOException {
        List<Node> items = account.tree;
        for (String name : query.getOrDefault("path", "").split("/")) {
            if (name.isEmpty()) {
                continue;
            }
            Node folder = null;
            for (Node n : items) {
                if (n.children != null && n.name.equals(name)) {
                    folder = n;
                }
            }
            if (folder == null) {
                error(ex, 404, "Folder not found: " + query.get("path"));
                return;
            }
            items = folder.children;
        }
        JsonArray out = new JsonArray();
        for (Node n : filter(items, query.get("ext"), intParam(query, "dirOnly"), intParam(query, "limit"), intParam(query, "pageIndex"))) {
            out.add(item(n, false));
        }
        json(ex, 200, out);
    }

    private void folderList(HttpExchange ex, JsonObject body) throws IOException {
        Node folder = byCode.get(lastSegment(string(body, "url")));
        if (folder == null || folder.children == null) {
            error(ex, 404, "Folder not found");
            return;
        }
        JsonArray out = new JsonArray();
        for (Node n : filter(folder.children, string(body, "ext"), integer(body, "dirOnly"), integer(body, "limit"), integer(body, "pageIndex"))) {
            out.add(item(n, true));
        }
        json(ex, 200, out);
    }

    private void metadata(HttpExchange ex, String linkcode, int moreinfo) throws IOException {
        Node node = linkcode == null ? null : byCode.get(linkcode);
        if (node == null || node.children != null) {
            JsonObject missing = new JsonObject();
            missing.addProperty("success", false);
            missing.addProperty("msg", "File not found");
            json(ex, 404, missing);
            return;
        }
        JsonObject meta = new JsonObject();
        meta.addProperty("filename", node.name);
        meta.addProperty("linkcode", node.code);
        meta.addProperty("size", node.bytes.length);
        if (node.isImage()) {
            meta.addProperty("ImageThumbnail_l", thumbUrl(node, "l"));
            meta.addProperty("ImageThumbnail_s", thumbUrl(node, "s"));
            meta.addProperty("ImageThumbnail_xs", thumbUrl(node, "xs"));
            if (moreinfo != 0) {
                meta.addProperty("ExifImageWidth", Node.IMAGE_SIZE);
                meta.addProperty("ExifImageHeight", Node.IMAGE_SIZE);
                meta.addProperty("DateTimeOriginalLong", node.created);
            }
        }
        JsonObject ok = new JsonObject();
        ok.addProperty("success", true);
        ok.addProperty("msg", "OK");
        ok.add("data", meta);
        json(ex, 200, ok);
    }

    private void download(HttpExchange ex, JsonObject body) throws IOException {
        String url = string(body, "url");
        Node node = url != null && url.startsWith(SITE + "file/") ? byCode.get(lastSegment(url)) : null;
        if (node == null || node.children != null) {
            error(ex, 404, "File not found");
            return;
        }
        JsonObject ok = new JsonObject();
        ok.addProperty("code", 200);
        ok.addProperty("location", mediaUrl(node));
        json(ex, 200, ok);
    }

    /** Keeps folders and the files whose extension or group is in ext, in data order; then pages. */
    private static List<Node> filter(List<Node> items, String ext, int dirOnly, int limit, int pageIndex) {
        List<String> wanted = new ArrayList<>();
        for (String e : (ext == null ? "" : ext).split(",")) {
            if (!e.isBlank()) {
                wanted.add(e.trim().toLowerCase(Locale.ROOT));
            }
        }
        List<Node> kept = new ArrayList<>();
        for (Node n : items) {
            if (n.children != null || dirOnly == 0 && (wanted.isEmpty() || wanted.contains(n.ext)
                    || wanted.contains("video") && VIDEO.contains(n.ext) || wanted.contains("image") && n.isImage())) {
                kept.add(n);
            }
        }
        if (limit <= 0) {
            return kept;
        }
        long from = Math.min(kept.size(), (long) Math.max(pageIndex, 0) * limit);
        return kept.subList((int) from, (int) Math.min(kept.size(), from + limit));
    }

    private JsonObject item(Node n, boolean sharelink) {
        JsonObject o = new JsonObject();
        o.addProperty("id", n.id);
        o.addProperty("name", n.name);
        o.addProperty("linkcode", n.code);
        o.addProperty("type", n.children != null ? 0 : 1);
        o.addProperty("path", n.path);
        o.addProperty("created", n.created);
        long size = n.children != null ? 0 : n.bytes.length;
        if (sharelink) {
            o.addProperty("size", String.valueOf(size));
            o.addProperty("file_type", String.valueOf(n.fileType()));
            o.addProperty("owner_id", n.owner.id);
        } else {
            o.addProperty("size", size);
            o.addProperty("file_type", n.fileType());
        }
        if (n.children == null) {
            o.addProperty("mimetype", n.mimetype());
        }
        if (n.isImage()) {
            o.addProperty("xs", thumbUrl(n, "xs"));
        }
        return o;
    }

    private JsonObject followed(Node n) {
        int files = 0;
        boolean subfolders = false;
        for (Node child : n.children) {
            if (child.children == null) {
                files++;
            } else {
                subfolders = true;
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", n.id);
        o.addProperty("name", n.name);
        o.addProperty("linkcode", n.code);
        o.addProperty("type", 0);
        o.addProperty("path", n.path);
        o.addProperty("create_time", n.created);
        o.addProperty("numFile", String.valueOf(files));
        o.addProperty("hasChild", subfolders ? "1" : "0");
        o.addProperty("owner_id", n.owner.id);
        return o;
    }

    // ---- files and thumbnails ----

    private void media(HttpExchange ex, String rest) throws IOException {
        int slash = rest.indexOf('/');
        Node node = slash < 0 ? null : byCode.get(rest.substring(0, slash));
        if (node == null || node.children != null || !node.name.equals(rest.substring(slash + 1))) {
            error(ex, 404, "No such file");
            return;
        }
        send(ex, 200, node.mimetype(), node.bytes);
    }

    private void thumb(HttpExchange ex, String file, String size) throws IOException {
        Node node = file.endsWith(".png") ? byCode.get(file.substring(0, file.length() - 4)) : null;
        Integer side = THUMB_SIZES.get(size == null ? "xs" : size);
        if (node == null || !node.isImage() || side == null) {
            error(ex, 404, "No such thumbnail");
            return;
        }
        send(ex, 200, "image/png", Node.image(node.color, side, "png"));
    }

    private String mediaUrl(Node n) {
        try {
            return baseUrl() + new URI(null, null, "media/" + n.code + "/" + n.name, null).toASCIIString();
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
    }

    private String thumbUrl(Node n, String size) {
        return baseUrl() + "thumb/" + n.code + ".png" + (size.equals("xs") ? "" : "?size=" + size);
    }

    // ---- movie feed ----

    private void movies(HttpExchange ex, Map<String, String> query) throws IOException {
        if (!"fsharejson".equals(query.get("feed"))) {
            error(ex, 404, "Unknown feed");
            return;
        }
        String text = query.getOrDefault("search", "").toLowerCase(Locale.ROOT);
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("movies")) {
            JsonObject m = e.getAsJsonObject();
            String title = m.get("title").getAsString();
            if (!title.toLowerCase(Locale.ROOT).contains(text)) {
                continue;
            }
            JsonArray links = new JsonArray();
            for (JsonElement code : m.getAsJsonArray("links")) {
                Node n = byCode.get(code.getAsString());
                JsonObject link = new JsonObject();
                link.addProperty("title", n.name);
                link.addProperty("link", SITE + (n.children != null ? "folder/" : "file/") + n.code);
                links.add(link);
            }
            JsonObject movie = new JsonObject();
            movie.addProperty("title", title);
            movie.addProperty("description", m.get("description").getAsString());
            movie.addProperty("image", thumbUrl(byCode.get(m.get("poster").getAsString()), "l"));
            movie.add("links", links);
            out.add(movie);
        }
        json(ex, 200, out);
    }

    // ---- search engine ----

    private void search(HttpExchange ex, String q) throws IOException {
        long started = System.nanoTime();
        String needle = q.toLowerCase(Locale.ROOT);
        JsonArray items = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("hits")) {
            JsonObject hit = e.getAsJsonObject();
            if (hit.get("title").getAsString().toLowerCase(Locale.ROOT).contains(needle)
                    || hit.get("snippet").getAsString().toLowerCase(Locale.ROOT).contains(needle)) {
                items.add(hit.deepCopy());
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("count", items.size());
        out.add("items", items);
        out.addProperty("q", q);
        out.addProperty("startIndex", 1);
        out.addProperty("nextPage", 0);
        out.addProperty("time", (System.nanoTime() - started) / 1e9);
        out.addProperty("totalResults", String.valueOf(items.size()));
        json(ex, 200, out);
    }

    private void keys(HttpExchange ex, String k, int limit) throws IOException {
        String needle = k.toLowerCase(Locale.ROOT);
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("keywords")) {
            if (limit > 0 && out.size() >= limit) {
                break;
            }
            if (e.getAsString().toLowerCase(Locale.ROOT).contains(needle)) {
                JsonObject value = new JsonObject();
                value.addProperty("value", e.getAsString());
                out.add(value);
            }
        }
        json(ex, 200, out);
    }

    // ---- request and reply helpers ----

    private static Map<String, String> query(String raw) {
        Map<String, String> out = new HashMap<>();
        if (raw == null) {
            return out;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            out.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return out;
    }

    private static int intParam(Map<String, String> query, String name) {
        String value = query.get(name);
        try {
            return value == null || value.isEmpty() ? 0 : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            throw new BadRequest("Bad number for " + name + ": " + value);
        }
    }

    private static JsonObject body(HttpExchange ex) throws IOException {
        try {
            JsonElement body = JsonParser.parseString(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            if (body.isJsonObject()) {
                return body.getAsJsonObject();
            }
        } catch (RuntimeException e) {
            // reported below
        }
        throw new BadRequest("Body is not a JSON object");
    }

    private static String string(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static int integer(JsonObject o, String name) {
        try {
            JsonElement e = o.get(name);
            return e == null || e.isJsonNull() ? 0 : e.getAsInt();
        } catch (RuntimeException e) {
            throw new BadRequest("Bad number for " + name);
        }
    }

    private static String lastSegment(String url) {
        return url == null ? null : url.substring(url.lastIndexOf('/') + 1);
    }

    /** The value of session_id in the Cookie headers, or null. */
    private static String sessionCookie(List<String> headers) {
        if (headers != null) {
            for (String header : headers) {
                for (String cookie : header.split(";")) {
                    int eq = cookie.indexOf('=');
                    if (eq > 0 && cookie.substring(0, eq).trim().equals("session_id")) {
                        return cookie.substring(eq + 1).trim();
                    }
                }
            }
        }
        return null;
    }

    private void error(HttpExchange ex, int status, String msg) throws IOException {
        JsonObject o = new JsonObject();
        o.addProperty("code", status);
        o.addProperty("msg", msg);
        json(ex, status, o);
    }

    private void json(HttpExchange ex, int status, JsonElement body) throws IOException {
        send(ex, status, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String contentType, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        ex.getResponseBody().write(body);
    }

    private static final class BadRequest extends RuntimeException {
        BadRequest(String msg) {
            super(msg);
        }
    }

    private static final class Account {
        final String id;
        final String email;
        final String password;
        final List<Node> tree = new ArrayList<>();
        final List<String> favorites = new ArrayList<>();
        final List<String> following = new ArrayList<>();

        Account(JsonObject a) {
            id = a.get("id").getAsString();
            email = a.get("email").getAsString();
            password = a.get("password").getAsString();
            a.getAsJsonArray("favorites").forEach(e -> favorites.add(e.getAsString()));
            a.getAsJsonArray("following").forEach(e -> following.add(e.getAsString()));
        }
    }

    private static final class Node {
        static final int IMAGE_SIZE = 32;

        final Account owner;
        final String id;
        final String code;
        final String name;
        /** Lower-case extension of a file; "" for folders. */
        final String ext;
        /** Parent path in the owner's tree: "/" at the root. */
        final String path;
        final long created;
        final String color;
        /** Items of a folder; null for a file. */
        final List<Node> children;
        /** Bytes of a file; null for a folder. */
        final byte[] bytes;

        Node(Account owner, JsonObject o, String path, int id) throws IOException {
            this.owner = owner;
            this.id = String.valueOf(id);
            this.path = path;
            code = o.get("code").getAsString();
            name = o.get("name").getAsString();
            created = o.get("created").getAsLong();
            color = o.has("color") ? o.get("color").getAsString() : null;
            children = o.has("items") ? new ArrayList<>() : null;
            int dot = name.lastIndexOf('.');
            ext = children != null || dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
            if (children != null) {
                bytes = null;
            } else if (isImage()) {
                bytes = image(color, IMAGE_SIZE, ext);
            } else {
                bytes = o.get("content").getAsString().getBytes(StandardCharsets.UTF_8);
            }
        }

        String fullPath() {
            return path.equals("/") ? "/" + name : path + "/" + name;
        }

        boolean isImage() {
            return children == null && IMAGE.contains(ext);
        }

        int fileType() {
            return children != null ? 0 : VIDEO.contains(ext) ? 1 : isImage() ? 2 : 3;
        }

        String mimetype() {
            return MIME.getOrDefault(ext, "application/octet-stream");
        }

        /** A square of one colour ("#rrggbb") encoded as png, jpg or gif. */
        static byte[] image(String color, int side, String format) throws IOException {
            BufferedImage img = new BufferedImage(side, side, BufferedImage.TYPE_INT_RGB);
            int rgb = Integer.parseInt(color.substring(1), 16);
            for (int y = 0; y < side; y++) {
                for (int x = 0; x < side; x++) {
                    img.setRGB(x, y, rgb);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            if (!ImageIO.write(img, format.equals("jpeg") ? "jpg" : format, out)) {
                throw new IOException("no image writer for " + format);
            }
            return out.toByteArray();
        }
    }
}
