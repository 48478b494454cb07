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
 * - "inlite.on.command" {isAcknowledged, isHighPriority, data, deviceId} from a client is logged.
 */
package standins;

import com.corundumstudio.socketio.AuthorizationResult;
import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.HandshakeData;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.Map;

public final class MeshGateway {

    private static final String GARDEN = "gardenId";
    private static final String USER = "userId";

    private final MainApi mainApi;
    private final RemoteGateway remoteGateway;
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
        log("from garden " + client.get(GARDEN) + ": inlite.on.command " + JsonHttp.GSON.toJson(data));
    }

    private static void log(String line) {
        StandIns.log("mesh-gateway", line);
    }
}
