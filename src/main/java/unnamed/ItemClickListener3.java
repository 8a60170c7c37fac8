package unnamed;

import android.view.View;

public final class ItemClickListener3 implements View.OnClickListener {
    public final BannerType item;
    public final RecentCallsFragment viewModel;

    public ItemClickListener3(RecentCallsFragment resultListenerFragment, BannerType bannerType) {
        this.viewModel = resultListenerFragment;
        this.item = bannerType;
    }

    @Override
    public final void onClick(View view) {
        RecentCallsFragment resultListenerFragment = this.viewModel;
        BannerType bannerType = this.item;
        resultListenerFragment.getViewModel().closeInAppBanner(bannerType);
    }
}
