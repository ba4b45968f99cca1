package stubs.lawapi;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

/**
 * Stand-in for the web API of laws, which cannot be had here: a small HTTP server on this machine
 * that computes every answer from a data file (laws.json beside this class by default) and the
 * request, in the JSON shapes the app reads. Start it alone with
 * {@code mvn -q -pl stubs compile org.codehaus.mojo:exec-maven-plugin:3.1.0:java
 * -Dexec.mainClass=stubs.lawapi.LawApiServer [-Dexec.args="PORT DATA_FILE"]}.
 */
public final class LawApiServer {
    /** The port the app's api_base_url names. */
    public static final int PORT = 8089;
    private static final String BASE = "/leis-institucionais/";
    private static final int DEFAULT_LIMIT = 20;

    private final HttpServer server;
    private final JsonObject data;

    private LawApiServer(int port, String json) throws IOException {
        data = JsonParser.parseString(json).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(BASE, this::handle);
        server.start();
    }

    /** Serves the given data (the form of laws.json) on the port. */
    public static LawApiServer start(int port, String json) throws IOException {
        return new LawApiServer(port, json);
    }

    /** The data file that ships with the stand-in. */
    public static String defaultData() throws IOException {
        try (InputStream in = LawApiServer.class.getResourceAsStream("/laws.json")) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : PORT;
        String json = args.length > 1 ? new String(Files.readAllBytes(Paths.get(args[1])), StandardCharsets.UTF_8) : defaultData();
        start(port, json);
        System.out.println("Law API stand-in on http://localhost:" + port + BASE);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().substring(BASE.length()).split("/");
        JsonElement answer = null;
        try {
            if (path.length == 1 && path[0].equals("tipos")) {
                answer = data.get("types");
            } else if (path.length == 2 && path[1].equals("recentes")) {
                List<JsonObject> laws = laws(law -> true);
                answer = lawList(laws.subList(0, Math.min(10, laws.size())));
            } else if (path.length == 2 && path[1].equals("relevantes")) {
                answer = data.get("relevant");
            } else if (path.length == 2 && path[1].equals("busca") && exchange.getRequestMethod().equals("POST")) {
                String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                reply(exchange, 200, search(JsonParser.parseString(body).getAsJsonObject()));
                return;
            } else if (path.length == 3) {
                answer = act(path[1], path[2]);
            }
        } catch (RuntimeException e) {
            reply(exchange, 400, error(String.valueOf(e.getMessage())));
            return;
        }
        if (answer == null) {
            reply(exchange, 404, error("not found"));
        } else {
            JsonObject envelope = new JsonObject();
            envelope.add("data", answer);
            envelope.addProperty("status", "ok");
            reply(exchange, 200, envelope);
        }
    }

    /** The laws that pass the filter, newest first. */
    private List<JsonObject> laws(Predicate<JsonObject> filter) {
        List<JsonObject> laws = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("laws")) {
            if (filter.test(e.getAsJsonObject())) laws.add(e.getAsJsonObject());
        }
        laws.sort(Comparator.comparing((JsonObject law) -> law.get("data").getAsString()).reversed());
        return laws;
    }

    private static JsonArray lawList(List<JsonObject> laws) {
        JsonArray list = new JsonArray();
        for (JsonObject law : laws) {
            JsonObject item = new JsonObject();
            for (String key : new String[] {"ano", "data", "ementa", "id", "numero", "tem_consolidacao", "tipo"}) {
                item.add(key, law.get(key));
            }
            list.add(item);
        }
        return list;
    }

    private JsonObject act(String id, String version) {
        List<JsonObject> found = laws(law -> law.get("id").getAsString().equals(id));
        JsonElement text = found.isEmpty() ? null : found.get(0).getAsJsonObject("texto").get(version);
        if (text == null) return null;
        JsonObject law = found.get(0);
        JsonObject act = new JsonObject();
        act.addProperty("ambito_id", 1);
        act.addProperty("ano", law.get("ano").getAsInt());
        act.addProperty("cidade", 0);
        act.add("data_original", law.get("data"));
        act.addProperty("id", law.get("id").getAsInt());
        act.add("integra", text);
        act.addProperty("numero", law.get("numero").getAsInt());
        act.add("tem_consolidacao", law.get("tem_consolidacao"));
        act.add("tipo", law.get("tipo"));
        act.add("link_s3", law.get("link_s3"));
        act.add("titulo", law.get("titulo"));
        return act;
    }

    /** A SimpleSearchRequest or a SearchRequest, as the app posts them. */
    private JsonObject search(JsonObject request) {
        String q = string(request, "q").toLowerCase(Locale.ROOT);
        List<String> fields = new ArrayList<>();
        if (request.has("fieldsearch")) request.getAsJsonArray("fieldsearch").forEach(f -> fields.add(f.getAsString()));
        if (fields.isEmpty()) {
            fields.add("integra");
            fields.add("ementa");
        }
        List<String> types = new ArrayList<>();
        if (request.has("tipo")) request.getAsJsonArray("tipo").forEach(t -> {
            if (t.getAsInt() != -1) types.add(t.getAsString());
        });
        int status = request.has("status_consolidacao") && !request.get("status_consolidacao").isJsonNull()
                ? request.get("status_consolidacao").getAsInt() : 0;
        String from = date(string(request, "data_inicial"));
        String to = date(string(request, "data_final"));

        List<JsonObject> hits = laws(law -> {
            boolean matches = q.isEmpty();
            for (String field : fields) {
                String value = field.equals("integra")
                        ? law.getAsJsonObject("texto").get("original").getAsString() : string(law, field);
                matches |= value.toLowerCase(Locale.ROOT).contains(q);
            }
            boolean revoked = law.get("revogada").getAsBoolean();
            String day = law.get("data").getAsString();
            return matches
                    && (types.isEmpty() || types.contains(law.get("tipo").getAsString()))
                    && (status != 5 || !revoked) && (status != 1 || revoked)
                    && (from == null || day.compareTo(from) >= 0) && (to == null || day.compareTo(to) <= 0);
        });

        int limit = request.has("limit") && request.get("limit").getAsInt() > 0 ? request.get("limit").getAsInt() : DEFAULT_LIMIT;
        int page = request.has("page") && request.get("page").getAsInt() > 0 ? request.get("page").getAsInt() : 1;
        int start = Math.min((page - 1) * limit, hits.size());
        JsonObject response = new JsonObject();
        response.add("data", lawList(hits.subList(start, Math.min(start + limit, hits.size()))));
        response.addProperty("hits", hits.size());
        response.addProperty("page", page);
        response.addProperty("pages", (hits.size() + limit - 1) / limit);
        response.addProperty("status", "ok");
        return response;
    }

    private static String string(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /** dd/MM/yyyy as the app sends it, as yyyy-MM-dd; null when empty or not a date. */
    private static String date(String value) {
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.ROOT);
        format.setLenient(false);
        try {
            return value.isEmpty() ? null : new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(format.parse(value));
        } catch (ParseException e) {
            return null;
        }
    }

    private static JsonObject error(String message) {
        JsonObject error = new JsonObject();
        error.addProperty("status", "error");
        error.addProperty("message", message);
        return error;
    }

    private static void reply(HttpExchange exchange, int code, JsonElement body) throws IOException {
        byte[] bytes = new Gson().toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
