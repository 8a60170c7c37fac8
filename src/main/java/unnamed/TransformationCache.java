/*
 * For each ItemSpec, builds a ShapeMorphAnimation from its shape's item list and a key from its
 * keySource. Both are stored in lists presized to the item count. Index i in sources and keys
 * belongs to items.get(i).
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class TransformationCache {

    public final List<ItemSpec> items;
    public final ArrayList sources;
    public final ArrayList keys;

    public TransformationCache(List<ItemSpec> items) {
        this.items = items;
        this.sources = new ArrayList(items.size());
        this.keys = new ArrayList(items.size());
        for (int i = 0; i < items.size(); i++) {
            UnsafeAccessor accessor = items.get(i).shape;
            this.sources.add(new ShapeMorphAnimation((List) accessor.items));
            this.keys.add(items.get(i).keySource.createKey());
        }
    }
}
