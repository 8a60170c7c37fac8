/*
 * Holds a caller-supplied HashMap and shares one static empty byte sequence.
 */
package unnamed;

import java.util.HashMap;

public final class ByteStringCache {

    public final HashMap map;
    public static final ByteSequence EMPTY_BYTES = ByteSequence.from(new byte[0]);

    public ByteStringCache(HashMap map) {
        this.map = map;
    }
}
