/*
 * Holds typed references to the four child views of an inflated item_country_title row. Inflating
 * hands the new root to bind(), which looks the children up in a fixed order. bind() then either
 * builds the instance or throws for the first one missing.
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
 * View binding for the item_country_title layout. Every child view is looked up once in bind(),
 * so the fields are never null.
 */
public final class ItemCountryTitleBinding implements ViewBinding {
  /**
   * bind() casts its argument to this type, so binding a root of another class throws
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivCountry;

  @NonNull
  public final TextView tvAccessibility;

  @NonNull
  public final TextView tvCountry;

  public ItemCountryTitleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCheck, @NonNull ImageView ivCountry, @NonNull TextView tvAccessibility, @NonNull TextView tvCountry) {
    this.rootView = rootView;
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
  public static ItemCountryTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCountryTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false here, so the parent only lends layout params and the row root is what
    // gets returned; the addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.item_country_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated item_country_title view. Throws NullPointerException naming the first
   * required view that is missing.
   */
  @NonNull
  public static ItemCountryTitleBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it names the view that was missing.
    int id;
    // For example, if ivCheck and ivCountry are found but tvAccessibility is not, the break leaves
    // id as R.id.tvAccessibility and tvCountry is never looked up.
    missingId: {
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

      return new ItemCountryTitleBinding((ConstraintLayout) rootView, ivCheck, ivCountry, tvAccessibility, tvCountry);
    }
    // The resource name, such as one ending in id/tvAccessibility, makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
