/*
 * Supplies a new empty LinkedHashSet, which keeps insertion order, on each call.
 */
package unnamed;

import java.util.LinkedHashSet;

public final class LinkedHashSetSupplier implements Supplier {
    @Override
    public final Object get() {
        return new LinkedHashSet();
    }
}
