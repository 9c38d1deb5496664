/*
 * String helpers. concat follows Java string concatenation, so concat(null, "a") gives "nulla".
 */
package util.text;

public final class StringUtils {
    public static String concat(String a, String b) {
        return a + b;
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }
}
