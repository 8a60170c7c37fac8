/*
 * Handles a purchase result string: "result_ok" refreshes the view model's billing state source.
 * Any other string marks the purchase as no longer in progress.
 */
package unnamed;

import com.belrelix.second.phone.feature.subscription.ui.DynamicSubscriptionFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SubscriptionResultHandler implements Function1 {
    public final DynamicSubscriptionFragment fragment;

    public SubscriptionResultHandler(DynamicSubscriptionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o) {
        String str = (String) o;
        DynamicSubscriptionFragment.Companion companion = DynamicSubscriptionFragment.INSTANCE;
        // A null result throws NullPointerException here, before the view model is read.
        str.getClass();
        BaseDynamicSubscriptionViewModel viewModel = this.fragment.getViewModel2();
        if (str.equals("result_ok")) {
            viewModel.billingStateSource.refresh();
        } else {
            viewModel.setPurchaseInProgress(false);
        }
        return Unit.INSTANCE;
    }
}
