package unnamed;

import java.util.Map;

import kotlin.Pair;

public final class MapFactory implements Mapper {
    /**
     * Builds a map holding exactly the one given entry.
     */
    public static Map toMap(String key, String value) {
        Pair<String, String> pair = new Pair<>(key, value);
        return MapUtils.mapOf(pair);
    }

    @Override
    public NavEvent map(Object obj) {
        throw null;
    }
}
