/*
 * Iterates map entries from a wrapped iterator. Any entry whose value is a LazyValue is wrapped in
 * a LazyEntry, and every other entry passes through unchanged.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class EntryIterator implements Iterator {
    public final Iterator iterator;

    public EntryIterator(Iterator it) {
        this.iterator = it;
    }

    @Override
    public final boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override
    public final Object next() {
        Map.Entry entry = (Map.Entry) this.iterator.next();
        if (entry.getValue() instanceof LazyValue) {
            return new LazyEntry(entry);
        }
        return entry;
    }

    @Override
    public final void remove() {
        // Removal goes to the wrapped iterator, so it removes whatever that iterator returned
        // last.
        this.iterator.remove();
    }
}
