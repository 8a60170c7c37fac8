/*
 * Supplies the saved arguments for a NavHostFragment. It stores the fragment's integer field under
 * the graphId key when that value is non-zero, and otherwise returns the shared empty bundle.
 */
package unnamed;

import android.os.Bundle;

import androidx.navigation.fragment.NavHostFragment;

import kotlin.Pair;

public final class NavHostArgumentsProvider implements Registry.ArgumentsProvider {
    public final NavHostFragment navHostFragment;

    public NavHostArgumentsProvider(NavHostFragment navHostFragment) {
        this.navHostFragment = navHostFragment;
    }

    @Override
    public final Bundle provideArguments() {
        int graphId = navHostFragment.c;
        // Zero is treated as "nothing to save", so no key is written.
        if (graphId != 0) {
            Pair[] pairs = new Pair[]{new Pair<>("android-support-nav:fragment:graphId", graphId)};
            return ModelMappersKt.toBundle(pairs);
        }
        // Bundle.EMPTY is a shared, immutable instance, so callers must not add to it.
        Bundle bundle = Bundle.EMPTY;
        bundle.getClass();
        return bundle;
    }
}
