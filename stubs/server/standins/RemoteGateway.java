/*
 * Stand-in of the remote gateway REST API (the app's RemoteNetworkModule host: SmartBridgeService).
 * Keeps smart bridges and their login keys in memory; accounts and gardens are those of MainApi
 * (same access tokens, "Authorization: <access token>").
 *   POST   /smart-bridge/authorize {gardenId}  -> {key, userId, gardenId}: a login key for a bridge
 *   GET    /smart-bridges                      -> the bridges in the caller's gardens
 *   DELETE /smart-bridges/{id}                 -> removes one of them (by its _id)
 * The bridge side: a smart bridge that got a login key (mesh opcode SET_SMART_BRIDGE_LOGIN_KEY)
 * logs in with it, POST /smart-bridge/register {key, hardwareId, deviceId, firmwareVersion,
 * protocolVersion, vendorId, productId, hardwareState}, or registerBridge(...) from Java; from then
 * on it is listed for the key's garden and MeshGateway tells that garden's clients it is connected.
 */
package standins;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import standins.JsonHttp.Request;
import standins.JsonHttp.Response;
import standins.JsonHttp.Status;

public final class RemoteGateway {

    private static final class LoginKey {
        final String userId;
        final String gardenId;

        LoginKey(String userId, String gardenId) {
            this.userId = userId;
            this.gardenId = gardenId;
        }
    }

    private static final class Bridge {
        final String id = MainApi.newId();
        String gardenId;
        String hardwareId;
        int firmwareVersion;
        double protocolVersion;
        int vendorId;
        int productId;
        int deviceId;
        Integer hardwareState;
    }

    /** Also the lock of this state: MainApi's, so the two never wait on each other. */
    private final MainApi mainApi;
    private MeshGateway meshGateway;
    private final Map<String, LoginKey> keys = new LinkedHashMap<>();
    private final Map<String, Bridge> bridges = new LinkedHashMap<>();
    private final JsonHttp http = new JsonHttp("remote-gateway");

    RemoteGateway(MainApi mainApi) {
        this.mainApi = mainApi;
        mainApi.onGardenRemoved(this::gardenRemoved);
        http.route("POST", "/smart-bridge/authorize", this::authorize)
                .route("GET", "/smart-bridges", this::list)
                .route("DELETE", "/smart-bridges/{id}", this::delete)
                .route("POST", "/smart-bridge/register", this::registerRequest);
    }

    void setMeshGateway(MeshGateway meshGateway) {
        this.meshGateway = meshGateway;
    }

    void start(int port) throws java.io.IOException {
        http.start(port, null);
    }

    void stop() {
        http.stop();
    }

    public String url() {
        return "http://127.0.0.1:" + http.port() + "/";
    }

    /**
     * A smart bridge logs in with a key from /smart-bridge/authorize: it is stored (or updated, for
     * the same hardware id) in the key's garden and shown as connected there. Returns its _id.
     */
    public String registerBridge(String key, String hardwareId, int deviceId, int firmwareVersion,
                                 double protocolVersion, int vendorId, int productId, Integer hardwareState) {
        synchronized (mainApi) {
            LoginKey login = key == null ? null : keys.get(key);
            if (login == null || !mainApi.isMember(login.userId, login.gardenId)) {
                throw new Status(401, "unknown login key " + key);
            }
            Bridge bridge = null;
            for (Bridge b : bridges.values()) {
                if (b.hardwareId.equals(hardwareId)) {
                    bridge = b;
                }
            }
            String previousGarden = bridge == null ? null : bridge.gardenId;
            if (bridge == null) {
                bridge = new Bridge();
                bridges.put(bridge.id, bridge);
            }
            bridge.gardenId = login.gardenId;
            bridge.hardwareId = hardwareId;
            bridge.deviceId = deviceId;
            bridge.firmwareVersion = firmwareVersion;
            bridge.protocolVersion = protocolVersion;
            bridge.vendorId = vendorId;
            bridge.productId = productId;
            bridge.hardwareState = hardwareState;
            http.log("smart bridge " + hardwareId + " (device " + deviceId + ") logged in to garden " + login.gardenId);
            if (previousGarden != null && !previousGarden.equals(login.gardenId)) {
                bridgeStateChanged(previousGarden);
            }
            bridgeStateChanged(login.gardenId);
            return bridge.id;
        }
    }

