package unnamed;

import java.util.Map;

import kotlin.Pair;

public final class MapFactory implements Mapper {
    /**
     * Builds a map holding exactly the one given entry.
     */
    public static Map toMap(String key, String value) {
        Pair<String, String> pair = new Pair<>(key, value);
        return kotlin.collections.MapsKt.mapOf(pair);
    }

    /** The name the reCAPTCHA worker builds its one-entry event parameters by. */
    public static Map<String, String> singleEntryMap(String key, String value) {
        return toMap(key, value);
    }

    @Override
    public NavEvent map(Object obj) {
        throw null;
    }
}
