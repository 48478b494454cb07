package nl.zenrivex.inliteapp;

/**
 * Automatic generated BuildConfig fields
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "nl.zenrivex.inliteapp";

  public static final String BUILD_TYPE = "release";

  public static final int VERSION_CODE = 342;

  public static final String VERSION_NAME = "2.0.1";

  public static final String MAIN_SERVICE_API_URL = "https://api.vendor.example/";

  public static final String REMOTE_SERVICE_API_URL = "https://remote.api.vendor.example/";

  public static final String REMOTE_SERVICE_SOCKET_URL = "https://socket.vendor.example/";

  public static final String UPDATE_REGIME_URL = "https://firmware.vendor.example/firmware/update-regime-v2.json";
}
