/*
 * Binds the item_greeting layout: a name label, four image views and a FrameLayout inside a
 * ConstraintLayout root. The inflate overloads only create and optionally attach the root, then
 * defer to bind(), which is also the entry point for a view inflated elsewhere. bind() checks the
 * children one at a time in a fixed order and either constructs the binding or reports the first
 * absent ID.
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
 * View binding for the item_greeting layout. Every child view is looked up once in bind(),
 * so the fields are never null.
 */
public final class ItemGreetingBinding implements ViewBinding {
  /**
   * Returned by getRoot(); it is the exact view given to bind(), so it must already be the
   * ConstraintLayout root of this layout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvGreetingName;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final FrameLayout lytForeground;

  /**
   * Plain field assignment with no checks; only bind() guarantees the arguments are real, non-null
   * views from one tree.
   */
  public ItemGreetingBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvGreetingName, @NonNull ImageView ivSelect, @NonNull ImageView ivDelete, @NonNull ImageView ivEdit, @NonNull ImageView ivPlay, @NonNull FrameLayout lytForeground) {
    this.rootView = rootView;
    this.tvGreetingName = tvGreetingName;
    this.ivSelect = ivSelect;
    this.ivDelete = ivDelete;
    this.ivEdit = ivEdit;
    this.ivPlay = ivPlay;
    this.lytForeground = lytForeground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGreetingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGreetingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is used for layout params only; when attachToParent is true, addView attaches the
    // root before bind() runs, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.item_greeting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated item_greeting view. Throws NullPointerException naming the first
   * required view that is missing.
   */
  @NonNull
  public static ItemGreetingBinding bind(@NonNull View rootView) {
    int id;
    // A break from this label carries the failed ID out in id; the normal path returns inside, so
    // nothing after the block runs on success.
    missingId: {
      id = R.id.tvGreetingName;
      TextView tvGreetingName = ViewBindings.findChildViewById(rootView, id);
      if (tvGreetingName == null) {
        break missingId;
      }

      id = R.id.ivSelect;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivEdit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.lytForeground;
      FrameLayout lytForeground = ViewBindings.findChildViewById(rootView, id);
      if (lytForeground == null) {
        break missingId;
      }

      return new ItemGreetingBinding((ConstraintLayout) rootView, tvGreetingName, ivSelect, ivDelete, ivEdit, ivPlay, lytForeground);
    }
    // With ivEdit missing, for example, id still equals R.id.ivEdit, the message ends in
    // id/ivEdit, and ivPlay and lytForeground are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
