/*
 * Wraps the fragment_recent_calls layout in typed references so callers read fields instead of
 * searching the tree. inflate creates the view tree from the layout resource and hands it to bind.
 * bind checks the two directly required children and then calls the three-argument constructor.
 * That constructor resolves the other six views itself and forwards all of them to the full
 * constructor. The fields are final, and getRoot returns the ConstraintLayout root that has to be
 * placed in a hierarchy for the views to appear.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrelix.second.phone.R;
import com.belrelix.second.phone.core.ui.view.EmptyStateView;

/**
 * View binding for the fragment_recent_calls layout. Every child view is looked up once in bind(),
 * so the fields are never null.
 */
public final class FragmentRecentCallsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EmptyStateView emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  /** The banner area above the list, holding the in-app banner and the three cards. */
  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final InAppBannerBinding inAppBanner;

  @NonNull
  public final OfferCardImageBinding offerCard2Binding;

  @NonNull
  public final OfferCardBinding offerCardBinding;

  @NonNull
  public final ThirdNumberBannerBinding thirdNumberBanner;

  @NonNull
  public final ProgressBar loadingView;

  /**
   * Fills the remaining six fields by calling findViewById on rootView. The four included sections
   * are passed to their own binding classes' bind methods, and contentView and loadingView are
   * cast to their widget types, so only emptyView and recyclerView are verified by bind before
   * this runs.
   */
  public FragmentRecentCallsBinding(@NonNull ConstraintLayout rootView, @NonNull EmptyStateView emptyView, @NonNull RecyclerView recyclerView) {
    this(rootView, emptyView, recyclerView,
        (LinearLayout) rootView.findViewById(R.id.contentView),
        InAppBannerBinding.bind(rootView.findViewById(R.id.inAppBanner)),
        OfferCardImageBinding.bind(rootView.findViewById(R.id.offerCard2Binding)),
        OfferCardBinding.bind(rootView.findViewById(R.id.offerCardBinding)),
        ThirdNumberBannerBinding.bind(rootView.findViewById(R.id.thirdNumberBanner)),
        (ProgressBar) rootView.findViewById(R.id.loadingView));
  }

  public FragmentRecentCallsBinding(@NonNull ConstraintLayout rootView, @NonNull EmptyStateView emptyView,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout contentView, @NonNull InAppBannerBinding inAppBanner,
      @NonNull OfferCardImageBinding offerCard2Binding, @NonNull OfferCardBinding offerCardBinding,
      @NonNull ThirdNumberBannerBinding thirdNumberBanner, @NonNull ProgressBar loadingView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.contentView = contentView;
    this.inAppBanner = inAppBanner;
    this.offerCard2Binding = offerCard2Binding;
    this.offerCardBinding = offerCardBinding;
    this.thirdNumberBanner = thirdNumberBanner;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecentCallsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecentCallsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the root receives layout params
    // generated by parent but is added by the next step. A true attachToParent therefore needs a
    // non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_recent_calls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated fragment_recent_calls view. Throws NullPointerException naming the first
   * required view that is missing.
   */
  @NonNull
  public static FragmentRecentCallsBinding bind(@NonNull View rootView) {
    // id always holds the identifier currently being searched, so when a lookup fails and the
    // labeled block is left, the exception names exactly that view. For example, with emptyView
    // present and recyclerView absent, id equals R.id.recyclerView at the break and the message
    // names recyclerView.
    int id;
    missingId: {
      id = R.id.emptyView;
      EmptyStateView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentRecentCallsBinding((ConstraintLayout) rootView, emptyView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
