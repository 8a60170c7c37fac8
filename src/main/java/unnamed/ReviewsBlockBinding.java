package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.belrelix.second.phone.feature.subscription.ui.subs.ReviewsBlockView;
import com.zhpan.indicator.IndicatorView;

public final class ReviewsBlockBinding implements ViewBinding {

    /**
     * All three views are required to be non-null.
     */
    public ReviewsBlockBinding(@NonNull ReviewsBlockView reviewsBlockView, @NonNull IndicatorView indicatorView, @NonNull ViewPager2 viewPager2) {
        this.reviewsBlock = reviewsBlockView;
        this.indicator = indicatorView;
        this.viewPager = viewPager2;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.reviewsBlock;
    }

    @NonNull
    public final ReviewsBlockView reviewsBlock;
    @NonNull
    public final IndicatorView indicator;
    @NonNull
    public final ViewPager2 viewPager;
}
