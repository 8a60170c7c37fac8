/*
 * Binds the item_new_state layout, a ConstraintLayout holding a FrameLayout, a check image, a
 * state label and a separator. bind() resolves these four children by ID in a fixed order and
 * throws naming the first missing one; the inflate overloads only create the root and optionally
 * attach it first.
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
 * View binding for the item_new_state layout. Every child view is looked up once in bind(),
 * so the fields are never null.
 */
public final class ItemNewStateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final View vSeparator;

  /**
   * Stores the four children and the root as given; non-null holds when built through bind().
   */
  public ItemNewStateBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout container, @NonNull ImageView ivCheck, @NonNull TextView tvState, @NonNull View vSeparator) {
    this.rootView = rootView;
    this.container = container;
    this.ivCheck = ivCheck;
    this.tvState = tvState;
    this.vSeparator = vSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent contributes layout params only; attaching is done by addView, which requires parent
    // to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_new_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated item_new_state view. Throws NullPointerException naming the first
   * required view that is missing.
   */
  @NonNull
  public static ItemNewStateBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress so a break can report it; a full pass returns inside the
    // block.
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

      id = R.id.tvState;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.vSeparator;
      View vSeparator = ViewBindings.findChildViewById(rootView, id);
      if (vSeparator == null) {
        break missingId;
      }

      return new ItemNewStateBinding((ConstraintLayout) rootView, container, ivCheck, tvState, vSeparator);
    }
    // Example: if container is missing the error names id/container, and ivCheck, tvState and
    // vSeparator are not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
