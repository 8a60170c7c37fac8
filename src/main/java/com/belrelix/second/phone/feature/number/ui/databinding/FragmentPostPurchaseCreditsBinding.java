/*
 * Inflates the fragment_post_purchase_credits layout, or wraps a view already inflated from it,
 * and holds its root ConstraintLayout with one MaterialButton and three TextViews found by id.
 * Both inflate overloads end in bind, which finds each child before it calls the constructor, so a
 * binding that comes from bind is either complete or never made. Every field is final and set
 * once, so a binding stays tied to the one view tree it was built from.
 */
package com.belrelix.second.phone.feature.number.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrelix.second.phone.R;
import com.google.android.material.button.MaterialButton;

/**
 * View binding for the fragment_post_purchase_credits layout. Every child view is looked up once in bind(),
 * so the fields are never null.
 */
public final class FragmentPostPurchaseCreditsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnWatchAd;

  @NonNull
  public final TextView tvCreditsAmount;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvSubtitle;

  /**
   * Stores the views as given and neither looks anything up nor checks them; only bind makes sure
   * they were all found under the same root.
   */
  public FragmentPostPurchaseCreditsBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnWatchAd, @NonNull TextView tvCreditsAmount, @NonNull TextView tvSkip, @NonNull TextView tvSubtitle) {
    this.rootView = rootView;
    this.btnWatchAd = btnWatchAd;
    this.tvCreditsAmount = tvCreditsAmount;
    this.tvSkip = tvSkip;
    this.tvSubtitle = tvSubtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPostPurchaseCreditsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root takes no layout params from a container and stays
    // unattached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostPurchaseCreditsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_post_purchase_credits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated fragment_post_purchase_credits view. Throws NullPointerException naming the first
   * required view that is missing.
   */
  @NonNull
  public static FragmentPostPurchaseCreditsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups run in this order and id keeps the last one tried, so if tvSkip and tvSubtitle
      // are both absent, the error names tvSkip and tvSubtitle is never searched.
      id = R.id.btnWatchAd;
      MaterialButton btnWatchAd = ViewBindings.findChildViewById(rootView, id);
      if (btnWatchAd == null) {
        break missingId;
      }

      id = R.id.tvCreditsAmount;
      TextView tvCreditsAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditsAmount == null) {
        break missingId;
      }

      id = R.id.tvSkip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      return new FragmentPostPurchaseCreditsBinding((ConstraintLayout) rootView, btnWatchAd, tvCreditsAmount, tvSkip, tvSubtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
