package json;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Digests {
    // Lowercase hex of the digest of the UTF-8 text; null when the algorithm is unknown.
    public static String hash(String text, String algorithm) {
        try {
            // Only the algorithm error is caught, so null text throws NullPointerException.
            byte[] digest = MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Each byte gives two digits: -1 prints ff and 10 prints 0a.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }
}
