/*
 * Inflates item_verification_country and keeps typed references to its root ConstraintLayout and
 * five children. bind resolves vSeparator, ivCheck, ivCountry, tvAccessibility and tvCountry in
 * that order and builds the binding only if all five are present.
 */
package unnamed;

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

/**
 * View binding for the item_verification_country layout. Every child view is looked up once in bind(),
 * so the fields are never null.
 */
public final class ItemVerificationCountryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Declared as a plain View, so a view of any class with id vSeparator satisfies bind.
   */
  @NonNull
  public final View vSeparator;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivCountry;

  @NonNull
  public final TextView tvAccessibility;

  @NonNull
  public final TextView tvCountry;

  /**
   * Stores the five children as passed; null checks live only in bind, not here.
   */
  public ItemVerificationCountryBinding(@NonNull ConstraintLayout rootView, @NonNull View vSeparator, @NonNull ImageView ivCheck, @NonNull ImageView ivCountry, @NonNull TextView tvAccessibility, @NonNull TextView tvCountry) {
    this.rootView = rootView;
    this.vSeparator = vSeparator;
    this.ivCheck = ivCheck;
    this.ivCountry = ivCountry;
    this.tvAccessibility = tvAccessibility;
    this.tvCountry = tvCountry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVerificationCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVerificationCountryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attach is false, so bind receives the layout root; the parent, if any, only shapes the
    // root's LayoutParams.
    View root = inflater.inflate(R.layout.item_verification_country, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated item_verification_country view. Throws NullPointerException naming the first
   * required view that is missing.
   */
  @NonNull
  public static ItemVerificationCountryBinding bind(@NonNull View rootView) {
    int id;
    // A break from any check skips the return and lands on the throw, with id still set to the
    // view that was not found.
    missingId: {
      id = R.id.vSeparator;
      View vSeparator = ViewBindings.findChildViewById(rootView, id);
      if (vSeparator == null) {
        break missingId;
      }

      id = R.id.ivCheck;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.ivCountry;
      ImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
        break missingId;
      }

      id = R.id.tvAccessibility;
      TextView tvAccessibility = ViewBindings.findChildViewById(rootView, id);
      if (tvAccessibility == null) {
        break missingId;
      }

      id = R.id.tvCountry;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      // The root cast comes last, so a root of another type is reported as ClassCastException only
      // after every child id is found.
      return new ItemVerificationCountryBinding((ConstraintLayout) rootView, vSeparator, ivCheck, ivCountry, tvAccessibility, tvCountry);
    }
    // Example: if only ivCountry is absent, the lookups for vSeparator and ivCheck succeed, id
    // becomes R.id.ivCountry, and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
