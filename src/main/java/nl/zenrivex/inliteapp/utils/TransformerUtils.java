package nl.zenrivex.inliteapp.utils;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

public class TransformerUtils {

    public static final int MAX_NAME_LENGTH = 16;
    private static final int SHARE_CODE_LENGTH = 6;
    private static final int PASSWORD_LENGTH = 16;

    public static String generateTransformerPassword() {
        return generateRandomChars(PASSWORD_LENGTH);
    }

    public static String generateRandomString(int length) {
        return generateRandomChars(length);
    }

    /**
     * Fills the given number of bytes from SecureRandom and decodes them as UTF-8.
     */
    private static String generateRandomChars(int arrayLength) {
        byte[] array = new byte[arrayLength];
        new SecureRandom().nextBytes(array);
        return new String(array, StandardCharsets.UTF_8);
    }

    /**
     * True only for exactly six ASCII digits, e.g. "012345". A null argument throws.
     */
    public static boolean validateShareCode(String shareText) {
        return shareText.length() == SHARE_CODE_LENGTH && shareText.matches("[0-9]+");
    }
}
