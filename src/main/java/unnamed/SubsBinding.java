/*
 * Holds the root ConstraintLayout and three views of a subscription screen layout, and returns the
 * layout as the binding root.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belrelix.second.phone.feature.subscription.ui.subs.ReviewsBlockView;
import com.belrelix.second.phone.feature.subscription.ui.subs.SelectiveSubsBlockView;

public final class SubsBinding implements ViewBinding {

    /**
     * Returned by getRoot; the other three views are reached only through their own fields.
     */
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final ReviewsBlockView reviewsBlock;
    @NonNull
    public final SelectiveSubsBlockView selectiveSubsBlock;

    /**
     * Only stores the four views it is given; it performs no lookup or check of its own.
     */
    public SubsBinding(@NonNull ConstraintLayout rootView,
                       @NonNull ImageView logoImage,
                       @NonNull ReviewsBlockView reviewsBlock,
                       @NonNull SelectiveSubsBlockView selectiveSubsBlock) {
        this.rootView = rootView;
        this.logoImage = logoImage;
        this.reviewsBlock = reviewsBlock;
        this.selectiveSubsBlock = selectiveSubsBlock;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
