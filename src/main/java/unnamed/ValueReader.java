/*
 * Reads one V from a JsonReader, given a float scale.
 */
package unnamed;

import java.io.IOException;

public interface ValueReader<V> {
    V readValue(JsonReader reader, float scale) throws IOException;
}
