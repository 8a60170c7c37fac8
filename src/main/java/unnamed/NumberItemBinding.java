/*
 * Wraps the item_spinner_number row. inflate inflates the layout and hands the root to bind, which
 * finds the text view and the two image views by id in a fixed order and stores them with the
 * root. Other code reaches the text and the two icons through the public final fields.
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
 * View binding for the item_spinner_number layout. Every child view is looked up once in bind(),
 * so the fields are never null.
 */
public final class NumberItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tv;

  @NonNull
  public final ImageView ivHasMessages;

  @NonNull
  public final ImageView ivCheck;

  /**
   * Stores the given views as they are; only bind checks that they exist.
   */
  public NumberItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tv, @NonNull ImageView ivHasMessages, @NonNull ImageView ivCheck) {
    this.rootView = rootView;
    this.tv = tv;
    this.ivHasMessages = ivHasMessages;
    this.ivCheck = ivCheck;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NumberItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NumberItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_spinner_number, parent, false);
    // Inflation never attaches on its own and attaching happens here, so a null parent with
    // attachToParent true fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated item_spinner_number view. Throws NullPointerException naming the first
   * required view that is missing.
   */
  @NonNull
  public static NumberItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order tv, ivHasMessages, ivCheck, and each one sets id before it
    // runs. The first null breaks out with id still naming that view, so with tv and ivHasMessages
    // found but ivCheck missing, the error names ivCheck.
    missingId: {
      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.ivHasMessages;
      ImageView ivHasMessages = ViewBindings.findChildViewById(rootView, id);
      if (ivHasMessages == null) {
        break missingId;
      }

      id = R.id.ivCheck;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      return new NumberItemBinding((ConstraintLayout) rootView, tv, ivHasMessages, ivCheck);
    }
    // getResourceName turns the id into its full resource name, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
