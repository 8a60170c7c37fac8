package com.belrelix.second.phone.feature.subscription.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrelix.second.phone.R;
import com.belrelix.second.phone.core.ui.view.title.TitleBarView;

/**
 * View binding for the fragment_tariff_plans layout. Every child view is looked up once in bind(),
 * so the fields are never null.
 */
public final class FragmentTariffPlansBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivConversion;

  @NonNull
  public final FrameLayout lytCountryFrom;

  @NonNull
  public final FrameLayout lytCountryTo;

  @NonNull
  public final TitleBarView vTitleBar;

  public FragmentTariffPlansBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivConversion, @NonNull FrameLayout lytCountryFrom, @NonNull FrameLayout lytCountryTo, @NonNull TitleBarView vTitleBar) {
    this.rootView = rootView;
    this.ivConversion = ivConversion;
    this.lytCountryFrom = lytCountryFrom;
    this.lytCountryTo = lytCountryTo;
    this.vTitleBar = vTitleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTariffPlansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTariffPlansBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tariff_plans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated fragment_tariff_plans view. Throws NullPointerException naming the first
   * required view that is missing.
   */
  @NonNull
  public static FragmentTariffPlansBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivConversion;
      ImageView ivConversion = ViewBindings.findChildViewById(rootView, id);
      if (ivConversion == null) {
        break missingId;
      }

      id = R.id.lytCountryFrom;
      FrameLayout lytCountryFrom = ViewBindings.findChildViewById(rootView, id);
      if (lytCountryFrom == null) {
        break missingId;
      }

      id = R.id.lytCountryTo;
      FrameLayout lytCountryTo = ViewBindings.findChildViewById(rootView, id);
      if (lytCountryTo == null) {
        break missingId;
      }

      id = R.id.vTitleBar;
      TitleBarView vTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (vTitleBar == null) {
        break missingId;
      }

      return new FragmentTariffPlansBinding((ConstraintLayout) rootView, ivConversion, lytCountryFrom, lytCountryTo, vTitleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
