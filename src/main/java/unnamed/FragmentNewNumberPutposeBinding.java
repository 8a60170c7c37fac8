/*
 * Binds the screen for choosing what a new number is for. It has a continue button and two option
 * rows, one for SMS and calls and one for verification. Each row is a LinearLayout with an
 * ImageView selection marker, and the verification row also has an image, a title and a message.
 * inflate inflates the layout and calls bind, which finds all eight children in order. bind
 * returns the binding only if every child is present and otherwise throws naming the first missing
 * ID.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrelix.second.phone.R;
import com.google.android.material.button.MaterialButton;

/**
 * View binding for the fragment_new_number_putpose layout. Every child view is looked up once in bind(),
 * so the fields are never null.
 */
public final class FragmentNewNumberPutposeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnContinue;

  /**
   * The SMS-and-calls option row; its selection marker is a separate field, not reached through
   * this layout.
   */
  @NonNull
  public final LinearLayout smsAndCalls;

  /**
   * An ImageView bound on its own, so reading the row's state means using this field and
   * smsAndCallsIsSelected together.
   */
  @NonNull
  public final ImageView smsAndCallsIsSelected;

  /**
   * The verification option row; verificationImage, verificationIsSelected, verificationMessage
   * and verificationTitle are bound as separate fields.
   */
  @NonNull
  public final LinearLayout verification;

  @NonNull
  public final ImageView verificationImage;

  /**
   * The verification row's counterpart to smsAndCallsIsSelected.
   */
  @NonNull
  public final ImageView verificationIsSelected;

  @NonNull
  public final TextView verificationMessage;

  @NonNull
  public final TextView verificationTitle;

  public FragmentNewNumberPutposeBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnContinue, @NonNull LinearLayout smsAndCalls, @NonNull ImageView smsAndCallsIsSelected, @NonNull LinearLayout verification, @NonNull ImageView verificationImage, @NonNull ImageView verificationIsSelected, @NonNull TextView verificationMessage, @NonNull TextView verificationTitle) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.smsAndCalls = smsAndCalls;
    this.smsAndCallsIsSelected = smsAndCallsIsSelected;
    this.verification = verification;
    this.verificationImage = verificationImage;
    this.verificationIsSelected = verificationIsSelected;
    this.verificationMessage = verificationMessage;
    this.verificationTitle = verificationTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewNumberPutposeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewNumberPutposeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches here; a given parent only supplies layout params for the root.
    View root = inflater.inflate(R.layout.fragment_new_number_putpose, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which then needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated fragment_new_number_putpose view. Throws NullPointerException naming the first
   * required view that is missing.
   */
  @NonNull
  public static FragmentNewNumberPutposeBinding bind(@NonNull View rootView) {
    int id;
    // All eight checks share this block; a break leaves id at the failing ID, and a full pass
    // returns inside.
    missingId: {
      // Lookups follow field order: with smsAndCalls and verificationTitle both missing, the
      // message names smsAndCalls.
      id = R.id.btnContinue;
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.smsAndCalls;
      LinearLayout smsAndCalls = ViewBindings.findChildViewById(rootView, id);
      if (smsAndCalls == null) {
        break missingId;
      }

      id = R.id.smsAndCallsIsSelected;
      ImageView smsAndCallsIsSelected = ViewBindings.findChildViewById(rootView, id);
      if (smsAndCallsIsSelected == null) {
        break missingId;
      }

      id = R.id.verification;
      LinearLayout verification = ViewBindings.findChildViewById(rootView, id);
      if (verification == null) {
        break missingId;
      }

      id = R.id.verificationImage;
      ImageView verificationImage = ViewBindings.findChildViewById(rootView, id);
      if (verificationImage == null) {
        break missingId;
      }

      id = R.id.verificationIsSelected;
      ImageView verificationIsSelected = ViewBindings.findChildViewById(rootView, id);
      if (verificationIsSelected == null) {
        break missingId;
      }

      id = R.id.verificationMessage;
      TextView verificationMessage = ViewBindings.findChildViewById(rootView, id);
      if (verificationMessage == null) {
        break missingId;
      }

      // Last lookup; passing it means every required child was found.
      id = R.id.verificationTitle;
      TextView verificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (verificationTitle == null) {
        break missingId;
      }

      // The root view must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentNewNumberPutposeBinding((ConstraintLayout) rootView, btnContinue, smsAndCalls, smsAndCallsIsSelected, verification, verificationImage, verificationIsSelected, verificationMessage, verificationTitle);
    }
    // Runs only after a break, turning the ID into its package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
