/*
 * Creates a new, empty HashMap wrapped so every map call locks on the returned wrapper.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class SynchronizedMaps {
    public static Map create() {
        return Collections.synchronizedMap(new HashMap<>());
    }
}
