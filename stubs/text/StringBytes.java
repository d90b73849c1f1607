// Stand-in for a renamed Kotlin string helper (String.encodeToByteArray): the UTF-8 bytes of a string.
package text;

import java.nio.charset.StandardCharsets;

public final class StringBytes {
    private StringBytes() {
    }

    public static byte[] toByteArray(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }
}
