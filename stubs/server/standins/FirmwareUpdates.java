/*
 * Stand-in of the firmware update hosts (the app's RemoteUpdateWebSocketClient):
 * - the update regime, GET https://127.0.0.1:<port>/firmware/update-regime-v2.json, the JSON
 *   {"devices":[{ws_endpoint, product_id, firmware_version, min_firmware_version,
 *   max_firmware_version, available_since}]} (what offer() set), naming the versions that need an
 *   update as the app reads them: min..max, and firmware_version (here max) by itself; the version
 *   an endpoint updates to is the stand-in's own;
 * - the update websocket, wss://127.0.0.1:<port>/ws/<ws_endpoint> (a Java-WebSocket server behind
 *   a TLS front), which runs an update conversation for each connection, the app relaying into the
 *   mesh:
 *     app -> info {app_mesh_id, dev_vendor_id, dev_product_id, dev_mesh_id, dev_hardware_id, may_reboot}
 *     <- update_info {firmware_version}
 *     for each block of the image:
 *       <- gatt_svc_pkt {data: hex "F0 <block nr> <block count> <bytes>"}   (a GATT service packet)
 *       app -> svc_pkt_sent {msg_nr}, then <- update_progress {progress: percent}
 *       (app -> svc_pkt_timeout, or no answer within the ack timeout: the block is sent again,
 *        three tries in all, then update_result {code 504})
 *     <- mesh_pkt {mesh_id: dev_mesh_id, data: hex "F1 <firmware version> <may_reboot 0/1>"}
 *        (tells the device to take the new image; not sent when the result is a failure)
 *     <- update_progress {progress: 100}, update_result {code (200 unless setResultCode), status, reason}
 *   unh_pkt {src_id, data} from the app (device packets it did not handle) is logged and kept.
 *   A first message other than info, or a product that the endpoint does not serve, gets
 *   update_status {code 400}. A handshake without the "platform" header or for an endpoint not in
 *   the regime is refused.
 * Both speak TLS with stubs/server/keys/standin.p12, whose CA the app ships and pins.
 */
package standins;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocket;

import org.java_websocket.WebSocket;
import org.java_websocket.drafts.Draft;
import org.java_websocket.exceptions.InvalidDataException;
import org.java_websocket.framing.CloseFrame;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.handshake.ServerHandshakeBuilder;
import org.java_websocket.server.WebSocketServer;

import standins.JsonHttp.Response;

public final class FirmwareUpdates {

    static final String REGIME_PATH = "/firmware/update-regime-v2.json";
    static final String WS_PATH = "/ws/";

    /** One update conversation: what the app said and what the stand-in answered. */
    public static final class Conversation {
        public final String endpoint;
        public volatile JsonObject info;
        public final List<JsonObject> received = Collections.synchronizedList(new ArrayList<>());
        public final List<JsonObject> sent = Collections.synchronizedList(new ArrayList<>());
        /** The code of update_result / update_status once sent, else null. */
        public volatile Integer resultCode;
        final BlockingQueue<JsonObject> inbox = new LinkedBlockingQueue<>();
        volatile boolean closed;

        Conversation(String endpoint) {
            this.endpoint = endpoint;
        }
    }

    private final TlsMaterial tls;
    private final JsonHttp regimeHttp = new JsonHttp("firmware");
    private final List<Conversation> conversations = Collections.synchronizedList(new ArrayList<>());
    private volatile JsonObject regime = new JsonObject();
    /** The firmware each endpoint installs. */
    private final Map<String, Integer> targets = new ConcurrentHashMap<>();
    private volatile int resultCode = 200;
    private volatile int blockCount = 4;
    private volatile int blockSize = 16;
    private volatile Duration ackTimeout = Duration.ofSeconds(10);
    private UpdateSocketServer socketServer;
    private TlsFront tlsFront;

    /**
     * Firmware offered by default: smart hub (product 3) and smart hub 300 (6) version 5, smart
     * lamp (22) version 4, smart extender (5) version 3 and motion detector (2) version 4, each for
     * devices from version 1 up to the one before.
     */
    FirmwareUpdates(TlsMaterial tls) {
        this.tls = tls;
        regime.add("devices", new JsonArray());
        offer("motion-detector", 2, 4, 1, 3);
        offer("smart-extender", 5, 3, 1, 2);
        offer("smart-lamp", 22, 4, 1, 3);
        offer("smart-hub-300", 6, 5, 1, 4);
        offer("smart-hub", 3, 5, 1, 4);
        regimeHttp.route("GET", REGIME_PATH, r -> Response.ok(regime));
    }

