/*
 * Builds a CallsAdapter for a RecentCallsFragment with five handlers bound to view-model methods.
 * Item and info clicks go to the fragment's RecentCallsViewModel. Delete, ad revenue and
 * inline-ad-shown events go to its CallsViewModel. Each handler receives a number, the receiver,
 * its class, the method name and that method's signature string.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class RecentCallsAdapterFactory implements Function0 {

    public final RecentCallsFragment presenter;

    @Override
    public final Object invoke() {
        DelegatedProperty<Object>[] delegatedProperties = RecentCallsFragment.delegatedProperties;
        RecentCallsFragment fragment;
        // fragment is assigned inside the first handler's arguments and reused for the rest. The
        // leading 1 or 0 matches the parameter count in each signature: "()V" takes none, while
        // the others take one CallItemUi or one double.
        return new CallsAdapter(new RecentCallsFragment.CallItemHandler(1, (fragment = presenter).getViewModel(), RecentCallsViewModel.class, "onItemClicked", "onItemClicked(Lcom/belrelix/second/phone/secondphone/view/fragment/recent/tabs/CallItemUi;)V", 0), new RecentCallsFragment.CallItemLaunchHandler(1, fragment.getViewModel(), RecentCallsViewModel.class, "onInfoClicked", "onInfoClicked(Lcom/belrelix/second/phone/secondphone/view/fragment/recent/tabs/CallItemUi;)V", 0), new RecentCallsFragment.DeleteCallAlertHandler(1, fragment.getCallsViewModel(), CallsViewModel.class, "onDeleteCallClicked", "onDeleteCallClicked(Lcom/belrelix/second/phone/secondphone/view/fragment/recent/tabs/CallItemUi;)V", 0), new RecentCallsFragment.BannerInlineHandler(1, fragment.getCallsViewModel(), CallsViewModel.class, "onAdRevenueCollected", "onAdRevenueCollected(D)V", 0), new RecentCallsFragment.ReloadHandler(0, fragment.getCallsViewModel(), CallsViewModel.class, "onInlineAdShown", "onInlineAdShown()V", 0));
    }

    public RecentCallsAdapterFactory(RecentCallsFragment fragment) {
        this.presenter = fragment;
    }
}
