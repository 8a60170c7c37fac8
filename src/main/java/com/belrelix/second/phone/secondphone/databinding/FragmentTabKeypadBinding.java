/*
 * Holds the views of the keypad tab: inflate builds fragment_tab_keypad and bind finds the call
 * button, the country image, the number title bar and the keyboard view in that order, then builds
 * the binding around the ConstraintLayout root. An absent view ends bind with an exception, so no
 * partial binding is made.
 */
package com.belrelix.second.phone.secondphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrelix.second.phone.core.ui.view.BottomSheetKeyboardView;
import com.belrelix.second.phone.core.ui.view.title.TitleBarNumberView;
import com.belrelix.second.phone.secondphone.R;
import com.google.android.material.button.MaterialButton;

/**
 * View binding for the fragment_tab_keypad layout. Every child view is looked up once in bind(),
 * so the fields are never null.
 */
public final class FragmentTabKeypadBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCall;

  @NonNull
  public final ImageView ivCountry;

  @NonNull
  public final TitleBarNumberView lytTitleBar;

  @NonNull
  public final BottomSheetKeyboardView vKeyboard;

  /**
   * Stores the four views and the root as given; bind is where they are checked.
   */
  public FragmentTabKeypadBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnCall, @NonNull ImageView ivCountry, @NonNull TitleBarNumberView lytTitleBar, @NonNull BottomSheetKeyboardView vKeyboard) {
    this.rootView = rootView;
    this.btnCall = btnCall;
    this.ivCountry = ivCountry;
    this.lytTitleBar = lytTitleBar;
    this.vKeyboard = vKeyboard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabKeypadBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes have no parent to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabKeypadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflate returns the keypad root itself because attachToRoot is false, which is the view bind
    // expects; a true attachToParent then calls addView, so parent must not be null.
    View root = inflater.inflate(R.layout.fragment_tab_keypad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated fragment_tab_keypad view. Throws NullPointerException naming the first
   * required view that is missing.
   */
  @NonNull
  public static FragmentTabKeypadBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so the first failed lookup leaves its id behind and the later
    // lookups never run.
    missingId: {
      id = R.id.btnCall;
      MaterialButton btnCall = ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.ivCountry;
      ImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
        break missingId;
      }

      id = R.id.lytTitleBar;
      TitleBarNumberView lytTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (lytTitleBar == null) {
        break missingId;
      }

      id = R.id.vKeyboard;
      BottomSheetKeyboardView vKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (vKeyboard == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new FragmentTabKeypadBinding((ConstraintLayout) rootView, btnCall, ivCountry, lytTitleBar, vKeyboard);
    }
    // For instance, if btnCall and ivCountry exist but lytTitleBar does not, the message names the
    // package:id/lytTitleBar resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
