/*
 * Holds the default network key as one shared string constant.
 */
package nl.zenrivex.inliteapp.utils.mesh;

public class Keys {
    public static final String DEFAULT_NETWORK_KEY = "NETWORK_KEY_PLACEHOLDER";
}
