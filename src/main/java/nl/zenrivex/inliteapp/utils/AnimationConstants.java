/*
 * Asset file names for animations, kept as shared constants so callers use identical names.
 */
package nl.zenrivex.inliteapp.utils;

public class AnimationConstants {
    public static final String FILE_CONNECTION_SPINNER =  "connection_spinner.json";
    public static final String UPDATE_TRANSFORMER = "update_transformer_image.json";
    public static final String FILE_CHECK =  "check.json";
}
