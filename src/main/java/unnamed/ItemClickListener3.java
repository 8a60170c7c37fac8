package unnamed;

import android.view.View;

public final class ItemClickListener3 implements View.OnClickListener {
    public final BannerType item;
    public final ResultListenerFragment viewModel;

    public ItemClickListener3(ResultListenerFragment resultListenerFragment, BannerType bannerType) {
        this.viewModel = resultListenerFragment;
        this.item = bannerType;
    }

    @Override
    public final void onClick(View view) {
        ResultListenerFragment resultListenerFragment = this.viewModel;
        BannerType bannerType = this.item;
        resultListenerFragment.getViewModel2().closeInAppBanner(bannerType);
    }
}
