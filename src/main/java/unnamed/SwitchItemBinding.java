/*
 * Inflates the switch_item layout, optionally adds it to a parent, and has bind look up the toggle
 * inside it; the binding then holds that toggle together with the layout's ConstraintLayout root,
 * which getRoot returns.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrelix.second.phone.R;

/**
 * View binding for the switch_item layout. Every child view is looked up once in bind(),
 * so the fields are never null.
 */
public final class SwitchItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CompoundButton toggle;

  public SwitchItemBinding(@NonNull ConstraintLayout rootView, @NonNull CompoundButton toggle) {
    this.rootView = rootView;
    this.toggle = toggle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwitchItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root rather than the parent, while
    // the parent still supplies its layout params; the view is added by hand below.
    View root = inflater.inflate(R.layout.switch_item, parent, false);
    // When attachToParent is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated switch_item view. Throws NullPointerException naming the first
   * required view that is missing.
   */
  @NonNull
  public static SwitchItemBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block to the error path below, with id still holding the
    // view's id.
    missingId: {
      id = R.id.toggle;
      CompoundButton toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      return new SwitchItemBinding((ConstraintLayout) rootView, toggle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
