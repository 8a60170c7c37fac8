/*
 * Inflates item_system_message and wraps its root ConstraintLayout together with its one child,
 * tvMessage, which bind finds by id. Both inflate overloads end in bind, so every path checks the
 * same id.
 */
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
 * View binding for the item_system_message layout. Every child view is looked up once in bind(),
 * so the fields are never null.
 */
public final class ItemSystemMessageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvMessage;

  public ItemSystemMessageBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSystemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSystemMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches, so root is the layout's own root; attaching is done by hand
    // below and then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_system_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated item_system_message view. Throws NullPointerException naming the first
   * required view that is missing.
   */
  @NonNull
  public static ItemSystemMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tvMessage must be a TextView or a subclass; a view of another type under this id throws
      // ClassCastException at the assignment rather than the missing-view error.
      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      return new ItemSystemMessageBinding((ConstraintLayout) rootView, tvMessage);
    }
    // Only R.id.tvMessage can reach this point, so the message always names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
