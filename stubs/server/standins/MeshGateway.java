/*
 * Stand-in of the socket.io mesh gateway (the app's SocketCommandExecutor host), a plain one: the
 * real gateway relays mesh commands to a smart bridge on the garden's network, and that machine is
 * not rebuilt here. A netty-socketio server (socket.io v4 protocol, as socket.io-client 2.x speaks):
 * - a client connects with the headers "authorization: Bearer <access token>" (MainApi's tokens)
 *   and "gardenId: <garden>", of which the token's user must be a member; else the connection is
 *   refused and the client gets connect_error;
 * - on connecting it gets "inlite.smartBridge.connected" if a smart bridge is logged in for that
 *   garden (RemoteGateway), else "inlite.smartBridge.disconnected"; the same events follow when a
 *   bridge logs in or is removed;
 * - "inlite.on.command" {isAcknowledged, isHighPriority, data, deviceId} from a client is logged,
 *   kept (commands()) and handed to the command listener, if one is set (setCommandListener);
 * - sendMeshMessage(...) sends "inlite.mesh.message" with the JSON string {"data":[..],"deviceId":n}
 *   to the garden's clients: what a bridge relays back from the mesh.
 */
package standins;

import com.corundumstudio.socketio.AuthorizationResult;
import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.HandshakeData;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class MeshGateway {

    /** A mesh command as a client sent it. */
    public static final class Command {
        public final String gardenId;
        public final int deviceId;
        public final byte[] data;
        public final boolean acknowledged;
        public final boolean highPriority;

        Command(String gardenId, int deviceId, byte[] data, boolean acknowledged, boolean highPriority) {
            this.gardenId = gardenId;
            this.deviceId = deviceId;
            this.data = data;
            this.acknowledged = acknowledged;
            this.highPriority = highPriority;
        }
    }

    /** Stands for the smart bridge: gets each command a client sends for its garden. */
    public interface CommandListener {
        void onCommand(MeshGateway gateway, Command command);
    }

    private static final String GARDEN = "gardenId";
    private static final String USER = "userId";

    private final MainApi mainApi;
    private final RemoteGateway remoteGateway;
    private final List<Command> commands = Collections.synchronizedList(new ArrayList<>());
    private volatile CommandListener commandListener;
    private SocketIOServer server;
    private int port;

    MeshGateway(MainApi mainApi, RemoteGateway remoteGateway) {
        this.mainApi = mainApi;
        this.remoteGateway = remoteGateway;
    }

    void start(int wantedPort) throws IOException {
        port = wantedPort;
        if (port == 0) {
            try (ServerSocket probe = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
                port = probe.getLocalPort();
            }
        }
        Configuration config = new Configuration();
        config.setHostname("127.0.0.1");
        config.setPort(port);
        config.setAuthorizationListener(this::authorize);
        server = new SocketIOServer(config);
        server.addConnectListener(this::connected);
        server.addDisconnectListener(client -> log("client of garden " + client.get(GARDEN) + " left"));
        server.addEventListener("inlite.on.command", Map.class, (client, data, ack) -> command(client, data));
        server.start();
    }

    void stop() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    public String url() {
        return "http://127.0.0.1:" + port + "/";
    }

    public void setCommandListener(CommandListener listener) {
        commandListener = listener;
    }

    /** Every command received so far, oldest first. */
    public List<Command> commands() {
        synchronized (commands) {
            return new ArrayList<>(commands);
        }
    }

    /** Relays a packet from the mesh to the garden's clients ("inlite.mesh.message"). */
    public void sendMeshMessage(String gardenId, int deviceId, byte[] data) {
        JsonObject message = new JsonObject();
        JsonArray values = new JsonArray();
        for (byte b : data) {
            values.add(b & 0xFF);
        }
        message.add("data", values);
        message.addProperty("deviceId", deviceId);
        String json = JsonHttp.GSON.toJson(message);
        log("to garden " + gardenId + ": inlite.mesh.message " + json);
        server.getRoomOperations(gardenId).sendEvent("inlite.mesh.message", json);
    }

    void bridgeStateChanged(String gardenId, boolean connected) {
        if (server != null) {
            String event = connected ? "inlite.smartBridge.connected" : "inlite.smartBridge.disconnected";
            log("to garden " + gardenId + ": " + event);
            server.getRoomOperations(gardenId).sendEvent(event);
        }
    }

    private AuthorizationResult authorize(HandshakeData handshake) {
        String authorization = handshake.getHttpHeaders().get("authorization");
        String gardenId = handshake.getHttpHeaders().get(GARDEN);
        String token = authorization != null && authorization.startsWith("Bearer ")
                ? authorization.substring("Bearer ".length()) : null;
        String userId = mainApi.userIdForAccessToken(token);
        if (userId == null || gardenId == null || !mainApi.isMember(userId, gardenId)) {
            log("refused a client (token " + (userId == null ? "unknown" : "ok") + ", garden " + gardenId + ")");
            return AuthorizationResult.FAILED_AUTHORIZATION;
        }
        return new AuthorizationResult(true, Map.of(GARDEN, gardenId, USER, userId));
    }

    private void connected(SocketIOClient client) {
        String gardenId = client.get(GARDEN);
        if (gardenId == null) {
            // Authorized on an earlier handshake of the same session: read the header again.
            gardenId = client.getHandshakeData().getHttpHeaders().get(GARDEN);
        }
        client.joinRoom(gardenId);
        boolean bridge = remoteGateway.hasBridge(gardenId);
        log("client of garden " + gardenId + " connected; smart bridge " + (bridge ? "connected" : "not connected"));
        client.sendEvent(bridge ? "inlite.smartBridge.connected" : "inlite.smartBridge.disconnected");
    }

    private void command(SocketIOClient client, Map<?, ?> data) {
        String gardenId = client.get(GARDEN);
        Object list = data.get("data");
        byte[] bytes = new byte[list instanceof List ? ((List<?>) list).size() : 0];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) ((Number) ((List<?>) list).get(i)).intValue();
        }
        Command command = new Command(gardenId, ((Number) data.get("deviceId")).intValue(), bytes,
                Boolean.TRUE.equals(data.get("isAcknowledged")), Boolean.TRUE.equals(data.get("isHighPriority")));
        commands.add(command);
        log("from garden " + gardenId + ": inlite.on.command " + JsonHttp.GSON.toJson(data));
        CommandListener listener = commandListener;
        if (listener != null) {
            listener.onCommand(this, command);
        }
    }

    private static void log(String line) {
        StandIns.log("mesh-gateway", line);
    }
}
