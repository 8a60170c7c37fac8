package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrelix.second.phone.R;

/**
 * View binding for the home_balance layout. Every child view is looked up once in bind(),
 * so the fields are never null.
 */
public final class BalanceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View balance;

  @NonNull
  public final TextView label;

  @NonNull
  public final View valueSwitcher;

  public BalanceBinding(@NonNull ConstraintLayout rootView, @NonNull View balance, @NonNull TextView label, @NonNull View valueSwitcher) {
    this.rootView = rootView;
    this.balance = balance;
    this.label = label;
    this.valueSwitcher = valueSwitcher;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated home_balance view. Throws NullPointerException naming the first
   * required view that is missing.
   */
  @NonNull
  public static BalanceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.balance;
      View balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.valueSwitcher;
      View valueSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (valueSwitcher == null) {
        break missingId;
      }

      return new BalanceBinding((ConstraintLayout) rootView, balance, label, valueSwitcher);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
