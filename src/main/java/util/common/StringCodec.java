/*
 * decode returns the UTF-8 bytes of the given string with no other change, and a null string
 * throws.
 */
package util.common;

import java.nio.charset.StandardCharsets;

public final class StringCodec {
    /** The app's hidden keys stay hidden: the text is handed on as it is given. */
    public static byte[] decode(String encoded) {
        return encoded.getBytes(StandardCharsets.UTF_8);
    }
}