    /** True while a smart bridge is logged in for this garden. */
    public boolean hasBridge(String gardenId) {
        synchronized (mainApi) {
            for (Bridge b : bridges.values()) {
                if (b.gardenId.equals(gardenId)) {
                    return true;
                }
            }
            return false;
        }
    }

    private Response authorize(Request r) {
        synchronized (mainApi) {
            String userId = caller(r);
            JsonObject body = MainApi.object(r.json());
            String gardenId = MainApi.string(body, "gardenId");
            if (gardenId == null || !mainApi.isMember(userId, gardenId)) {
                throw new Status(404, "no garden " + gardenId + " for user " + userId);
            }
            String key = MainApi.randomHex(16);
            keys.put(key, new LoginKey(userId, gardenId));
            http.log("smart bridge login key " + key + " for garden " + gardenId);
            JsonObject o = new JsonObject();
            o.addProperty("key", key);
            o.addProperty("userId", userId);
            o.addProperty("gardenId", gardenId);
            return Response.ok(o);
        }
    }

    private Response list(Request r) {
        synchronized (mainApi) {
            String userId = caller(r);
            JsonArray list = new JsonArray();
            for (Bridge b : bridges.values()) {
                if (mainApi.isMember(userId, b.gardenId)) {
                    list.add(json(b));
                }
            }
            return Response.ok(list);
        }
    }

    private Response delete(Request r) {
        synchronized (mainApi) {
            String userId = caller(r);
            String id = r.param("id");
            Bridge found = null;
            for (Bridge b : bridges.values()) {
                if (b.id.equals(id) && mainApi.isMember(userId, b.gardenId)) {
                    found = b;
                }
            }
            if (found == null) {
                throw new Status(404, "no smart bridge " + id);
            }
            bridges.remove(found.id);
            http.log("smart bridge " + found.hardwareId + " removed from garden " + found.gardenId);
            bridgeStateChanged(found.gardenId);
            return Response.empty();
        }
    }

    private Response registerRequest(Request r) {
        JsonObject body = MainApi.object(r.json());
        String hardwareId = MainApi.string(body, "hardwareId");
        if (hardwareId == null) {
            throw new Status(400, "no hardwareId");
        }
        String id = registerBridge(MainApi.string(body, "key"), hardwareId, integer(body, "deviceId", 0),
                integer(body, "firmwareVersion", 0),
                body.has("protocolVersion") ? body.get("protocolVersion").getAsDouble() : 0.0,
                integer(body, "vendorId", 0), integer(body, "productId", 0),
                body.has("hardwareState") && !body.get("hardwareState").isJsonNull()
                        ? body.get("hardwareState").getAsInt() : null);
        JsonObject o = new JsonObject();
        o.addProperty("_id", id);
        return Response.ok(o);
    }

    private void gardenRemoved(String gardenId) {
        synchronized (mainApi) {
            List<Bridge> gone = new ArrayList<>();
            for (Bridge b : bridges.values()) {
                if (b.gardenId.equals(gardenId)) {
                    gone.add(b);
                }
            }
            for (Bridge b : gone) {
                bridges.remove(b.id);
            }
            keys.values().removeIf(k -> k.gardenId.equals(gardenId));
            if (!gone.isEmpty()) {
                bridgeStateChanged(gardenId);
            }
        }
    }

    private void bridgeStateChanged(String gardenId) {
        if (meshGateway != null) {
            meshGateway.bridgeStateChanged(gardenId, hasBridge(gardenId));
        }
    }

    private String caller(Request r) {
        String userId = mainApi.userIdForAccessToken(r.header("Authorization"));
        if (userId == null) {
            throw new Status(401, "unknown or expired access token");
        }
        return userId;
    }

    private static int integer(JsonObject o, String name, int fallback) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? fallback : e.getAsInt();
    }

    private static JsonObject json(Bridge b) {
        JsonObject o = new JsonObject();
        o.addProperty("_id", b.id);
        o.addProperty("gardenId", b.gardenId);
        o.addProperty("hardwareId", b.hardwareId);
        o.addProperty("firmwareVersion", b.firmwareVersion);
        o.addProperty("protocolVersion", b.protocolVersion);
        o.addProperty("vendorId", b.vendorId);
        o.addProperty("productId", b.productId);
        o.addProperty("deviceId", b.deviceId);
        o.addProperty("hardwareState", b.hardwareState);
        return o;
    }
}
