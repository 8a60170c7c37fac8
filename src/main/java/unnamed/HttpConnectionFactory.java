/*
 * Singleton whose flag is always true and which opens plain GET connections.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import org.jetbrains.annotations.NotNull;

public final class HttpConnectionFactory implements NullableFlagProvider {
    @NotNull
    public static final HttpConnectionFactory INSTANCE = new HttpConnectionFactory();

    @Override
    @NotNull
    public Boolean getFlag() {
        return true;
    }

    @NonNull
    public static HttpConnectionWrapper openConnection2(@NonNull String endpoint) throws IOException {
        // A malformed address throws MalformedURLException, which is an IOException; a non-HTTP
        // scheme fails this cast with ClassCastException.
        HttpURLConnection connection = (HttpURLConnection) new URL(endpoint).openConnection();
        connection.setRequestMethod("GET");
        // Connects before wrapping, so a network failure surfaces here as IOException and the
        // wrapper only receives a connected connection.
        connection.connect();
        return new HttpConnectionWrapper(connection);
    }
}
