/*
 * Inflates item_star and pairs its root ConstraintLayout with its single child, ivStarView;
 * inflate delegates to bind, which fails with NullPointerException if that id is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrelix.second.phone.R;

/**
 * View binding for the item_star layout. Every child view is looked up once in bind(),
 * so the fields are never null.
 */
public final class ItemStarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivStarView;

  public ItemStarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivStarView) {
    this.rootView = rootView;
    this.ivStarView = ivStarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attach false keeps the layout root as the returned view; a requested attach is done by
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_star, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated item_star view. Throws NullPointerException naming the first
   * required view that is missing.
   */
  @NonNull
  public static ItemStarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivStarView;
      ImageView ivStarView = ViewBindings.findChildViewById(rootView, id);
      if (ivStarView == null) {
        break missingId;
      }

      // The root cast runs only after ivStarView is found, so a root that is not a
      // ConstraintLayout surfaces as ClassCastException, not as the missing-view message.
      return new ItemStarBinding((ConstraintLayout) rootView, ivStarView);
    }
    // id can only be R.id.ivStarView here, since that is the one lookup in the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
