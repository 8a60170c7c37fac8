/*
 * Click listener that starts a banner action on the home tab's view model for a fixed BannerType.
 */
package unnamed;

import android.view.View;

import com.belrelix.second.phone.secondphone.view.fragment.home.HomeTabFragment;

public final class ViewModelActionClickListener implements View.OnClickListener {
    public final HomeTabFragment fragment;
    public final BannerType bannerType;

    public ViewModelActionClickListener(HomeTabFragment homeTabFragment, BannerType bannerType) {
        this.fragment = homeTabFragment;
        this.bannerType = bannerType;
    }

    @Override
    public final void onClick(View view) {
        HomeTabViewModel viewModel = this.fragment.getViewModel();
        BannerType type = this.bannerType;
        BannerClickBlock action = new BannerClickBlock(null, viewModel, type);
        // Each click builds a new BannerClickBlock and launches a new HomeTabActionJob in the view
        // model's scope, so repeated clicks start separate jobs.
        CoroutineBuilders.launch(ViewModelScopes.getViewModelScope(viewModel), null, null, new HomeTabActionJob(viewModel, action, null), 3);
    }
}
