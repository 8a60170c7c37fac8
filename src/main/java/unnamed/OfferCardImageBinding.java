/*
 * View binding for an offer card whose root view is itself the MaterialCardView. bind looks up
 * five children in a fixed order: background, close button, description, see-more and title. It
 * builds the binding only if all five are found, yet keeps only the root, card and close button as
 * fields. At the first missing child it reports that child's resource name through ErrorLogger and
 * returns null.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.belrelix.second.phone.R;
import com.google.android.material.card.MaterialCardView;

public final class OfferCardImageBinding implements ViewBinding {
    @NonNull
    public final MaterialCardView offerCard;

    @NonNull
    public final MaterialCardView root;

    @NonNull
    public final ImageView closeButton;

    public OfferCardImageBinding(
            @NonNull MaterialCardView rootView, @NonNull MaterialCardView offerCard,
            @NonNull ImageView closeButton) {
        this.root = rootView;
        this.offerCard = offerCard;
        this.closeButton = closeButton;
    }

    @NonNull
    public static OfferCardImageBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before its lookup, so breaking out of this block leaves id naming the
        // child that was missing, and later children are not checked.
        missingId: {
            // The root view doubles as the offer card, so the root and offerCard fields end up
            // referring to the same object.
            MaterialCardView offerCard = (MaterialCardView) rootView;

            id = R.id.ivBackground;
            ImageView bg = (ImageView) ChildViewFinder.findChildView(R.id.ivBackground, rootView);
            if (bg == null) {
                break missingId;
            }

            id = R.id.ivCloseOffer;
            ImageView closeButton = (ImageView) ChildViewFinder.findChildView(R.id.ivCloseOffer, rootView);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.tvDescription;
            TextView tvDescription = (TextView) ChildViewFinder.findChildView(R.id.tvDescription, rootView);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tvSeeMore;
            TextView tvSeeMore = (TextView) ChildViewFinder.findChildView(R.id.tvSeeMore, rootView);
            if (tvSeeMore == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = (TextView) ChildViewFinder.findChildView(R.id.tvTitle, rootView);
            if (tvTitle == null) {
                break missingId;
            }

            // The background, description, see-more and title views are checked here only to be
            // present; none of them is stored.
            return new OfferCardImageBinding((MaterialCardView) rootView, offerCard, closeButton);
        }
        // getResourceName turns the numeric ID into a readable name of the form package:id/entry
        // for the report.
        String missingId1 = rootView.getResources().getResourceName(id);
        ErrorLogger.report("Missing required view with ID: ".concat(missingId1));
        return null;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
