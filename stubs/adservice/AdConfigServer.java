// Stand-in for the ad-config web service that DJ_Mixer_Splash_Screen posts to (a server that can't be
// had here): a small HTTP server on this machine that answers from the data file configs.json.
package adservice;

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

/**
 * POST (form field "packagename"): {"success":1,"data":[config]} for a package the data file has a
 * config for, {"success":0} otherwise. GET of a path listed under "more_apps": {"success":1,"data":[...]}.
 * String values that start with "/" are links to this server and are sent as absolute URLs.
 */
public class AdConfigServer {
    public final HttpServer server;
    public final String baseUrl;

    /** Starts the server on a free port of the loopback address. */
    public AdConfigServer(File dataFile) throws IOException, JSONException {
        final JSONObject data = new JSONObject(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                try {
                    JSONObject answer = new JSONObject().put("success", 0);
                    if (exchange.getRequestMethod().equals("POST")) {
                        String packageName = formField(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), "packagename");
                        JSONObject config = data.getJSONObject("configs").optJSONObject(String.valueOf(packageName));
                        if (config != null) {
                            answer.put("success", 1).put("data", new JSONArray().put(absolute(config)));
                        }
                    } else {
                        JSONArray apps = data.getJSONObject("more_apps").optJSONArray(exchange.getRequestURI().getPath());
                        if (apps != null) {
                            JSONArray list = new JSONArray();
                            for (int i = 0; i < apps.length(); i++) {
                                list.put(absolute(apps.getJSONObject(i)));
                            }
                            answer.put("success", 1).put("data", list);
                        }
                    }
                    byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
                    exchange.getResponseHeaders().set("Content-Type", "application/json");
                    exchange.sendResponseHeaders(200, body.length);
                    OutputStream out = exchange.getResponseBody();
                    out.write(body);
                    out.close();
                } catch (JSONException e) {
                    exchange.sendResponseHeaders(500, -1);
                    exchange.close();
                }
            }
        });
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /** The value of one field of an application/x-www-form-urlencoded body, or null. */
    static String formField(String body, String name) {
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8).equals(name)) {
                return URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    JSONObject absolute(JSONObject entry) throws JSONException {
        JSONObject copy = new JSONObject(entry.toString());
        JSONArray names = copy.names();
        for (int i = 0; names != null && i < names.length(); i++) {
            Object value = copy.get(names.getString(i));
            if (value instanceof String && ((String) value).startsWith("/")) {
                copy.put(names.getString(i), baseUrl + value);
            }
        }
        return copy;
    }
}
