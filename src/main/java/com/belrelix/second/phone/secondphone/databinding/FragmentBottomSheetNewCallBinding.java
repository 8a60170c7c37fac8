/*
 * Holds the views of the new-call bottom sheet: inflate builds fragment_bottom_sheet_new_call and
 * bind looks up its eight views in a fixed order, from the background container through the call
 * button, contacts list and keyboard to the call-rates group and text. The first absent view stops
 * the lookups and throws; otherwise the found views and the ConstraintLayout root go to the
 * constructor, whose fields callers then read.
 */
package com.belrelix.second.phone.secondphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrelix.second.phone.core.ui.view.BottomSheetKeyboardView;
import com.belrelix.second.phone.core.ui.view.title.TitleBarNumberView;
import com.belrelix.second.phone.secondphone.R;
import com.google.android.material.button.MaterialButton;

/**
 * View binding for the fragment_bottom_sheet_new_call layout. Every child view is looked up once in bind(),
 * so the fields are never null.
 */
public final class FragmentBottomSheetNewCallBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View backgroundContainer;

  @NonNull
  public final MaterialButton btnCall;

  @NonNull
  public final RecyclerView contactsList;

  @NonNull
  public final ImageView ivCountry;

  @NonNull
  public final TitleBarNumberView lytTitleBar;

  @NonNull
  public final BottomSheetKeyboardView vKeyboard;

  @NonNull
  public final Group callRatesGroup;

  @NonNull
  public final TextView callRatesText;

  /**
   * Takes the nine views in bind's order, root first; passing them directly bypasses bind's
   * existence checks.
   */
  public FragmentBottomSheetNewCallBinding(@NonNull ConstraintLayout rootView, @NonNull View backgroundContainer, @NonNull MaterialButton btnCall, @NonNull RecyclerView contactsList, @NonNull ImageView ivCountry, @NonNull TitleBarNumberView lytTitleBar, @NonNull BottomSheetKeyboardView vKeyboard, @NonNull Group callRatesGroup, @NonNull TextView callRatesText) {
    this.rootView = rootView;
    this.backgroundContainer = backgroundContainer;
    this.btnCall = btnCall;
    this.contactsList = contactsList;
    this.ivCountry = ivCountry;
    this.lytTitleBar = lytTitleBar;
    this.vKeyboard = vKeyboard;
    this.callRatesGroup = callRatesGroup;
    this.callRatesText = callRatesText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomSheetNewCallBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without parent layout params, and attachToParent false keeps
    // that null parent from being touched.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomSheetNewCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false returns the sheet's own root rather than the parent, which
    // bind needs; the optional attach follows by hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_bottom_sheet_new_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated fragment_bottom_sheet_new_call view. Throws NullPointerException naming the first
   * required view that is missing.
   */
  @NonNull
  public static FragmentBottomSheetNewCallBinding bind(@NonNull View rootView) {
    int id;
    // Each step records the id before searching, so a break leaves id naming the view that was not
    // found; the label lets one exit path serve all eight lookups.
    missingId: {
      id = R.id.backgroundContainer;
      View backgroundContainer = ViewBindings.findChildViewById(rootView, id);
      if (backgroundContainer == null) {
        break missingId;
      }

      id = R.id.btnCall;
      MaterialButton btnCall = ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.contactsList;
      RecyclerView contactsList = ViewBindings.findChildViewById(rootView, id);
      if (contactsList == null) {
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

      id = R.id.callRatesGroup;
      // Group is a ConstraintLayout helper and a View subclass, so it is found by id like the
      // other views.
      Group callRatesGroup = ViewBindings.findChildViewById(rootView, id);
      if (callRatesGroup == null) {
        break missingId;
      }

      id = R.id.callRatesText;
      TextView callRatesText = ViewBindings.findChildViewById(rootView, id);
      if (callRatesText == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast fails with ClassCastException if
      // the layout's root is not a ConstraintLayout.
      return new FragmentBottomSheetNewCallBinding((ConstraintLayout) rootView, backgroundContainer, btnCall, contactsList, ivCountry, lytTitleBar, vKeyboard, callRatesGroup, callRatesText);
    }
    // With callRatesText absent but the rest present, id is R.id.callRatesText and the message
    // ends in its id/callRatesText resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
