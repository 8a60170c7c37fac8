/*
 * View binding for an offer card whose root is a MaterialCardView. bind checks that four child
 * views exist but stores only the close ImageView. If any child is missing, it reports the missing
 * resource name to ErrorLogger and returns null.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrelix.second.phone.R;
import com.google.android.material.card.MaterialCardView;

public final class OfferCardBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ImageView closeOfferView;

  public OfferCardBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardView, @NonNull ImageView closeOfferView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.closeOfferView = closeOfferView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferCardBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the ID that was
    // not found.
    missingId: {
      // A root that is not a MaterialCardView throws ClassCastException here instead of taking the
      // missing-view path.
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = R.id.ivCloseOffer;
      ImageView closeOfferView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivCloseOffer);
      if (closeOfferView == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      // The text views are looked up only to confirm they exist; the binding does not keep them.
      TextView tvDescription = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvDescription);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvSeeMore;
      TextView tvSeeMore = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvSeeMore);
      if (tvSeeMore == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is passed twice because the card view is itself the root.
      return new OfferCardBinding(cardView, cardView, closeOfferView);
    }
    // Turns the numeric ID into its resource name so the report is readable.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorLogger.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
