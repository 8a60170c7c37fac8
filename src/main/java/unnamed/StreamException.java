/*
 * IOException subtype carrying only a message; no constructor takes a cause.
 */
package unnamed;

import java.io.IOException;

public final class StreamException extends IOException {
    public StreamException(String message) {
        super(message);
    }
}
