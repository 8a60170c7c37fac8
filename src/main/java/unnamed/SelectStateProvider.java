/*
 * Function0 that builds a fresh NewStateAdapter for the state-selection fragment on each invoke.
 * The adapter gets a PhoneNumberDiffCallback and a handler that asks the fragment's isSelected
 * about each SelectableItem.
 */
package unnamed;

import com.belrelix.second.phone.feature.number.ui.v2.state.NewSelectStateFragment;
import com.belrelix.second.phone.feature.number.ui.v2.state.NewSelectStateFragment$SelectStateHandler;

import kotlin.jvm.functions.Function0;

public final class SelectStateProvider implements Function0 {
    public final NewSelectStateFragment fragment;

    public SelectStateProvider(NewSelectStateFragment newSelectStateFragment) {
        this.fragment = newSelectStateFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        NewSelectStateFragment.Factory factory = NewSelectStateFragment.Companion;
        // The two strings name the method and its JVM descriptor: one SelectableItem argument and
        // a boolean (Z) result.
        return new NewStateAdapter(new NewSelectStateFragment$SelectStateHandler(1, this.fragment, NewSelectStateFragment.class, "isSelected", "isSelected(Lcom/belrelix/second/phone/core/ui/recycler/selection/SelectableItem;)Z", 0), new PhoneNumberDiffCallback());
    }
}
