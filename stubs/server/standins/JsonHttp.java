/*
 * Stand-in plumbing: a JSON-over-HTTP server on 127.0.0.1 (the JDK's com.sun.net.httpserver) with
 * routes "METHOD /path/{param}". The REST stand-ins (MainApi, RemoteGateway) and the update regime
 * file of FirmwareUpdates are served by it. A handler answers with a status and a JSON body, or
 * throws Status to answer with an error code.
 */
package standins;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.SSLContext;

final class JsonHttp {

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** An answer that ends a request early: a status code (an error) and a reason for the log. */
    static final class Status extends RuntimeException {
        final int code;

        Status(int code, String reason) {
            super(reason);
            this.code = code;
        }
    }

    /** What a route handler gets. */
    static final class Request {
        final HttpExchange exchange;
        final Map<String, String> params;
        private final String body;

        Request(HttpExchange exchange, Map<String, String> params, String body) {
            this.exchange = exchange;
            this.params = params;
            this.body = body;
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        String param(String name) {
            return params.get(name);
        }

        /** The body as JSON; 400 when it is missing or no JSON. */
        JsonElement json() {
            try {
                JsonElement element = JsonParser.parseString(body);
                if (element == null || element.isJsonNull()) {
                    throw new Status(400, "no JSON body");
                }
                return element;
            } catch (RuntimeException e) {
                if (e instanceof Status) {
                    throw e;
                }
                throw new Status(400, "body is no JSON: " + e.getMessage());
            }
        }
    }

    /** What a route handler gives back: a status, an optional JSON body and extra headers. */
    static final class Response {
        final int code;
        final JsonElement body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Response(int code, JsonElement body) {
            this.code = code;
            this.body = body;
        }

        static Response ok(JsonElement body) {
            return new Response(200, body);
        }

        /** An empty JSON object: the app reads a 2xx reply without a body (204) as a failure. */
        static Response empty() {
            return new Response(200, new com.google.gson.JsonObject());
        }

        Response header(String name, String value) {
            headers.put(name, value);
            return this;
        }
    }

    interface Handler {
        Response handle(Request request);
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final List<String> names;
        final Handler handler;

        Route(String method, Pattern pattern, List<String> names, Handler handler) {
            this.method = method;
            this.pattern = pattern;
            this.names = names;
            this.handler = handler;
        }
    }

    private final String name;
    private final List<Route> routes = new ArrayList<>();
    private HttpServer server;
    private ExecutorService executor;

    JsonHttp(String name) {
        this.name = name;
    }

    /** Adds a route such as route("PUT", "/garden/{id}", handler). */
    JsonHttp route(String method, String path, Handler handler) {
        List<String> names = new ArrayList<>();
        Matcher m = Pattern.compile("\\{(\\w+)}").matcher(path);
        StringBuilder regex = new StringBuilder();
        int last = 0;
        while (m.find()) {
            regex.append(Pattern.quote(path.substring(last, m.start()))).append("([^/]+)");
            names.add(m.group(1));
            last = m.end();
        }
        regex.append(Pattern.quote(path.substring(last)));
        routes.add(new Route(method, Pattern.compile(regex.toString()), names, handler));
        return this;
    }

    /** Starts on 127.0.0.1:port (0 = any free port), with TLS when sslContext is given. */
    JsonHttp start(int port, SSLContext sslContext) throws IOException {
        InetSocketAddress address = new InetSocketAddress(InetAddress.getLoopbackAddress(), port);
        if (sslContext != null) {
            HttpsServer https = HttpsServer.create(address, 0);
            https.setHttpsConfigurator(new HttpsConfigurator(sslContext));
            server = https;
        } else {
            server = HttpServer.create(address, 0);
        }
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, name);
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::serve);
        server.start();
        return this;
    }

    int port() {
        return server.getAddress().getPort();
    }

    void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        try (HttpExchange ex = exchange) {
            String method = ex.getRequestMethod();
            String path = ex.getRequestURI().getRawPath();
            String body;
            try (InputStream in = ex.getRequestBody()) {
                body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            Response response;
            try {
                response = dispatch(method, path, ex, body);
            } catch (Status s) {
                response = new Response(s.code, null);
                log(method + " " + path + " -> " + s.code + " (" + s.getMessage() + ")");
            } catch (RuntimeException e) {
                response = new Response(500, null);
                log(method + " " + path + " -> 500 (" + e + ")");
                e.printStackTrace();
            }
            for (Map.Entry<String, String> h : response.headers.entrySet()) {
                ex.getResponseHeaders().set(h.getKey(), h.getValue());
            }
            if (response.body == null) {
                ex.sendResponseHeaders(response.code, -1);
            } else {
                byte[] bytes = GSON.toJson(response.body).getBytes(StandardCharsets.UTF_8);
                ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                ex.sendResponseHeaders(response.code, bytes.length);
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(bytes);
                }
            }
        }
    }

    private Response dispatch(String method, String path, HttpExchange ex, String body) {
        boolean pathKnown = false;
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(path);
            if (!m.matches()) {
                continue;
            }
            pathKnown = true;
            if (!route.method.equals(method)) {
                continue;
            }
            Map<String, String> params = new LinkedHashMap<>();
            for (int i = 0; i < route.names.size(); i++) {
                params.put(route.names.get(i), java.net.URLDecoder.decode(m.group(i + 1), StandardCharsets.UTF_8));
            }
            return route.handler.handle(new Request(ex, params, body));
        }
        throw new Status(pathKnown ? 405 : 404, "no route");
    }

    void log(String line) {
        StandIns.log(name, line);
    }
}
