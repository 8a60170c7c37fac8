/*
 * Message helpers. One appends a throwable's message to a builder and returns the full text. The
 * other always throws an IOException whose message joins a prefix and three values, keeping the
 * cause.
 */
package unnamed;

import java.io.IOException;

public final class IoExceptionUtils {
    public static String appendMessage(Throwable t, StringBuilder sb) {
        sb.append(t.getMessage());
        return sb.toString();
    }

    public static void throwIoException(String prefix, Object first, Object second, Object third, Throwable cause) throws IOException {
        throw new IOException(new StringBuilder(prefix).append(first).append(second).append(third).toString(), cause);
    }
}
