/*
 * A click listener that, on each click, asks the recent calls fragment for its calls view model
 * and launches a coroutine that opens the banner given at construction.
 */
package unnamed;

import android.view.View;

public final class ViewModelClickListener implements View.OnClickListener {
    public final BannerType item;
    public final RecentCallsFragment viewModel;

    public ViewModelClickListener(RecentCallsFragment recentCallsFragment, BannerType bannerType) {
        this.viewModel = recentCallsFragment;
        this.item = bannerType;
    }

    @Override
    public final void onClick(View view) {
        CallsTabViewModel callsViewModel = this.viewModel.getViewModel2();
        callsViewModel.getClass();
        BannerType bannerType = this.item;
        // The view model and the banner are both null-checked before the coroutine is launched.
        bannerType.getClass();
        callsViewModel.launchCoroutine(new CallsTabOpenInAppBannerContinuation(callsViewModel, null, bannerType));
    }
}
