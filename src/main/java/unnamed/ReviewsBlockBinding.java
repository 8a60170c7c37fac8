/*
 * View binding for the reviews block, whose root view is the ReviewsBlockView itself, holding a
 * page indicator and a ViewPager2. bind() looks up both children by id and builds the binding only
 * when it finds both.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.belrelix.second.phone.R;
import com.belrelix.second.phone.feature.subscription.ui.subs.ReviewsBlockView;
import com.zhpan.indicator.IndicatorView;

public final class ReviewsBlockBinding implements ViewBinding {

    public ReviewsBlockBinding(@NonNull ReviewsBlockView reviewsBlockView, @NonNull IndicatorView indicatorView, @NonNull ViewPager2 viewPager2) {
        this.reviewsBlock = reviewsBlockView;
        this.vIndicator = indicatorView;
        this.vpReviews = viewPager2;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.reviewsBlock;
    }

    @NonNull
    public final ReviewsBlockView reviewsBlock;
    @NonNull
    public final IndicatorView vIndicator;
    @NonNull
    public final ViewPager2 vpReviews;

    /**
     * Binds the inflated layout. Throws NullPointerException naming the first required view that
     * is missing.
     */
    @NonNull
    public static ReviewsBlockBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block while id still holds the id that was not
        // found.
        missingId: {
            id = R.id.vIndicator;
            IndicatorView vIndicator = ViewBindings.findChildViewById(rootView, id);
            if (vIndicator == null) {
                break missingId;
            }

            id = R.id.vpReviews;
            ViewPager2 vpReviews = ViewBindings.findChildViewById(rootView, id);
            if (vpReviews == null) {
                break missingId;
            }

            // The root must itself be a ReviewsBlockView, or this cast throws ClassCastException.
            return new ReviewsBlockBinding((ReviewsBlockView) rootView, vIndicator, vpReviews);
        }
        // getResourceName returns the full package:type/entry name, so a missing pager produces a
        // message ending in its id/vpReviews entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
