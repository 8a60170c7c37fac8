/*
 * Gives the keypad_call views as fields so callers need no id lookups. inflate() builds the view
 * tree and passes it to bind(), which looks up each required child in a fixed order and wraps the
 * root. getRoot() returns that root for setContentView or for adding to a parent.
 */
package com.belrelix.second.phone.secondphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrelix.second.phone.secondphone.R;

/**
 * View binding for the keypad_call layout. Every child view is looked up once in bind(),
 * so the fields are never null.
 */
public final class KeypadCallBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View chronometer;

  @NonNull
  public final TextView keypadEtNumber;

  @NonNull
  public final TextView textView39;

  @NonNull
  public final View toolbar;

  /**
   * Stores the views as given and does not check them; bind() is the path that confirms each view
   * exists before calling this.
   */
  public KeypadCallBinding(@NonNull ConstraintLayout rootView, @NonNull View chronometer, @NonNull TextView keypadEtNumber, @NonNull TextView textView39, @NonNull View toolbar) {
    this.rootView = rootView;
    this.chronometer = chronometer;
    this.keypadEtNumber = keypadEtNumber;
    this.textView39 = textView39;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeypadCallBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the XML root are not turned into LayoutParams, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeypadCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the parent build the root's LayoutParams
    // while attaching stays here. When attachToParent is true, parent must be non-null, or addView
    // throws.
    View root = inflater.inflate(R.layout.keypad_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated keypad_call view. Throws NullPointerException naming the first
   * required view that is missing.
   */
  @NonNull
  public static KeypadCallBinding bind(@NonNull View rootView) {
    // Each lookup stores its id here first, so when a break leaves the block, id holds the id
    // whose view was absent.
    int id;
    missingId: {
      id = R.id.chronometer;
      View chronometer = ViewBindings.findChildViewById(rootView, id);
      if (chronometer == null) {
        break missingId;
      }

      id = R.id.keypadEtNumber;
      TextView keypadEtNumber = ViewBindings.findChildViewById(rootView, id);
      if (keypadEtNumber == null) {
        break missingId;
      }

      id = R.id.textView39;
      TextView textView39 = ViewBindings.findChildViewById(rootView, id);
      if (textView39 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all four children exist. The cast requires the inflated root to be a
      // ConstraintLayout, or it throws ClassCastException.
      return new KeypadCallBinding((ConstraintLayout) rootView, chronometer, keypadEtNumber, textView39, toolbar);
    }
    // Example: chronometer is found but keypadEtNumber is absent, so id is R.id.keypadEtNumber and
    // the message ends with a name of the form package:id/keypadEtNumber.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