    void start(int regimePort, int socketPort) throws IOException, InterruptedException {
        regimeHttp.start(regimePort, tls.serverContext);
        socketServer = new UpdateSocketServer();
        socketServer.setReuseAddr(true);
        socketServer.start();
        if (!socketServer.started.await(10, TimeUnit.SECONDS)) {
            throw new IOException("update websocket did not start");
        }
        tlsFront = new TlsFront(socketPort, socketServer.getPort());
    }

    void stop() throws InterruptedException {
        regimeHttp.stop();
        if (tlsFront != null) {
            tlsFront.close();
            tlsFront = null;
        }
        if (socketServer != null) {
            socketServer.stop(1000);
            socketServer = null;
        }
    }

    public String regimeUrl() {
        return "https://127.0.0.1:" + regimeHttp.port() + REGIME_PATH;
    }

    /** The base the app appends a ws_endpoint to. */
    public String socketBaseUrl() {
        return "wss://127.0.0.1:" + tlsFront.server.getLocalPort() + WS_PATH;
    }

    /**
     * Adds (first in the list) an offer of firmware for one product to the regime served (the app
     * reads it once, in initialize()): devices on minFirmwareVersion..maxFirmwareVersion are updated
     * to firmwareVersion.
     */
    public synchronized void offer(String endpoint, int productId, int firmwareVersion, int minFirmwareVersion,
                                   int maxFirmwareVersion) {
        JsonObject next = regime.deepCopy();
        JsonArray devices = new JsonArray();
        devices.add(entry(endpoint, productId, minFirmwareVersion, maxFirmwareVersion));
        devices.addAll(next.getAsJsonArray("devices"));
        next.add("devices", devices);
        targets.put(endpoint, firmwareVersion);
        regime = next;
    }

    /** The code that update_result carries at the end of a conversation (200-299 = success). */
    public void setResultCode(int code) {
        resultCode = code;
    }

    public void setImage(int blocks, int bytesPerBlock) {
        blockCount = blocks;
        blockSize = bytesPerBlock;
    }

    public void setAckTimeout(Duration timeout) {
        ackTimeout = timeout;
    }

    public List<Conversation> conversations() {
        synchronized (conversations) {
            return new ArrayList<>(conversations);
        }
    }

    private static JsonObject entry(String endpoint, int productId, int min, int max) {
        JsonObject e = new JsonObject();
        e.addProperty("ws_endpoint", endpoint);
        e.addProperty("product_id", productId);
        e.addProperty("firmware_version", max);
        e.addProperty("min_firmware_version", min);
        e.addProperty("max_firmware_version", max);
        e.addProperty("available_since", "2024-01-01T00:00:00Z");
        return e;
    }

