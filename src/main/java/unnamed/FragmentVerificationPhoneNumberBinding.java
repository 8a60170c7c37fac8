/*
 * Gives the phone-number screen typed access to ten child views under a ConstraintLayout root.
 * inflate loads the layout and routes it through bind. bind finds each view by id in a fixed order
 * and stops at the first one missing. progressIndicator is not a plain view but a
 * TopBottomFrameBinding wrapped around an included FrameLayout. A caller gets either a binding
 * with every field set or a NullPointerException naming the absent id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrelix.second.phone.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * View binding for the fragment_verification_phone_number layout. Every child view is looked up once in bind(),
 * so the fields are never null.
 */
public final class FragmentVerificationPhoneNumberBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnCheckNumber;

  @NonNull
  public final TextView countryCode;

  @NonNull
  public final ShapeableImageView countryIcon;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final AppCompatImageButton ivBack;

  @NonNull
  public final TextView message;

  @NonNull
  public final EditText numberInput;

  /**
   * Wraps the included FrameLayout, so that layout is reached through this nested binding rather
   * than as a bare view.
   */
  @NonNull
  public final TopBottomFrameBinding progressIndicator;

  @NonNull
  public final Space statusBarSpace;

  @NonNull
  public final TextView title;

  public FragmentVerificationPhoneNumberBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCheckNumber, @NonNull TextView countryCode, @NonNull ShapeableImageView countryIcon, @NonNull TextView errorMessage, @NonNull AppCompatImageButton ivBack, @NonNull TextView message, @NonNull EditText numberInput, @NonNull TopBottomFrameBinding progressIndicator, @NonNull Space statusBarSpace, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnCheckNumber = btnCheckNumber;
    this.countryCode = countryCode;
    this.countryIcon = countryIcon;
    this.errorMessage = errorMessage;
    this.ivBack = ivBack;
    this.message = message;
    this.numberInput = numberInput;
    this.progressIndicator = progressIndicator;
    this.statusBarSpace = statusBarSpace;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerificationPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent: the root's XML layout params are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerificationPhoneNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root rather than the
    // parent. The parent, when given, only supplies LayoutParams, and addView below attaches
    // explicitly.
    View root = inflater.inflate(R.layout.fragment_verification_phone_number, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated fragment_verification_phone_number view. Throws NullPointerException naming the first
   * required view that is missing.
   */
  @NonNull
  public static FragmentVerificationPhoneNumberBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order, and the first miss breaks out with id set to the failing id. For
    // example, if countryIcon is missing, btnCheckNumber and countryCode pass, id becomes
    // R.id.countryIcon, and the message names it. Views after it are never checked.
    missingId: {
      id = R.id.btnCheckNumber;
      Button btnCheckNumber = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckNumber == null) {
        break missingId;
      }

      id = R.id.countryCode;
      TextView countryCode = ViewBindings.findChildViewById(rootView, id);
      if (countryCode == null) {
        break missingId;
      }

      id = R.id.countryIcon;
      ShapeableImageView countryIcon = ViewBindings.findChildViewById(rootView, id);
      if (countryIcon == null) {
        break missingId;
      }

      id = R.id.errorMessage;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageButton ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.numberInput;
      EditText numberInput = ViewBindings.findChildViewById(rootView, id);
      if (numberInput == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      // This id marks an included layout, so it is found as a plain View and then cast to
      // FrameLayout. A different root type throws ClassCastException instead of the missing-view
      // error.
      View progressIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicatorView == null) {
        break missingId;
      }
      FrameLayout progressIndicatorFrame = (FrameLayout) progressIndicatorView;
      // The wrapper is built directly from the found frame, which is passed for both constructor
      // arguments. The null check above is this method's only lookup for the included layout.
      TopBottomFrameBinding progressIndicator = new TopBottomFrameBinding(progressIndicatorFrame, progressIndicatorFrame);

      id = R.id.statusBarSpace;
      Space statusBarSpace = ViewBindings.findChildViewById(rootView, id);
      if (statusBarSpace == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; another root type throws
      // ClassCastException.
      return new FragmentVerificationPhoneNumberBinding((ConstraintLayout) rootView, btnCheckNumber, countryCode, countryIcon, errorMessage, ivBack, message, numberInput, progressIndicator, statusBarSpace, title);
    }
    // The message carries the resource name (package:type/name) of the first view not found, not
    // its raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
