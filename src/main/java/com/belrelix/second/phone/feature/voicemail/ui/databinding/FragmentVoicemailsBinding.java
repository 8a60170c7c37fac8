/*
 * Gives typed access to the fragment_voicemails layout's root and five children. inflate builds
 * the tree, optionally attaches it, and then hands it to bind. bind finds each child by id in a
 * fixed order and stops at the first missing one with a NullPointerException naming it. The
 * constructor only stores references, so the no-null guarantee comes from bind.
 */
package com.belrelix.second.phone.feature.voicemail.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrelix.second.phone.R;
import com.belrelix.second.phone.core.ui.view.title.TitleBarView;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * View binding for the fragment_voicemails layout. Every child view is looked up once in bind(),
 * so the fields are never null.
 */
public final class FragmentVoicemailsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flSwitchContainer;

  @NonNull
  public final SwitchMaterial swVoicemailEnable;

  @NonNull
  public final TitleBarView vTitleBar;

  /**
   * A RecyclerView found by id; the binding sets neither an adapter nor a layout manager on it.
   */
  @NonNull
  public final RecyclerView voicemailList;

  @NonNull
  public final ImageView voicemailSettings;

  /**
   * Stores the views as given without checks; use bind or inflate to get the lookup guarantee.
   */
  public FragmentVoicemailsBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flSwitchContainer, @NonNull SwitchMaterial swVoicemailEnable, @NonNull TitleBarView vTitleBar, @NonNull RecyclerView voicemailList, @NonNull ImageView voicemailSettings) {
    this.rootView = rootView;
    this.flSwitchContainer = flSwitchContainer;
    this.swVoicemailEnable = swVoicemailEnable;
    this.vTitleBar = vTitleBar;
    this.voicemailList = voicemailList;
    this.voicemailSettings = voicemailSettings;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVoicemailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoicemailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for layout params; the root is added below only when attachToParent
    // is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_voicemails, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated fragment_voicemails view. Throws NullPointerException naming the first
   * required view that is missing.
   */
  @NonNull
  public static FragmentVoicemailsBinding bind(@NonNull View rootView) {
    int id;
    // For example, when only voicemailSettings is absent, four lookups pass, the fifth breaks out
    // with id equal to R.id.voicemailSettings, and the throw below names it.
    missingId: {
      id = R.id.flSwitchContainer;
      FrameLayout flSwitchContainer = ViewBindings.findChildViewById(rootView, id);
      if (flSwitchContainer == null) {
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

      id = R.id.voicemailList;
      // Assigning the generic result to a RecyclerView variable throws ClassCastException if a
      // different view type has this id.
      RecyclerView voicemailList = ViewBindings.findChildViewById(rootView, id);
      if (voicemailList == null) {
        break missingId;
      }

      id = R.id.voicemailSettings;
      ImageView voicemailSettings = ViewBindings.findChildViewById(rootView, id);
      if (voicemailSettings == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a different root type fails with
      // ClassCastException.
      return new FragmentVoicemailsBinding((ConstraintLayout) rootView, flSwitchContainer, swVoicemailEnable, vTitleBar, voicemailList, voicemailSettings);
    }
    // id still holds the failed lookup, so the message carries that view's package:id/name
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