    private JsonObject regimeEntry(String endpoint) {
        for (JsonElement e : regime.getAsJsonArray("devices")) {
            if (endpoint.equals(MainApi.string(e.getAsJsonObject(), "ws_endpoint"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private final class UpdateSocketServer extends WebSocketServer {
        final CountDownLatch started = new CountDownLatch(1);

        UpdateSocketServer() {
            super(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
        }

        @Override
        public ServerHandshakeBuilder onWebsocketHandshakeReceivedAsServer(WebSocket conn, Draft draft,
                                                                           ClientHandshake request)
                throws InvalidDataException {
            ServerHandshakeBuilder builder = super.onWebsocketHandshakeReceivedAsServer(conn, draft, request);
            String path = request.getResourceDescriptor();
            if (request.getFieldValue("platform").isEmpty()) {
                log("refused " + path + ": no platform header");
                throw new InvalidDataException(CloseFrame.POLICY_VALIDATION, "no platform header");
            }
            if (!path.startsWith(WS_PATH) || regimeEntry(path.substring(WS_PATH.length())) == null) {
                log("refused " + path + ": no such endpoint");
                throw new InvalidDataException(CloseFrame.POLICY_VALIDATION, "no such endpoint");
            }
            return builder;
        }

        @Override
        public void onOpen(WebSocket conn, ClientHandshake handshake) {
            String endpoint = handshake.getResourceDescriptor().substring(WS_PATH.length());
            Conversation conversation = new Conversation(endpoint);
            conversations.add(conversation);
            conn.setAttachment(conversation);
            log("update connection for " + endpoint + " (platform " + handshake.getFieldValue("platform") + ")");
            daemon(() -> converse(conn, conversation), "firmware-update");
        }

        @Override
        public void onMessage(WebSocket conn, String message) {
            Conversation conversation = conn.getAttachment();
            JsonObject json;
            try {
                json = JsonParser.parseString(message).getAsJsonObject();
            } catch (RuntimeException e) {
                log("dropped a message that is no JSON object: " + message);
                return;
            }
            conversation.received.add(json);
            log("<- " + JsonHttp.GSON.toJson(json));
            conversation.inbox.add(json);
        }

        @Override
        public void onClose(WebSocket conn, int code, String reason, boolean remote) {
            Conversation conversation = conn.getAttachment();
            if (conversation != null) {
                conversation.closed = true;
                conversation.inbox.add(new JsonObject());
            }
            log("update connection closed: " + code + (reason.isEmpty() ? "" : " " + reason)
                    + (remote ? " (by the app)" : ""));
        }

        @Override
        public void onError(WebSocket conn, Exception ex) {
            log("update socket error: " + ex);
        }

        @Override
        public void onStart() {
            started.countDown();
        }
    }

    /**
     * The TLS side of the update websocket: accepts TLS connections (blocking SSLServerSocket) and
     * pipes each, decrypted, to the plain websocket server on another loopback port. (Java-WebSocket's
     * own TLS server channel now and then leaves its handshake answer unsent.)
     */
    private final class TlsFront {
        final ServerSocket server;
        private final int backendPort;
        private final Set<Socket> open = ConcurrentHashMap.newKeySet();

        TlsFront(int port, int backendPort) throws IOException {
            this.backendPort = backendPort;
            server = tls.serverContext.getServerSocketFactory().createServerSocket(port, 50, InetAddress.getLoopbackAddress());
            daemon(this::accept, "firmware-tls");
        }

        private void accept() {
            while (!server.isClosed()) {
                try {
                    Socket client = server.accept();
                    open.add(client);
                    daemon(() -> pipe(client), "firmware-tls-connection");
                } catch (IOException e) {
                    if (!server.isClosed()) {
                        log("TLS accept failed: " + e);
                    }
                }
            }
        }

        private void pipe(Socket client) {
            try (Socket c = client; Socket backend = new Socket(InetAddress.getLoopbackAddress(), backendPort)) {
                open.add(backend);
                ((SSLSocket) c).startHandshake();
                daemon(() -> copy(c, backend), "firmware-tls-in");
                copy(backend, c);
            } catch (IOException e) {
                log("TLS connection ended: " + e);
            } finally {
                open.removeIf(Socket::isClosed);
            }
        }

        /** Copies until either end closes, then closes both. */
        private void copy(Socket from, Socket to) {
            byte[] buffer = new byte[8192];
            try {
                InputStream in = from.getInputStream();
                OutputStream out = to.getOutputStream();
                for (int n; (n = in.read(buffer)) >= 0; ) {
                    out.write(buffer, 0, n);
                    out.flush();
                }
            } catch (IOException e) {
                // the other direction closed the sockets
            } finally {
                closeQuietly(from);
                closeQuietly(to);
            }
        }

        void close() {
            closeQuietly(server);
            for (Socket socket : open) {
                closeQuietly(socket);
            }
        }
    }

    private static void daemon(Runnable task, String name) {
        Thread thread = new Thread(task, name);
        thread.setDaemon(true);
        thread.start();
    }

    private static void closeQuietly(java.io.Closeable closeable) {
        try {
            closeable.close();
        } catch (IOException e) {
            // already closed
        }
    }

    private void converse(WebSocket conn, Conversation c) {
        try {
            JsonObject info = next(c, Duration.ofSeconds(30));
            if (info == null || !"info".equals(MainApi.string(info, "op"))) {
                finish(conn, c, "update_status", 400, "rejected", "expected info first");
                return;
            }
            c.info = info;
            JsonObject regimeEntry = regimeEntry(c.endpoint);
            int target = targets.get(c.endpoint);
            int productId = regimeEntry.get("product_id").getAsInt();
            if (!info.has("dev_product_id") || info.get("dev_product_id").getAsInt() != productId) {
                finish(conn, c, "update_status", 400, "rejected",
                        "endpoint " + c.endpoint + " serves product " + productId + ", not " + info.get("dev_product_id"));
                return;
            }
            int meshId = info.get("dev_mesh_id").getAsInt();
            boolean mayReboot = info.has("may_reboot") && info.get("may_reboot").getAsBoolean();

            JsonObject updateInfo = op("update_info");
            updateInfo.addProperty("firmware_version", target);
            send(conn, c, updateInfo);

            int blocks = blockCount;
            byte[] image = image(c.endpoint, target, blocks * blockSize);
            for (int block = 0; block < blocks; block++) {
                byte[] packet = new byte[3 + blockSize];
                packet[0] = (byte) 0xF0;
                packet[1] = (byte) block;
                packet[2] = (byte) blocks;
                System.arraycopy(image, block * blockSize, packet, 3, blockSize);
                if (!sendBlock(conn, c, packet)) {
                    if (!c.closed) {
                        finish(conn, c, "update_result", 504, "failed",
                                "service packet " + block + " was not delivered");
                    }
                    return;
                }
                JsonObject progress = op("update_progress");
                progress.addProperty("progress", (block + 1) * 100.0 / (blocks + 1));
                send(conn, c, progress);
            }

            int code = resultCode;
            boolean ok = code >= 200 && code <= 299;
            if (ok) {
                JsonObject activate = op("mesh_pkt");
                activate.addProperty("mesh_id", meshId);
                activate.addProperty("data", hex(new byte[]{(byte) 0xF1, (byte) target, (byte) (mayReboot ? 1 : 0)}));
                send(conn, c, activate);
            }
            JsonObject done = op("update_progress");
            done.addProperty("progress", 100.0);
            send(conn, c, done);
            finish(conn, c, "update_result", code, ok ? "success" : "failed",
                    ok ? "firmware " + target + " installed on device " + meshId : "update refused");
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } catch (RuntimeException e) {
            log("update conversation failed: " + e);
        }
    }

    /** Sends one service packet, up to three times, until the app reports it sent. */
    private boolean sendBlock(WebSocket conn, Conversation c, byte[] packet) throws InterruptedException {
        for (int attempt = 1; attempt <= 3; attempt++) {
            JsonObject gatt = op("gatt_svc_pkt");
            gatt.addProperty("data", hex(packet));
            send(conn, c, gatt);
            long deadline = System.nanoTime() + ackTimeout.toNanos();
            while (true) {
                JsonObject reply = next(c, Duration.ofNanos(deadline - System.nanoTime()));
                if (reply == null) {
                    if (c.closed) {
                        return false;
                    }
                    log("no answer to service packet (try " + attempt + ")");
                    break;
                }
                String op = MainApi.string(reply, "op");
                if ("svc_pkt_sent".equals(op)) {
                    return true;
                }
                if ("svc_pkt_timeout".equals(op)) {
                    log("service packet timed out on the app's side (try " + attempt + ")");
                    break;
                }
                // unh_pkt and anything else: kept in received, no answer needed.
            }
        }
        return false;
    }

    /** The next message from the app, or null on timeout or once the connection is closed. */
    private static JsonObject next(Conversation c, Duration timeout) throws InterruptedException {
        if (c.closed || timeout.isNegative()) {
            return null;
        }
        JsonObject message = c.inbox.poll(timeout.toNanos(), TimeUnit.NANOSECONDS);
        if (message == null || c.closed) {
            return null;
        }
        return message;
    }

    private void finish(WebSocket conn, Conversation c, String op, int code, String status, String reason) {
        JsonObject result = op(op);
        result.addProperty("code", code);
        result.addProperty("status", status);
        result.addProperty("reason", reason);
        c.resultCode = code;
        send(conn, c, result);
    }

    private static void send(WebSocket conn, Conversation c, JsonObject message) {
        if (!conn.isOpen()) {
            return;
        }
        c.sent.add(message);
        log("-> " + JsonHttp.GSON.toJson(message));
        conn.send(JsonHttp.GSON.toJson(message));
    }

    private static JsonObject op(String name) {
        JsonObject o = new JsonObject();
        o.addProperty("op", name);
        return o;
    }

    /** The stand-in's firmware image: bytes derived from endpoint and version. */
    private static byte[] image(String endpoint, int version, int length) {
        try {
            MessageDigest sha = MessageDigest.getInstance("SHA-256");
            byte[] seed = sha.digest((endpoint + ":" + version).getBytes(StandardCharsets.UTF_8));
            byte[] image = new byte[length];
            for (int i = 0; i < length; i++) {
                if (i > 0 && i % seed.length == 0) {
                    seed = sha.digest(seed);
                }
                image[i] = seed[i % seed.length];
            }
            return image;
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    private static void log(String line) {
        StandIns.log("firmware", line);
    }
}
