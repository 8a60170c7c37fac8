/*
 * Supplier that, on each invoke, looks up four categories in the owner's catalog and returns them
 * as a fixed-size list in FIRST, SECOND, THIRD, FOURTH order, fetching the catalog anew for every
 * lookup.
 */
package unnamed;

import java.util.Arrays;

import kotlin.jvm.functions.Function0;

public final class ActivityItemsSupplier implements Function0 {
    public final CategoryMapper owner;

    public ActivityItemsSupplier(CategoryMapper owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        return Arrays.asList(new ItemCollection[]{owner.getCatalog().find(CategoryNames.FIRST), owner.getCatalog().find(CategoryNames.SECOND), owner.getCatalog().find(CategoryNames.THIRD), owner.getCatalog().find(CategoryNames.FOURTH)});
    }
}
