package com.yo.sdk.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the SDK's ad server on a free port of 127.0.0.1: init, slot and revenue calls answered from a
 * JSON data file of projects, each mapping slot ids to settings and ads. A slot call turns its ads by one.
 */
public class AdServerStub {
    public final List<String> calls = new CopyOnWriteArrayList<>();
    private final Map<String, BigDecimal> totals = new HashMap<>();
    private final JSONObject projects;
    private final HttpServer server;

    public AdServerStub(String dataFile) throws IOException, JSONException {
        projects = new JSONObject(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        calls.add(exchange.getRequestURI().toString());
        Map<String, String> query = new HashMap<>();
        for (String pair : String.valueOf(exchange.getRequestURI().getRawQuery()).split("&")) {
            String[] nameValue = pair.split("=", 2);
            query.put(nameValue[0], URLDecoder.decode(nameValue.length > 1 ? nameValue[1] : "", "UTF-8"));
        }
        String answer;
        try {
            answer = answer(exchange.getRequestURI().getPath().substring(1), query);
        } catch (JSONException | RuntimeException e) {
            answer = null;
        }
        byte[] body = (answer == null ? "not found" : answer).getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(answer == null ? 404 : 200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private synchronized String answer(String call, Map<String, String> query) throws JSONException {
        String pid = query.get("pid");
        if (call.equals("revenue")) {
            return totals.merge(pid, new BigDecimal(query.get("revenue")), BigDecimal::add).toPlainString();
        }
        JSONObject project = projects.optJSONObject(pid);
        if (project == null) {
            return null;
        }
        if (call.equals("init")) {
            JSONArray slots = new JSONArray();
            for (Iterator<String> ids = project.keys(); ids.hasNext(); ) {
                String id = ids.next();
                JSONObject slot = project.getJSONObject(id);
                slots.put(new JSONObject().put("slotId", id).put("mode", slot.getInt("mode"))
                        .put("interval", slot.getInt("interval")));
            }
            return slots.toString();
        }
        JSONObject slot = call.equals("slot") ? project.optJSONObject(query.get("sid")) : null;
        if (slot == null) {
            return null;
        }
        String answer = slot.toString();
        JSONArray ads = slot.getJSONArray("ads");
        ads.put(ads.remove(0));
        return answer;
    }
}
