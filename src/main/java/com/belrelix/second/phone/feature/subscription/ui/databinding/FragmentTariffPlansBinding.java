/*
 * Inflates the fragment_tariff_plans layout, or wraps one already inflated, and holds its root
 * ConstraintLayout with thirteen children: two FrameLayouts, three ImageViews, seven TextViews and
 * a TitleBarView from the core UI package. Both inflate overloads reach bind, which searches for
 * the thirteen ids one after another and calls the constructor only when none is missing. The
 * fields, the constructor parameters and the lookups share one order, so adding or moving a view
 * means changing all three in step.
 */
package com.belrelix.second.phone.feature.subscription.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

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

  /**
   * fromFlag and the fields after it are found anywhere under the root, not necessarily inside
   * lytCountryFrom or lytCountryTo; the binding keeps no record of which container holds them.
   */
  @NonNull
  public final ImageView fromFlag;

  @NonNull
  public final TextView fromCountry;

  @NonNull
  public final ImageView toFlag;

  @NonNull
  public final TextView toCountry;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView inboundCalls;

  @NonNull
  public final TextView outboundCalls;

  @NonNull
  public final TextView outboundSms;

  @NonNull
  public final TextView outboundMms;

  /**
   * Fourteen parameters in field order with many repeated types. A swapped pair of TextViews or
   * ImageViews would compile and bind the wrong view, so any caller other than bind must keep this
   * order exactly.
   */
  public FragmentTariffPlansBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivConversion, @NonNull FrameLayout lytCountryFrom, @NonNull FrameLayout lytCountryTo, @NonNull TitleBarView vTitleBar, @NonNull ImageView fromFlag, @NonNull TextView fromCountry, @NonNull ImageView toFlag, @NonNull TextView toCountry, @NonNull TextView description, @NonNull TextView inboundCalls, @NonNull TextView outboundCalls, @NonNull TextView outboundSms, @NonNull TextView outboundMms) {
    this.rootView = rootView;
    this.ivConversion = ivConversion;
    this.lytCountryFrom = lytCountryFrom;
    this.lytCountryTo = lytCountryTo;
    this.vTitleBar = vTitleBar;
    this.fromFlag = fromFlag;
    this.fromCountry = fromCountry;
    this.toFlag = toFlag;
    this.toCountry = toCountry;
    this.description = description;
    this.inboundCalls = inboundCalls;
    this.outboundCalls = outboundCalls;
    this.outboundSms = outboundSms;
    this.outboundMms = outboundMms;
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
    // attachToRoot is false so that inflate returns the layout root itself. With a parent, that
    // root still gets layout params based on the parent. addView attaches it only when
    // attachToParent is true, which needs a non-null parent.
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
    // All thirteen lookups share this one labeled block; the first one that returns null ends the
    // search with id still naming it.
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

      // TitleBarView is a custom class, so the layout must declare that class or a subclass under
      // vTitleBar; otherwise the assignment throws ClassCastException.
      id = R.id.vTitleBar;
      TitleBarView vTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (vTitleBar == null) {
        break missingId;
      }

      id = R.id.fromFlag;
      ImageView fromFlag = ViewBindings.findChildViewById(rootView, id);
      if (fromFlag == null) {
        break missingId;
      }
      id = R.id.fromCountry;
      TextView fromCountry = ViewBindings.findChildViewById(rootView, id);
      if (fromCountry == null) {
        break missingId;
      }
      id = R.id.toFlag;
      ImageView toFlag = ViewBindings.findChildViewById(rootView, id);
      if (toFlag == null) {
        break missingId;
      }
      id = R.id.toCountry;
      TextView toCountry = ViewBindings.findChildViewById(rootView, id);
      if (toCountry == null) {
        break missingId;
      }
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }
      id = R.id.inboundCalls;
      TextView inboundCalls = ViewBindings.findChildViewById(rootView, id);
      if (inboundCalls == null) {
        break missingId;
      }
      id = R.id.outboundCalls;
      TextView outboundCalls = ViewBindings.findChildViewById(rootView, id);
      if (outboundCalls == null) {
        break missingId;
      }
      id = R.id.outboundSms;
      TextView outboundSms = ViewBindings.findChildViewById(rootView, id);
      if (outboundSms == null) {
        break missingId;
      }
      // This is the last lookup, and reaching the return below requires all thirteen ids to be
      // present. For example, a layout without outboundMms runs every other lookup and then fails
      // here.
      id = R.id.outboundMms;
      TextView outboundMms = ViewBindings.findChildViewById(rootView, id);
      if (outboundMms == null) {
        break missingId;
      }

      return new FragmentTariffPlansBinding((ConstraintLayout) rootView, ivConversion, lytCountryFrom, lytCountryTo, vTitleBar, fromFlag, fromCountry, toFlag, toCountry, description, inboundCalls, outboundCalls, outboundSms, outboundMms);
    }
    // id now holds the id of the first absent view. getResourceName turns it into package:id/name
    // form for the message, and throws Resources.NotFoundException itself if those resources do
    // not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
