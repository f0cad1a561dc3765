/*
 * Stand-in for the shop's HTTPS API (AppConstants.API_URL) and its image host
 * (AppConstants.IMAGE_BASE_URL), which can't be reached here: a small server on the JDK's
 * HttpsServer over shop.json and uploads/ in its folder (stubs/shopapi).
 * GET /api/<name>?key=value... (or a POST with the params as a form) answers the items of the
 * array <name> whose fields equal every param given; GET /uploads/... answers that file.
 * Its key is made at start with the JDK's keytool, for localhost.
 */
package shopapi;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.security.KeyStore;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public class ShopApiServer {
    private static final char[] PASSWORD = "shopapi".toCharArray();
    private static ShopApiServer started;

    private final File folder;
    private final JSONObject data;
    private final SSLContext ssl;
    private final HttpsServer server;

    public ShopApiServer(File folder) throws Exception {
        this.folder = folder;
        data = new JSONObject(new String(Files.readAllBytes(new File(folder, "shop.json").toPath()), "UTF-8"));

        File key = File.createTempFile("shopapi", ".p12");
        key.delete();
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                "-keyalg", "RSA", "-alias", "localhost", "-dname", "CN=localhost", "-ext", "SAN=dns:localhost",
                "-validity", "30", "-storetype", "PKCS12", "-keystore", key.getPath(),
                "-storepass", new String(PASSWORD), "-keypass", new String(PASSWORD)).inheritIO().start();
        if (keytool.waitFor() != 0) {
            throw new IOException("keytool failed");
        }
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(key)) {
            store.load(in, PASSWORD);
        }
        key.delete();
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(store, PASSWORD);
        TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trust.init(store);
        ssl = SSLContext.getInstance("TLS");
        ssl.init(keys.getKeyManagers(), trust.getTrustManagers(), null);

        server = HttpsServer.create(new InetSocketAddress("localhost", 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/api/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                answerItems(exchange);
            }
        });
        server.createContext("/uploads/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                answerFile(exchange);
            }
        });
        server.start();
    }

    /**
     * The server of this process, started from stubs/shopapi on first use, whose key this process
     * trusts: Android's legacy SSLSocketFactory keeps the default factory it first sees.
     */
    public static synchronized ShopApiServer start() throws Exception {
        if (started == null) {
            started = new ShopApiServer(new File("stubs/shopapi"));
            SSLContext.setDefault(started.ssl);
            HttpsURLConnection.setDefaultSSLSocketFactory(started.ssl.getSocketFactory());
        }
        return started;
    }

    public String url(String path) {
        return "https://localhost:" + server.getAddress().getPort() + "/" + path;
    }

    private void answerItems(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/api/".length());
        String query = "POST".equals(exchange.getRequestMethod())
                ? new String(readAll(exchange.getRequestBody()), "UTF-8")
                : exchange.getRequestURI().getRawQuery();
        JSONArray items = data.optJSONArray(name);
        if (items == null) {
            send(exchange, 404, "text/plain", ("no " + name).getBytes("UTF-8"));
            return;
        }
        JSONArray answer = new JSONArray();
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.optJSONObject(i);
            boolean matches = true;
            for (String param : query == null ? new String[0] : query.split("&")) {
                String[] keyValue = param.split("=", 2);
                if (keyValue.length == 2 && !URLDecoder.decode(keyValue[1], "UTF-8")
                        .equals(String.valueOf(item.opt(URLDecoder.decode(keyValue[0], "UTF-8"))))) {
                    matches = false;
                }
            }
            if (matches) {
                answer.put(item);
            }
        }
        send(exchange, 200, "application/json; charset=utf-8", answer.toString().getBytes("UTF-8"));
    }

    private void answerFile(HttpExchange exchange) throws IOException {
        File file = new File(folder, exchange.getRequestURI().getPath());
        if (file.isFile()) {
            send(exchange, 200, "image/png", Files.readAllBytes(file.toPath()));
        } else {
            send(exchange, 404, "text/plain", "no such file".getBytes("UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    /** Runs the server by hand, from the project's folder, until the process is stopped. */
    public static void main(String[] args) throws Exception {
        ShopApiServer server = start();
        System.out.println("API_URL " + server.url("api/"));
        System.out.println("IMAGE_BASE_URL " + server.url("uploads/company1/"));
    }
}
