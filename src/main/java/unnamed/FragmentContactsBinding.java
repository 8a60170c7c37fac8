/*
 * Holds typed references to the contacts screen's views: a list, an empty-state block with a title
 * and a description, a search view, a progress indicator and four banner sub-layouts in a
 * container. Callers get an instance from an inflate overload, which inflates the layout and
 * passes its root to bind, or by calling bind on a view inflated elsewhere. bind checks each
 * required child in a fixed order. It either returns a binding with every field set or throws
 * before any instance exists, so no binding ever holds partial state. The banner fields are
 * themselves bindings built over the matching child view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrelix.second.phone.R;
import com.belrelix.second.phone.core.ui.view.SecondPhoneSearchView;

/**
 * View binding for the fragment_contacts layout. Every child view is looked up once in bind(),
 * so the fields are never null.
 */
public final class FragmentContactsBinding implements ViewBinding {
  /**
   * The layout root, cast in bind; getRoot returns this same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout lytEmpty;

  /**
   * A nested binding over the child view with this ID, built by OfferCardBinding.bind, so that
   * layout's own views are reached through this object.
   */
  @NonNull
  public final OfferCardBinding lytInAppAiNotesPromoBanner;

  @NonNull
  public final InAppBannerBinding lytInAppBanner;

  @NonNull
  public final FrameLayout lytInAppBannerContainer;

  @NonNull
  public final ThirdNumberBannerBinding lytInAppThirdNumberBanner;

  @NonNull
  public final OfferCardImageBinding lytInAppWidgetsBanner;

  /**
   * Unlike the other nested bindings, bind does not build this through a bind call; it passes the
   * child, cast to FrameLayout, as both constructor arguments.
   */
  @NonNull
  public final TopBottomFrameBinding progressIndicator;

  @NonNull
  public final RecyclerView rvContacts;

  @NonNull
  public final TextView tvEmptyDescription;

  @NonNull
  public final TextView tvEmptyTitle;

  @NonNull
  public final SecondPhoneSearchView vSearch;

  public FragmentContactsBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout lytEmpty, @NonNull OfferCardBinding lytInAppAiNotesPromoBanner, @NonNull InAppBannerBinding lytInAppBanner, @NonNull FrameLayout lytInAppBannerContainer, @NonNull ThirdNumberBannerBinding lytInAppThirdNumberBanner, @NonNull OfferCardImageBinding lytInAppWidgetsBanner, @NonNull TopBottomFrameBinding progressIndicator, @NonNull RecyclerView rvContacts, @NonNull TextView tvEmptyDescription, @NonNull TextView tvEmptyTitle, @NonNull SecondPhoneSearchView vSearch) {
    this.rootView = rootView;
    this.lytEmpty = lytEmpty;
    this.lytInAppAiNotesPromoBanner = lytInAppAiNotesPromoBanner;
    this.lytInAppBanner = lytInAppBanner;
    this.lytInAppBannerContainer = lytInAppBannerContainer;
    this.lytInAppThirdNumberBanner = lytInAppThirdNumberBanner;
    this.lytInAppWidgetsBanner = lytInAppWidgetsBanner;
    this.progressIndicator = progressIndicator;
    this.rvContacts = rvContacts;
    this.tvEmptyDescription = tvEmptyDescription;
    this.tvEmptyTitle = tvEmptyTitle;
    this.vSearch = vSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passes false here and attaches below, so a given parent only supplies layout params during
    // inflation; with attachToParent true the parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_contacts, parent, false);
    if (attachToParent) {
      // The root is attached before bind runs, so if a required child is missing the exception is
      // thrown while the root is already in the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated fragment_contacts view. Throws NullPointerException naming the first
   * required view that is missing.
   */
  @NonNull
  public static FragmentContactsBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up; a failed lookup breaks out with it still set, and that ID is
    // named in the error.
    int id;
    // A successful pass returns from inside this block, so the lines after it run only after a
    // break.
    missingId: {
      id = R.id.lytEmpty;
      // ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself,
      // and returns null when nothing matches.
      LinearLayout lytEmpty = ViewBindings.findChildViewById(rootView, id);
      if (lytEmpty == null) {
        break missingId;
      }

      id = R.id.lytInAppAiNotesPromoBanner;
      View lytInAppAiNotesPromoBannerView = ViewBindings.findChildViewById(rootView, id);
      if (lytInAppAiNotesPromoBannerView == null) {
        break missingId;
      }
      // Each nested binding is built only after its child view is found, so it never receives
      // null.
      OfferCardBinding lytInAppAiNotesPromoBanner = OfferCardBinding.bind(lytInAppAiNotesPromoBannerView);

      id = R.id.lytInAppBanner;
      View lytInAppBannerView = ViewBindings.findChildViewById(rootView, id);
      if (lytInAppBannerView == null) {
        break missingId;
      }
      InAppBannerBinding lytInAppBanner = InAppBannerBinding.bind(lytInAppBannerView);

      id = R.id.lytInAppBannerContainer;
      FrameLayout lytInAppBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (lytInAppBannerContainer == null) {
        break missingId;
      }

      id = R.id.lytInAppThirdNumberBanner;
      View lytInAppThirdNumberBannerView = ViewBindings.findChildViewById(rootView, id);
      if (lytInAppThirdNumberBannerView == null) {
        break missingId;
      }
      ThirdNumberBannerBinding lytInAppThirdNumberBanner = ThirdNumberBannerBinding.bind(lytInAppThirdNumberBannerView);

      id = R.id.lytInAppWidgetsBanner;
      View lytInAppWidgetsBannerView = ViewBindings.findChildViewById(rootView, id);
      if (lytInAppWidgetsBannerView == null) {
        break missingId;
      }
      OfferCardImageBinding lytInAppWidgetsBanner = OfferCardImageBinding.bind(lytInAppWidgetsBannerView);

      id = R.id.progressIndicator;
      View progressIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicatorView == null) {
        break missingId;
      }
      // The view at this ID must be a FrameLayout, or this cast throws ClassCastException instead
      // of the missing-view error.
      FrameLayout progressIndicatorFrame = (FrameLayout) progressIndicatorView;
      TopBottomFrameBinding progressIndicator = new TopBottomFrameBinding(progressIndicatorFrame, progressIndicatorFrame);

      id = R.id.rvContacts;
      RecyclerView rvContacts = ViewBindings.findChildViewById(rootView, id);
      if (rvContacts == null) {
        break missingId;
      }

      id = R.id.tvEmptyDescription;
      TextView tvEmptyDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyDescription == null) {
        break missingId;
      }

      id = R.id.tvEmptyTitle;
      TextView tvEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTitle == null) {
        break missingId;
      }

      id = R.id.vSearch;
      SecondPhoneSearchView vSearch = ViewBindings.findChildViewById(rootView, id);
      if (vSearch == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentContactsBinding((ConstraintLayout) rootView, lytEmpty, lytInAppAiNotesPromoBanner, lytInAppBanner, lytInAppBannerContainer, lytInAppThirdNumberBanner, lytInAppWidgetsBanner, progressIndicator, rvContacts, tvEmptyDescription, tvEmptyTitle, vSearch);
    }
    // getResourceName returns the full package:type/entry name and throws
    // Resources.NotFoundException for an ID with no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
