/*
 * Stand-in for the app's API server (https://api.example/), which can't be had here. It runs on this
 * machine (127.0.0.1 only) and answers the two calls of api.ApiService:
 *   POST vpn_api.php with a SignInModel JSON body: the login, checked against data/accounts.json
 *     after its sign (the MD5 of the app's secret and the timestamp); an exp_date in the past refuses it;
 *   GET vpn_api.php?action=getlist and server_api.php?action=getlist: the servers of data/servers.json.
 * Data files are read from stubs/server/data under the working directory, on every request.
 * Start it with start(port) (0 = a free port) or from the command line: ApiServer <port>.
 */
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.math.BigInteger;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class ApiServer {
    // The secret the app signs its logins with
    private static final String SIGN_SECRET = "YOUR_SIGN_SECRET";
    private final HttpServer server;

    private ApiServer(HttpServer server) {
        this.server = server;
    }

    public static ApiServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", ApiServer::handle);
        server.start();
        return new ApiServer(server);
    }

    public static void main(String[] args) throws IOException {
        System.out.println("API stand-in at " + start(Integer.parseInt(args[0])).baseUrl());
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String method = exchange.getRequestMethod();
        int status = 200;
        String body;
        try {
            if (method.equals("GET") && "action=getlist".equals(exchange.getRequestURI().getQuery())
                    && (path.endsWith("/vpn_api.php") || path.endsWith("/server_api.php"))) {
                body = read("servers.json").toString();
            } else if (method.equals("POST") && path.endsWith("/vpn_api.php")) {
                JsonElement request = JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8));
                body = login(request.getAsJsonObject()).toString();
            } else {
                status = 404;
                body = failure("Unknown request.").toString();
            }
        } catch (RuntimeException | NoSuchAlgorithmException e) {
            status = 400;
            body = failure("Bad request.").toString();
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * A signed login of a known username with its password, while the account has not expired, gets
     * the account as logindetails; anything else a failure.
     */
    private static JsonObject login(JsonObject request) throws IOException, NoSuchAlgorithmException {
        String timestamp = request.has("timestamp") ? request.get("timestamp").getAsString() : "";
        String sign = request.has("sign") ? request.get("sign").getAsString() : "";
        byte[] digest = MessageDigest.getInstance("MD5")
                .digest((SIGN_SECRET + timestamp).getBytes(StandardCharsets.UTF_8));
        if (!sign.equals(String.format("%032x", new BigInteger(1, digest)))) {
            return failure("Invalid request signature.");
        }
        String username = request.has("username") ? request.get("username").getAsString() : "";
        String password = request.has("password") ? request.get("password").getAsString() : "";
        for (JsonElement element : read("accounts.json").getAsJsonArray()) {
            JsonObject account = element.getAsJsonObject();
            if (account.get("username").getAsString().equals(username)) {
                if (!account.get("password").getAsString().equals(password)) {
                    return failure("Incorrect password.");
                }
                String expiry = account.get("exp_date").getAsString();
                boolean unlimited = expiry.equalsIgnoreCase("unlimited");
                if (!unlimited && Long.parseLong(expiry) < System.currentTimeMillis() / 1000L) {
                    return failure("Your account has expired.");
                }
                JsonObject reply = new JsonObject();
                reply.addProperty("result", "success");
                reply.add("logindetails", account);
                return reply;
            }
        }
        return failure("No account with this email.");
    }

    private static JsonObject failure(String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("result", "failed");
        reply.addProperty("message", message);
        return reply;
    }

    /** Reads a data file; its leading // comment lines are allowed by the lenient parser. */
    private static JsonElement read(String name) throws IOException {
        try (Reader reader = Files.newBufferedReader(Paths.get("stubs", "server", "data", name))) {
            return JsonParser.parseReader(reader);
        }
    }
}
