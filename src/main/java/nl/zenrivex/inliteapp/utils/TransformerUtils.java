/*
 * Generates random alphanumeric strings, including 16-character transformer passwords, and checks
 * that a share code is exactly six digits.
 */
package nl.zenrivex.inliteapp.utils;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

public class TransformerUtils {

    public static final int MAX_NAME_LENGTH = 16;
    private static final int SHARE_CODE_LENGTH = 6;
    private static final int PASSWORD_LENGTH = 16;
    /**
     * 62 characters, so each SecureRandom pick is uniform and a 16-character password carries
     * about 95 bits.
     */
    private static final String RANDOM_CHARS =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

    public static String generateTransformerPassword() {
        return generateRandomChars(PASSWORD_LENGTH);
    }

    public static String generateRandomString(int length) {
        return generateRandomChars(length);
    }

    /**
     * Picks the given number of alphanumeric characters using SecureRandom.
     */
    private static String generateRandomChars(int arrayLength) {
        SecureRandom random = new SecureRandom();
        StringBuilder builder = new StringBuilder(arrayLength);
        for (int i = 0; i < arrayLength; i++) {
            builder.append(RANDOM_CHARS.charAt(random.nextInt(RANDOM_CHARS.length())));
        }
        return builder.toString();
    }

    public static boolean validateShareCode(String shareText) {
        // Both conditions are needed: "012345" passes, while "12345" and "12a456" fail. A null
        // argument throws NullPointerException.
        return shareText.length() == SHARE_CODE_LENGTH && shareText.matches("[0-9]+");
    }
}
