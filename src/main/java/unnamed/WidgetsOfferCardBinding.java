/*
 * Binds the widgets offer card layout. Each inflate overload inflates the layout and passes the
 * root to bind, which finds the close button and wraps it with the root. A caller either inflates
 * through this class or calls bind on a view it has already inflated.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrelix.second.phone.R;
import com.google.android.material.card.MaterialCardView;

/**
 * View binding for the widgets_offer_card layout. Every child view is looked up once in bind(),
 * so the fields are never null.
 */
public final class WidgetsOfferCardBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final ImageView closeButton;

  public WidgetsOfferCardBinding(@NonNull MaterialCardView rootView, @NonNull ImageView closeButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetsOfferCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetsOfferCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is always inflated unattached and added by hand afterwards, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.widgets_offer_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated widgets_offer_card view. Throws NullPointerException naming the first
   * required view that is missing.
   */
  @NonNull
  public static WidgetsOfferCardBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a missing view skip the return and jump to the shared error path,
    // with id still holding the id that was searched for.
    missingId: {
      id = R.id.ivCloseOffer;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // The root is cast to MaterialCardView, so bind expects the card itself as the root; any
      // other root type throws ClassCastException.
      return new WidgetsOfferCardBinding((MaterialCardView) rootView, closeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
