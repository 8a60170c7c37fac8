/*
 * Gives typed access to the dialog_edit_greetings_name layout's root and its four child views.
 * inflate builds the tree and passes it to bind, which finds each child by id in declaration
 * order. bind throws on the first child that is absent, so a constructed binding has every field
 * set.
 */
package com.belrelix.second.phone.feature.voicemail.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrelix.second.phone.R;
import com.google.android.material.button.MaterialButton;

/**
 * View binding for the dialog_edit_greetings_name layout. Every child view is looked up once in bind(),
 * so the fields are never null.
 */
public final class DialogEditGreetingsNameBinding implements ViewBinding {
  /**
   * Not looked up: bind casts the view it receives, so the layout's root must be a
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final EditText etGreetingNameInput;

  @NonNull
  public final ImageView ivClear;

  /**
   * Only stores the references; nothing here checks them, so the guarantee comes from bind.
   */
  public DialogEditGreetingsNameBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnContinue, @NonNull EditText etGreetingNameInput, @NonNull ImageView ivClear) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnContinue = btnContinue;
    this.etGreetingNameInput = etGreetingNameInput;
    this.ivClear = ivClear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditGreetingsNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditGreetingsNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root for that container
    // without adding it; the explicit addView below is the only attach.
    View root = inflater.inflate(R.layout.dialog_edit_greetings_name, parent, false);
    // A true flag with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated dialog_edit_greetings_name view. Throws NullPointerException naming the first
   * required view that is missing.
   */
  @NonNull
  public static DialogEditGreetingsNameBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block leaves id set to the lookup that just failed; for example, if
    // only ivClear is missing, the three earlier lookups pass and the message names ivClear.
    missingId: {
      id = R.id.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.etGreetingNameInput;
      EditText etGreetingNameInput = ViewBindings.findChildViewById(rootView, id);
      if (etGreetingNameInput == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new DialogEditGreetingsNameBinding((ConstraintLayout) rootView, btnCancel, btnContinue, etGreetingNameInput, ivClear);
    }
    // The resource name rather than the raw integer goes into the message, so the missing view can
    // be read off directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
