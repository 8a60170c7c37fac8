/*
 * A ListRegistry operation that empties the list given to apply; any other argument type fails the
 * cast.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.List;

public final class ListClearer implements ListRegistry.ListOperation {

    @Override
    public final void apply(@NonNull Object list) {
        ((List)list).clear();
    }
}
