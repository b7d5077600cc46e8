/*
 * Replacement for the app's backend server, which cannot be had: answers the paths the app calls
 * (Api.ROUTES, Api.page and the files) from state kept in memory (seeded from seed.json, see Api), on
 * 127.0.0.1 (or -Dbackend.address) port 80 and, when target/server.jks exists, port 443 (TLS). Routes by path only.
 * Run from the project root: paths stubs/server/backend/seed.json, stubs/server/files and
 * target/server.jks are relative to the working directory.
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class BackendServer {
    static final File FILES = new File("stubs/server/files");
    static final Map<String, byte[]> UPLOADS = new HashMap<>();
    private static boolean started, serving;

    public static void main(String[] args) throws InterruptedException {
        start();
        if (!serving) System.out.println("[backend] port 80 is taken: another server is running");
        else Thread.currentThread().join();
    }

    /** The loopback address it listens on; stubs/hosts (or the file named by jdk.net.hosts.file) points the host names at it. */
    static final String ADDRESS = System.getProperty("backend.address", "127.0.0.1");

    /** Starts the server once; if port 80 is taken, another instance is assumed to be serving. */
    public static synchronized void start() {
        if (started) return;
        started = true;
        Api.load();
        HttpServer http;
        try {
            http = HttpServer.create(new InetSocketAddress(ADDRESS, 80), 0);
        } catch (BindException e) {
            return;
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        ExecutorService pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        });
        http.createContext("/", BackendServer::serve);
        http.setExecutor(pool);
        http.start();
        serving = true;
        File ks = new File("target/server.jks");
        if (!ks.isFile()) {
            System.out.println("[backend] no target/server.jks: HTTPS is off");
        } else try (InputStream in = new FileInputStream(ks)) {
            char[] pw = "changeit".toCharArray();
            KeyStore store = KeyStore.getInstance("JKS");
            store.load(in, pw);
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(store, pw);
            SSLContext ctx = SSLContext.getInstance("TLS");
            ctx.init(kmf.getKeyManagers(), null, null);
            HttpsServer https = HttpsServer.create(new InetSocketAddress(ADDRESS, 443), 0);
            https.setHttpsConfigurator(new HttpsConfigurator(ctx));
            https.createContext("/", BackendServer::serve);
            https.setExecutor(pool);
            https.start();
        } catch (Exception e) {
            System.out.println("[backend] HTTPS is off: " + e);
        }
        System.out.println("[backend] listening on " + ADDRESS + ":80" + (ks.isFile() ? " and :443" : ""));
    }

    /** One request: the form (query, url-encoded or multipart body), then the route. */
    static void serve(HttpExchange x) throws IOException {
        try {
            String path = x.getRequestURI().getPath();
            byte[] body = x.getRequestBody().readAllBytes();
            Api.Req r = new Api.Req();
            form(x.getRequestURI().getRawQuery(), r.f);
            String ct = String.valueOf(x.getRequestHeaders().getFirst("Content-Type"));
            if (ct.startsWith("multipart/")) multipart(body, ct, r);
            else form(new String(body, UTF_8), r.f);
            path = path.replaceAll("/+$", "").replaceAll("\\.html$", "");
            // A last segment "k=v" (the school list's hand-built "/city=<city>") is a field.
            int slash = path.lastIndexOf('/');
            if (path.indexOf('=', slash) > 0) {
                form(path.substring(slash + 1), r.f);
                path = path.substring(0, slash);
            }
            String log = r.f.toString();
            System.out.println("[backend] " + x.getRequestMethod() + " " + path + " "
                    + (log.length() > 120 ? log.substring(0, 120) + "…" : log) + (r.files.isEmpty() ? "" : " +files" + r.files.keySet()));
            if (path.startsWith("/files/")) {
                String name = path.substring(7);
                byte[] b;
                synchronized (UPLOADS) {
                    b = UPLOADS.get(name);
                }
                File file = new File(FILES, name);
                if (b == null && !name.contains("..") && file.isFile()) b = Files.readAllBytes(file.toPath());
                if (b == null) send(x, 404, "text/plain", "not found".getBytes(UTF_8));
                else send(x, 200, name.endsWith(".apk") ? "application/vnd.android.package-archive"
                        : b.length > 3 && b[1] == 'P' && b[2] == 'N' ? "image/png" : "image/jpeg", b);
                return;
            }
            Object page = Api.page(path, r);
            if (page != null) {
                send(x, 200, "text/html; charset=utf-8", page.toString().getBytes(UTF_8));
                return;
            }
            Api.Route route = Api.ROUTES.get(path.substring(path.lastIndexOf('/') + 1));
            if (!path.startsWith("/index.php/") || route == null) {
                send(x, 200, "application/json; charset=utf-8", "{\"key\":-1,\"error\":\"no such path\"}".getBytes(UTF_8));
                return;
            }
            Object out;
            try {
                synchronized (Api.class) {
                    out = route.run(r);
                }
            } catch (Exception e) {
                System.out.println("[backend] error: " + e);
                out = "{\"key\":0}";
            }
            send(x, 200, "application/json; charset=utf-8", String.valueOf(out).getBytes(UTF_8));
        } finally {
            x.close();
        }
    }

    static void send(HttpExchange x, int code, String type, byte[] b) throws IOException {
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(code, b.length);
        x.getResponseBody().write(b);
    }

    /** k=v&k2=v2 into f; a bare k, k= and the text "null" all count as empty. */
    static void form(String s, Map<String, String> f) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            String k = decode(i < 0 ? kv : kv.substring(0, i)), v = i < 0 ? "" : decode(kv.substring(i + 1));
            if (!k.isEmpty()) f.put(k, v.equals("null") ? "" : v);
        }
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    /** multipart/form-data: text parts into r.f (UTF-8), file parts into r.files (file name in r.f). */
    static void multipart(byte[] body, String ct, Api.Req r) {
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)").matcher(ct);
        if (!bm.find()) return;
        String all = new String(body, ISO_8859_1);
        for (String part : all.split(Pattern.quote("--" + bm.group(1)))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0) continue;
            String head = part.substring(0, h), val = part.substring(h + 4);
            if (val.endsWith("\r\n")) val = val.substring(0, val.length() - 2);
            Matcher n = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(head), fn = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (!n.find()) continue;
            if (fn.find()) {
                r.files.put(n.group(1), val.getBytes(ISO_8859_1));
                r.f.put(n.group(1), fn.group(1));
            } else {
                String v = new String(val.getBytes(ISO_8859_1), UTF_8);
                r.f.put(n.group(1), v.equals("null") ? "" : v);
            }
        }
    }
}
