/*
 * Entry of the stand-in servers (stubs/server): starts every stand-in of a host the app talks to,
 * on 127.0.0.1, and points the app at them by setting its URL settings (system properties):
 *   inlite.main.url          MainApi        main REST API (accounts, gardens, hub accessories, RTC timers)
 *   inlite.appversion.url    MainApi        GET /app-version, X-Version-Status valid/deprecated/invalid
 *   inlite.remote.url        RemoteGateway  smart bridge authorize / list / delete
 *   inlite.socket.url        MeshGateway    socket.io mesh gateway (plain stand-in)
 *   inlite.update.regime.url FirmwareUpdates update regime JSON (HTTPS)
 *   inlite.update.ws.url     FirmwareUpdates update websocket (WSS), runs an update conversation
 * It also makes HttpsURLConnection trust the stand-in CA besides the JVM's own CAs, as a phone with
 * that CA installed would (the app fetches the regime with HttpsURLConnection); stop() undoes both.
 *
 * From a test or the start command (same JVM as Robolectric): StandIns s = StandIns.start(); ...
 * s.stop(). Standalone: java standins.StandIns [first port] - prints the -D settings for the app
 * and runs until stopped; with a first port P the servers take P..P+5, else free ports.
 * Log lines go to standard output as "[stand-in name] ...".
 */
package standins;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

public final class StandIns implements AutoCloseable {

    public static final String MAIN_URL = "inlite.main.url";
    public static final String APP_VERSION_URL = "inlite.appversion.url";
    public static final String REMOTE_URL = "inlite.remote.url";
    public static final String SOCKET_URL = "inlite.socket.url";
    public static final String UPDATE_REGIME_URL = "inlite.update.regime.url";
    public static final String UPDATE_WS_URL = "inlite.update.ws.url";

    private final MainApi mainApi = new MainApi();
    private final RemoteGateway remoteGateway = new RemoteGateway(mainApi);
    private final MeshGateway meshGateway = new MeshGateway(mainApi, remoteGateway);
    private final FirmwareUpdates firmware;
    private final Map<String, String> previousProperties = new LinkedHashMap<>();
    private SSLSocketFactory previousHttpsFactory;

    private StandIns(TlsMaterial tls) {
        firmware = new FirmwareUpdates(tls);
        remoteGateway.setMeshGateway(meshGateway);
    }

    /** Starts every stand-in on free ports and sets the app's URL settings to them. */
    public static StandIns start() throws IOException {
        return start(0);
    }

    /** As start(), on ports firstPort..firstPort+5 (0: free ports). */
    public static StandIns start(int firstPort) throws IOException {
        TlsMaterial tls;
        try {
            tls = TlsMaterial.load();
        } catch (GeneralSecurityException e) {
            throw new IOException("stand-in key material unusable", e);
        }
        StandIns s = new StandIns(tls);
        try {
            s.mainApi.start(port(firstPort, 0));
            s.remoteGateway.start(port(firstPort, 1));
            s.meshGateway.start(port(firstPort, 2));
            s.firmware.start(port(firstPort, 3), port(firstPort, 4));
            s.previousHttpsFactory = HttpsURLConnection.getDefaultSSLSocketFactory();
            HttpsURLConnection.setDefaultSSLSocketFactory(tls.clientSocketFactoryTrustingCa());
        } catch (IOException | GeneralSecurityException | InterruptedException | RuntimeException e) {
            s.stop();
            throw e instanceof IOException ? (IOException) e : new IOException("stand-ins did not start", e);
        }
        for (Map.Entry<String, String> p : s.settings().entrySet()) {
            s.previousProperties.put(p.getKey(), System.getProperty(p.getKey()));
            System.setProperty(p.getKey(), p.getValue());
        }
        log("stand-ins", "started: " + s.settings());
        return s;
    }

    private static int port(int first, int offset) {
        return first == 0 ? 0 : first + offset;
    }

    /** The app's URL settings pointing at these stand-ins. */
    public Map<String, String> settings() {
        Map<String, String> m = new LinkedHashMap<>();
        m.put(MAIN_URL, mainApi.url());
        m.put(APP_VERSION_URL, mainApi.url() + "app-version");
        m.put(REMOTE_URL, remoteGateway.url());
        m.put(SOCKET_URL, meshGateway.url());
        m.put(UPDATE_REGIME_URL, firmware.regimeUrl());
        m.put(UPDATE_WS_URL, firmware.socketBaseUrl());
        return m;
    }

    public MainApi mainApi() {
        return mainApi;
    }

    public RemoteGateway remoteGateway() {
        return remoteGateway;
    }

    public FirmwareUpdates firmware() {
        return firmware;
    }

    /** Stops every stand-in and puts back the settings and the HTTPS trust it changed. */
    public void stop() {
        mainApi.stop();
        remoteGateway.stop();
        meshGateway.stop();
        try {
            firmware.stop();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        if (previousHttpsFactory != null) {
            HttpsURLConnection.setDefaultSSLSocketFactory(previousHttpsFactory);
            previousHttpsFactory = null;
        }
        for (Map.Entry<String, String> p : previousProperties.entrySet()) {
            if (p.getValue() == null) {
                System.clearProperty(p.getKey());
            } else {
                System.setProperty(p.getKey(), p.getValue());
            }
        }
        previousProperties.clear();
    }

    @Override
    public void close() {
        stop();
    }

    static void log(String who, String line) {
        System.out.println("[" + who + "] " + line);
    }

    public static void main(String[] args) throws Exception {
        StandIns s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        StringBuilder flags = new StringBuilder();
        for (Map.Entry<String, String> p : s.settings().entrySet()) {
            flags.append(" -D").append(p.getKey()).append('=').append(p.getValue());
        }
        System.out.println("Stand-ins running; app settings:" + flags);
        Thread.currentThread().join();
    }
}
