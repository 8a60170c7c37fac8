/*
 * Holds the views of the home_balance_value layout. Either inflate() builds the layout and hands
 * the root to bind(), which finds the label and the value switcher by id and keeps them with the
 * root. Callers then read the fields directly, and getRoot() gives the view to place on screen.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrelix.second.phone.R;

/**
 * View binding for the home_balance_value layout. Every child view is looked up once in bind(),
 * so the fields are never null.
 */
public final class BalanceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextSwitcher valueSwitcher;

  public BalanceBinding(@NonNull LinearLayout rootView, @NonNull TextView label, @NonNull TextSwitcher valueSwitcher) {
    this.rootView = rootView;
    this.label = label;
    this.valueSwitcher = valueSwitcher;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BalanceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout attributes have nothing to build layout params from, so the
    // caller's container decides its size.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached and added by hand, so bind() always gets the layout's own root;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.home_balance_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated home_balance_value view. Throws NullPointerException naming the first
   * required view that is missing.
   */
  @NonNull
  public static BalanceBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves id set to the view that was missing: with the label found and no
    // valueSwitcher, the exception names R.id.valueSwitcher.
    missingId: {
      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.valueSwitcher;
      TextSwitcher valueSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (valueSwitcher == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new BalanceBinding((LinearLayout) rootView, label, valueSwitcher);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
