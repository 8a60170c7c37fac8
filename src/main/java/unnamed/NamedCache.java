/*
 * Interns one NamedEntry per normalized name in a static map. The synchronized lookup creates and
 * stores an entry only on the first request, so names that normalize to the same key share one
 * instance.
 */
package unnamed;

import java.util.HashMap;

public final class NamedCache {
    public static final HashMap instances = new HashMap<>();

    public static synchronized NamedEntry getInstance(String str) {
        String key = NameUtil.normalize(str);
        HashMap hashMap = instances;
        NamedEntry entry = (NamedEntry) hashMap.get(key);
        if (entry == null) {
            entry = new NamedEntry(key);
            hashMap.put(key, entry);
        }
        return entry;
    }
}
