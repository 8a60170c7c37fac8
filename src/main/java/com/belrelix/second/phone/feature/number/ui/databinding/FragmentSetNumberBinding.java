/*
 * Inflates the fragment_set_number layout, or wraps one already inflated, and holds its root
 * ConstraintLayout with one MaterialButton, two ImageViews and eight TextViews. Both inflate
 * overloads funnel into bind, which looks up all eleven children in one fixed order and builds the
 * binding only if every lookup succeeds. The constructor takes the views in that same order, so a
 * new child has to be added to the fields, the constructor and bind together.
 */
package com.belrelix.second.phone.feature.number.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrelix.second.phone.R;
import com.google.android.material.button.MaterialButton;

/**
 * View binding for the fragment_set_number layout. Every child view is looked up once in bind(),
 * so the fields are never null.
 */
public final class FragmentSetNumberBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final TextView callsAndSms;

  @NonNull
  public final ImageView countryIcon;

  @NonNull
  public final TextView countryName;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView numberMessage;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView recorder;

  @NonNull
  public final TextView verification;

  @NonNull
  public final TextView voicemail;

  /**
   * There are twelve parameters and ten of them are TextView or ImageView, so swapped arguments of
   * the same type still compile; bind passes them in declaration order.
   */
  public FragmentSetNumberBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnContinue, @NonNull TextView callsAndSms, @NonNull ImageView countryIcon, @NonNull TextView countryName, @NonNull ImageView ivBack, @NonNull TextView numberMessage, @NonNull TextView tvSkip, @NonNull TextView number, @NonNull TextView recorder, @NonNull TextView verification, @NonNull TextView voicemail) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.callsAndSms = callsAndSms;
    this.countryIcon = countryIcon;
    this.countryName = countryName;
    this.ivBack = ivBack;
    this.numberMessage = numberMessage;
    this.tvSkip = tvSkip;
    this.number = number;
    this.recorder = recorder;
    this.verification = verification;
    this.voicemail = voicemail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is left unattached and has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_set_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated fragment_set_number view. Throws NullPointerException naming the first
   * required view that is missing.
   */
  @NonNull
  public static FragmentSetNumberBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one exit for all eleven checks. A null result breaks out with id
    // still set to the failing lookup, and only the return at the end leaves the block normally.
    missingId: {
      id = R.id.btnContinue;
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.callsAndSms;
      TextView callsAndSms = ViewBindings.findChildViewById(rootView, id);
      if (callsAndSms == null) {
        break missingId;
      }

      id = R.id.countryIcon;
      ImageView countryIcon = ViewBindings.findChildViewById(rootView, id);
      if (countryIcon == null) {
        break missingId;
      }

      // A lookup is reached only when every earlier one found its view. If countryName and
      // voicemail are both absent, only countryName is reported, and the lookups from ivBack on
      // never run.
      id = R.id.countryName;
      TextView countryName = ViewBindings.findChildViewById(rootView, id);
      if (countryName == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.numberMessage;
      TextView numberMessage = ViewBindings.findChildViewById(rootView, id);
      if (numberMessage == null) {
        break missingId;
      }

      id = R.id.tvSkip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.recorder;
      TextView recorder = ViewBindings.findChildViewById(rootView, id);
      if (recorder == null) {
        break missingId;
      }

      id = R.id.verification;
      TextView verification = ViewBindings.findChildViewById(rootView, id);
      if (verification == null) {
        break missingId;
      }

      id = R.id.voicemail;
      TextView voicemail = ViewBindings.findChildViewById(rootView, id);
      if (voicemail == null) {
        break missingId;
      }

      // Every local here is non-null because each null check above breaks out first. The root cast
      // needs the layout's top element to be a ConstraintLayout.
      return new FragmentSetNumberBinding((ConstraintLayout) rootView, btnContinue, callsAndSms, countryIcon, countryName, ivBack, numberMessage, tvSkip, number, recorder, verification, voicemail);
    }
    // Reached only through a break. The root view's resources supply the name, so the message
    // reads Missing required view with ID: followed by package:id/tvSkip when tvSkip was the first
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
