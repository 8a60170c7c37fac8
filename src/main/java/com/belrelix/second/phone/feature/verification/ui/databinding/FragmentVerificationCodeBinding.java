/*
 * Gives typed access to the fourteen views of the fragment_verification_code layout, counting its
 * root. The two inflate methods build the view tree from the layout resource and hand it to bind.
 * bind looks up each child by its R.id in a fixed order and passes them all to the constructor. If
 * any lookup fails, bind stops at that view and throws, so a binding object exists only with every
 * field filled. It holds no state beyond these final view references.
 */
package com.belrelix.second.phone.feature.verification.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrelix.second.phone.R;
import com.belrelix.second.phone.core.ui.view.SpaceStatusBarView;
import com.google.android.material.button.MaterialButton;

/**
 * View binding for the fragment_verification_code layout. Every child view is looked up once in bind(),
 * so the fields are never null.
 */
public final class FragmentVerificationCodeBinding implements ViewBinding {
  /**
   * The inflated layout's top view, which is not found by id; bind casts whatever view it is given
   * to ConstraintLayout, so any other root type fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnVerify;

  @NonNull
  public final FrameLayout codeContainer;

  @NonNull
  public final EditText codeInput;

  @NonNull
  public final TextView firstNumber;

  @NonNull
  public final TextView fourthNumber;

  @NonNull
  public final ImageView ivBack;

  /**
   * Declared as a plain View, so the lookup accepts any widget type carrying this id, and callers
   * get only View methods unless they cast.
   */
  @NonNull
  public final View requestAnotherCode;

  @NonNull
  public final TextView secondNumber;

  @NonNull
  public final SpaceStatusBarView statusBarSpace;

  @NonNull
  public final TextView thirdNumber;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView errorView;

  @NonNull
  public final FrameLayout loadingFrame;

  /**
   * Stores the references as given and checks nothing; bind is the path that guarantees each one
   * was actually found.
   */
  public FragmentVerificationCodeBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnVerify, @NonNull FrameLayout codeContainer, @NonNull EditText codeInput, @NonNull TextView firstNumber, @NonNull TextView fourthNumber, @NonNull ImageView ivBack, @NonNull View requestAnotherCode, @NonNull TextView secondNumber, @NonNull SpaceStatusBarView statusBarSpace, @NonNull TextView thirdNumber, @NonNull TextView messageText, @NonNull TextView errorView, @NonNull FrameLayout loadingFrame) {
    this.rootView = rootView;
    this.btnVerify = btnVerify;
    this.codeContainer = codeContainer;
    this.codeInput = codeInput;
    this.firstNumber = firstNumber;
    this.fourthNumber = fourthNumber;
    this.ivBack = ivBack;
    this.requestAnotherCode = requestAnotherCode;
    this.secondNumber = secondNumber;
    this.statusBarSpace = statusBarSpace;
    this.thirdNumber = thirdNumber;
    this.messageText = messageText;
    this.errorView = errorView;
    this.loadingFrame = loadingFrame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentVerificationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, since parent.addView is then called on it.
   */
  @NonNull
  public static FragmentVerificationCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is handed to the inflater only to build the root's layout params; attaching is
    // always done separately below, so the root is added once even when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_verification_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a view is missing, the root has already been added to
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Binds an inflated fragment_verification_code view. Throws NullPointerException naming the first
   * required view that is missing.
   */
  @NonNull
  public static FragmentVerificationCodeBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it names the view that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and falling through
    // to the throw; lookups run in field order, so with both codeInput and ivBack missing, only
    // codeInput is reported.
    missingId: {
      id = R.id.btnVerify;
      // findChildViewById searches rootView's descendants for the id and yields null when none has
      // it.
      MaterialButton btnVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnVerify == null) {
        break missingId;
      }

      id = R.id.codeContainer;
      FrameLayout codeContainer = ViewBindings.findChildViewById(rootView, id);
      if (codeContainer == null) {
        break missingId;
      }

      id = R.id.codeInput;
      EditText codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.firstNumber;
      TextView firstNumber = ViewBindings.findChildViewById(rootView, id);
      if (firstNumber == null) {
        break missingId;
      }

      id = R.id.fourthNumber;
      TextView fourthNumber = ViewBindings.findChildViewById(rootView, id);
      if (fourthNumber == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.requestAnotherCode;
      View requestAnotherCode = ViewBindings.findChildViewById(rootView, id);
      if (requestAnotherCode == null) {
        break missingId;
      }

      id = R.id.secondNumber;
      TextView secondNumber = ViewBindings.findChildViewById(rootView, id);
      if (secondNumber == null) {
        break missingId;
      }

      id = R.id.statusBarSpace;
      SpaceStatusBarView statusBarSpace = ViewBindings.findChildViewById(rootView, id);
      if (statusBarSpace == null) {
        break missingId;
      }

      id = R.id.thirdNumber;
      TextView thirdNumber = ViewBindings.findChildViewById(rootView, id);
      if (thirdNumber == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.errorView;
      TextView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.loadingFrame;
      FrameLayout loadingFrame = ViewBindings.findChildViewById(rootView, id);
      if (loadingFrame == null) {
        break missingId;
      }

      // Reached only when all thirteen child lookups succeeded.
      return new FragmentVerificationCodeBinding((ConstraintLayout) rootView, btnVerify, codeContainer, codeInput, firstNumber, fourthNumber, ivBack, requestAnotherCode, secondNumber, statusBarSpace, thirdNumber, messageText, errorView, loadingFrame);
    }
    // getResourceName gives the package:type/entry form, so a missing codeInput yields a message
    // ending in ":id/codeInput".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
