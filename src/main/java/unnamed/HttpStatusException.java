/*
 * An IOException whose message ends with the status code, e.g. "Not found" with 404 gives "Not
 * found, status code: 404"; the cause may be null.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.io.IOException;

public final class HttpStatusException extends IOException {
    public HttpStatusException(String message, int statusCode, @Nullable IOException cause) {
        super(message + ", status code: " + statusCode, cause);
    }
}
