/*
 * Multimap whose map view is the backing map given at construction, returned as the same object.
 * Both fields are transient, so default Java serialization skips them.
 */
package unnamed;

import java.io.Serializable;
import java.util.Map;

public class SerializedMapView<K, V> extends AbstractMultimap<K, V> implements Serializable {
    public final transient BackingMap map;
    public final transient int size;

    public SerializedMapView(BackingMap backingMap, int size) {
        super(0);
        this.map = backingMap;
        this.size = size;
    }

    @Override
    public Map asMap() {
        return map;
    }
}
