/*
 * Gives typed access to the fragment_settings layout, including one child that is wrapped in a
 * nested binding rather than stored as a view. inflate builds the tree and passes it to bind,
 * which looks up each child by id in order and throws on the first one not found. The
 * progressIndicator child is cast to FrameLayout and handed to a TopBottomFrameBinding, so callers
 * reach it through that object. A binding object exists only when every lookup succeeded.
 */
package com.belrelix.second.phone.feature.voicemail.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrelix.second.phone.R;
import com.belrelix.second.phone.core.ui.view.title.TitleBarView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import unnamed.TopBottomFrameBinding;

/**
 * View binding for the fragment_settings layout. Every child view is looked up once in bind(),
 * so the fields are never null.
 */
public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flSwitchContainer;

  @NonNull
  public final RecyclerView rvGreetingsList;

  @NonNull
  public final SwitchMaterial swVoicemailEnable;

  @NonNull
  public final TitleBarView vTitleBar;

  /**
   * Holds a binding object, not a view; bind builds it from the FrameLayout found under
   * R.id.progressIndicator.
   */
  @NonNull
  public final TopBottomFrameBinding progressIndicator;

  @NonNull
  public final TextView tvVoicemailEnabled;

  /**
   * Only stores references; the found-and-typed guarantee comes from bind.
   */
  public FragmentSettingsBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flSwitchContainer, @NonNull RecyclerView rvGreetingsList, @NonNull SwitchMaterial swVoicemailEnable, @NonNull TitleBarView vTitleBar, @NonNull TopBottomFrameBinding progressIndicator, @NonNull TextView tvVoicemailEnabled) {
    this.rootView = rootView;
    this.flSwitchContainer = flSwitchContainer;
    this.rvGreetingsList = rvGreetingsList;
    this.swVoicemailEnable = swVoicemailEnable;
    this.vTitleBar = vTitleBar;
    this.progressIndicator = progressIndicator;
    this.tvVoicemailEnabled = tvVoicemailEnabled;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent supplies layout params only; attaching happens in the next step when requested, and
    // then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated fragment_settings view. Throws NullPointerException naming the first
   * required view that is missing.
   */
  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order; for example, if rvGreetingsList and tvVoicemailEnabled are
    // both missing, the message names rvGreetingsList and the later lookups never run.
    missingId: {
      id = R.id.flSwitchContainer;
      FrameLayout flSwitchContainer = ViewBindings.findChildViewById(rootView, id);
      if (flSwitchContainer == null) {
        break missingId;
      }

      id = R.id.rvGreetingsList;
      RecyclerView rvGreetingsList = ViewBindings.findChildViewById(rootView, id);
      if (rvGreetingsList == null) {
        break missingId;
      }

      id = R.id.swVoicemailEnable;
      SwitchMaterial swVoicemailEnable = ViewBindings.findChildViewById(rootView, id);
      if (swVoicemailEnable == null) {
        break missingId;
      }

      id = R.id.vTitleBar;
      TitleBarView vTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (vTitleBar == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      // Looked up as a plain View first, so the null check happens before the FrameLayout cast.
      View progressIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicatorView == null) {
        break missingId;
      }
      // Throws ClassCastException, not the missing-view NullPointerException, when a view with
      // this id exists but is not a FrameLayout.
      FrameLayout progressIndicatorFrame = (FrameLayout) progressIndicatorView;
      // The same frame is passed for both constructor arguments.
      TopBottomFrameBinding progressIndicator = new TopBottomFrameBinding(progressIndicatorFrame, progressIndicatorFrame);

      // Checked after the nested binding is built, so a missing tvVoicemailEnabled is still
      // reported under its own id.
      id = R.id.tvVoicemailEnabled;
      TextView tvVoicemailEnabled = ViewBindings.findChildViewById(rootView, id);
      if (tvVoicemailEnabled == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root of any other type throws
      // ClassCastException.
      return new FragmentSettingsBinding((ConstraintLayout) rootView, flSwitchContainer, rvGreetingsList, swVoicemailEnable, vTitleBar, progressIndicator, tvVoicemailEnabled);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
