// Stand-in for the app's backend at Usionconfig.URL_SERVER (https://server.example/), which can't be had.
// A real HTTP server on 127.0.0.1 with its state in memory, loaded from a seed JSON file
// (stubs/seed.json by default). It answers every endpoint the app calls (technician_interfaces/...,
// business_interfaces/..., see Api) with the bean shapes of com.belrivel.business.bean, serves the
// uploaded files back at uploads/NAME, placeholder pictures at img/NAME and the web pages at
// interfaces/info/index?id=N. It writes a line for each request it answers on standard error: the
// path, the parameters (a file by its field name and size), and the reply's code and message.
// Start it alone: java standin.BackendServer [port] [seed path].
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendServer {
    private final HttpServer http;
    private final ExecutorService pool;
    final Api api;
    private final Map<String, Upload> uploads = new ConcurrentHashMap<>();
    private final AtomicInteger inFlight = new AtomicInteger();
    private final AtomicLong handled = new AtomicLong();
    private final AtomicInteger uploadCount = new AtomicInteger();

    /** One multipart file part (its type from the file name, else from the part), or one stored upload. */
    static final class Upload {
        final String contentType;
        final byte[] data;

        Upload(String contentType, byte[] data) {
            this.contentType = contentType;
            this.data = data;
        }
    }

    /** A parsed request: path without the leading slash, the text params (query, form, JSON, multipart) and file parts. */
    static final class Req {
        String path;
        final Map<String, String> params = new LinkedHashMap<>();
        final Map<String, Upload> files = new LinkedHashMap<>();

        String p(String key) {
            String v = params.get(key);
            return v == null ? "" : v;
        }
    }

    private BackendServer(int port, Path seed) throws IOException {
        api = new Api(this, seed);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "standin-backend");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
    }

    /** Starts the server on 127.0.0.1:port (0 = a free port) with the state of the seed file. */
    public static BackendServer start(int port, Path seed) throws IOException {
        BackendServer server = new BackendServer(port, seed);
        server.http.start();
        return server;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** The backend's state (the seed as the requests changed it), to check what the app did. */
    public JsonObject state() {
        return api.db;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Requests being handled now. */
    public int inFlight() {
        return inFlight.get();
    }

    /** Requests finished so far. */
    public long handled() {
        return handled.get();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        Path seed = Paths.get(args.length > 1 ? args[1] : "stubs/seed.json");
        BackendServer server = start(port, seed);
        System.out.println(server.url());
    }

    /** Stores an uploaded file and returns the name it is served under (uploads/NAME). */
    String store(Upload file) {
        String name = uploadCount.incrementAndGet() + "_upload";
        uploads.put(name, file);
        return name;
    }

    private void handle(HttpExchange ex) {
        inFlight.incrementAndGet();
        try {
            Req req = parse(ex);
            String said = getResource(ex, req);
            if (said == null) {
                JsonElement reply;
                synchronized (api) {
                    reply = api.call(req);
                }
                int status = 200;
                if (reply == null) {
                    JsonObject nf = new JsonObject();
                    nf.addProperty("code", 404);
                    nf.addProperty("message", "接口不存在");
                    reply = nf;
                    status = 404;
                }
                send(ex, status, "application/json; charset=utf-8", Api.GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
                said = reply.getAsJsonObject().get("code") + " " + reply.getAsJsonObject().get("message");
            }
            StringBuilder line = new StringBuilder("backend: ").append(req.path).append(' ').append(req.params);
            req.files.forEach((field, file) -> line.append(' ').append(field).append("=<").append(file.data.length).append(" bytes>"));
            System.err.println(line.append(" -> ").append(said));
        } catch (Throwable t) {
            t.printStackTrace();
            try {
                send(ex, 500, "text/plain; charset=utf-8", String.valueOf(t).getBytes(StandardCharsets.UTF_8));
            } catch (IOException ignored) {
            }
        } finally {
            ex.close();
            handled.incrementAndGet();
            inFlight.decrementAndGet();
        }
    }

    /** GET resources: uploads/NAME, img/NAME (a generated picture) and the info pages. Null if the path is none of them, else the status sent. */
    private String getResource(HttpExchange ex, Req req) throws IOException {
        if (req.path.startsWith("uploads/")) {
            Upload u = uploads.get(req.path.substring(8));
            if (u == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            else send(ex, 200, u.contentType, u.data);
            return u == null ? "404" : "200";
        }
        if (req.path.startsWith("img/")) {
            send(ex, 200, "image/png", picture(req.path));
            return "200";
        }
        if (req.path.equals("interfaces/info/index")) {
            String html = api.page(req.p("id"));
            if (html == null) send(ex, 404, "text/html; charset=utf-8", "<html><head><meta charset=\"utf-8\"></head><body>页面不存在</body></html>".getBytes(StandardCharsets.UTF_8));
            else send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            return html == null ? "404" : "200";
        }
        return null;
    }

    /** A 120x120 PNG whose colours come from its name, for the seed's img/... pictures. */
    private static byte[] picture(String name) throws IOException {
        int h = name.hashCode();
        int base = 0x404040 | (h & 0xBFBFBF), light = base | 0x606060;
        BufferedImage img = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 120; y++)
            for (int x = 0; x < 120; x++)
                img.setRGB(x, y, Math.abs(x - y) < 16 ? light : base);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        }
    }

    // ---- request parsing: query string, form, JSON object, multipart ----

    private static Req parse(HttpExchange ex) throws IOException {
        Req req = new Req();
        req.path = ex.getRequestURI().getRawPath().replaceAll("/+", "/").replaceFirst("^/", "");
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) form(query, req.params);
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type;
        String lower = type.toLowerCase();
        if (lower.startsWith("multipart/form-data")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
            if (m.find()) multipart(body, m.group(1), req);
        } else if (lower.contains("json")) {
            JsonObject o = Api.GSON.fromJson(new String(body, StandardCharsets.UTF_8), JsonObject.class);
            if (o != null) {
                for (Map.Entry<String, JsonElement> e : o.entrySet()) {
                    if (e.getValue().isJsonNull()) continue;
                    req.params.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
                }
            }
        } else if (body.length > 0) {
            form(new String(body, StandardCharsets.UTF_8), req.params);
        }
        return req;
    }

    private static void form(String text, Map<String, String> into) {
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static final Pattern NAME = Pattern.compile("(?i)(?<![a-z])name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("(?i)filename=\"([^\"]*)\"");
    private static final Pattern PART_TYPE = Pattern.compile("(?im)^content-type:\\s*(\\S+)");

    /** Splits a multipart/form-data body by hand: parts with a filename go to files, the others to params. */
    private static void multipart(byte[] body, String boundary, Req req) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] next = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2;
            int hEnd = indexOf(body, headEnd, start);
            if (hEnd < 0) break;
            int end = indexOf(body, next, hEnd + 4);
            if (end < 0) break;
            String headers = new String(body, start, hEnd - start, StandardCharsets.UTF_8);
            byte[] data = Arrays.copyOfRange(body, hEnd + 4, end);
            Matcher n = NAME.matcher(headers), f = FILENAME.matcher(headers), t = PART_TYPE.matcher(headers);
            if (n.find()) {
                if (f.find()) {
                    String file = f.group(1).toLowerCase();
                    String type = file.endsWith(".png") ? "image/png" : file.matches(".*\\.jpe?g") ? "image/jpeg" : t.find() ? t.group(1) : "application/octet-stream";
                    req.files.put(n.group(1), new Upload(type, data));
                } else {
                    req.params.put(n.group(1), new String(data, StandardCharsets.UTF_8));
                }
            }
            pos = end + 2;
        }
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }
}
