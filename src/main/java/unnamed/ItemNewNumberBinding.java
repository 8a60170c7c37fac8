/*
 * Binds the item_new_number layout: a FrameLayout, two images, three text views and a separator
 * View under a ConstraintLayout root. Inflation hands the root to bind(), which finds each child
 * by ID in a fixed order, so the first absent view decides the error. Apart from getRoot() the
 * class offers only its public final fields and holds no other state.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrelix.second.phone.R;

/**
 * View binding for the item_new_number layout. Every child view is looked up once in bind(),
 * so the fields are never null.
 */
public final class ItemNewNumberBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivCountry;

  @NonNull
  public final TextView tvAccessibility;

  @NonNull
  public final TextView tvAddressRequired;

  @NonNull
  public final TextView tvNumber;

  /**
   * Plain View type, so the lookup for it only checks that the ID exists in the tree.
   */
  @NonNull
  public final View vSeparator;

  /**
   * Assigns without checking; values coming from bind() are already confirmed non-null.
   */
  public ItemNewNumberBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout container, @NonNull ImageView ivCheck, @NonNull ImageView ivCountry, @NonNull TextView tvAccessibility, @NonNull TextView tvAddressRequired, @NonNull TextView tvNumber, @NonNull View vSeparator) {
    this.rootView = rootView;
    this.container = container;
    this.ivCheck = ivCheck;
    this.ivCountry = ivCountry;
    this.tvAccessibility = tvAccessibility;
    this.tvAddressRequired = tvAddressRequired;
    this.tvNumber = tvNumber;
    this.vSeparator = vSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is neither parented nor given layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the code below decides whether to attach; attachToParent true with
    // a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_new_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated item_new_number view. Throws NullPointerException naming the first
   * required view that is missing.
   */
  @NonNull
  public static ItemNewNumberBinding bind(@NonNull View rootView) {
    int id;
    // Leaving by break keeps the failed ID in id; returning from inside means every lookup
    // succeeded.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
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

      id = R.id.tvAddressRequired;
      TextView tvAddressRequired = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressRequired == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.vSeparator;
      View vSeparator = ViewBindings.findChildViewById(rootView, id);
      if (vSeparator == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException otherwise.
      return new ItemNewNumberBinding((ConstraintLayout) rootView, container, ivCheck, ivCountry, tvAccessibility, tvAddressRequired, tvNumber, vSeparator);
    }
    // Example: without tvAddressRequired, the message ends in id/tvAddressRequired, and tvNumber
    // and vSeparator are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
