/*
 * Talks to the backend over HTTP with JSON bodies. getServers turns the GET /servers reply into a
 * TargetModel, and sendFeedback and sendBugReport post two-field JSON objects through post. Every
 * call ends in request, which opens a fresh connection to backend.url plus the path, writes the
 * body if there is one, and returns the reply as a UTF-8 string. Parse, HTTP and network failures
 * all reach callers as IOException.
 */
package io.tools.models.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's backend: the server list, feedback and bug reports, over HTTP. The base URL is the
 * setting backend.url (a system property), for example http://127.0.0.1:8080.
 */
public final class ApiClient {

    public static TargetModel getServers() throws IOException {
        try {
            // A reply that is not JSON, or that has no servers array, throws JSONException, which
            // is rethrown below as IOException.
            JSONArray array = new JSONObject(request("GET", "/servers", null)).getJSONArray("servers");
            List<Server> servers = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                // valueOf needs costType to equal a constant name exactly, case included. Any
                // other value throws IllegalArgumentException, which is also turned into
                // IOException, so one bad entry fails the whole list.
                servers.add(new Server(o.getInt("sid"), o.getString("name"), ServerCostTypes.valueOf(o.getString("costType")),
                        o.getString("state"), o.getInt("usage"), o.getInt("ping")));
            }
            return new TargetModel(servers);
        } catch (JSONException | IllegalArgumentException e) {
            throw new IOException("Bad server list", e);
        }
    }

    public static void sendFeedback(String text, float stars) throws IOException {
        post("/feedback", "text", text, "stars", stars);
    }

    public static void sendBugReport(String cause, String note) throws IOException {
        post("/bugreport", "cause", cause, "note", note);
    }

    private static void post(String path, String key1, Object value1, String key2, Object value2) throws IOException {
        try {
            // The reply body is read but ignored; only a non-200 status or a network error makes
            // the post fail.
            request("POST", path, new JSONObject().put(key1, value1).put(key2, value2).toString());
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    private static String request(String method, String path, String body) throws IOException {
        // If backend.url is unset, the address becomes "null" followed by the path, which has no
        // protocol, so URL throws MalformedURLException, an IOException.
        HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("backend.url") + path).openConnection();
        try {
            // Both timeouts are in milliseconds, so a silent backend fails after about ten seconds
            // of connecting or of waiting for data.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setRequestMethod(method);
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            // Only 200 counts as success; any other code, other 2xx codes included, throws before
            // the body is read.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException(method + " " + path + ": HTTP " + connection.getResponseCode());
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                // read returns -1 at the end of the stream, which ends the loop.
                for (int n; (n = in.read(buffer)) > 0; ) bytes.write(buffer, 0, n);
                return bytes.toString("UTF-8");
            }
        } finally {
            // Runs after success or failure alike, so no connection outlives the call.
            connection.disconnect();
        }
    }
}
