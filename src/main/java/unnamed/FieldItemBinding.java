/*
 * Wraps one inflated field_item layout: the inflate methods build the view tree and pass it to
 * bind, which finds the label and hint text views and stores them with the root in final fields.
 * Callers then read or set text through these fields instead of searching the tree again.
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
 * View binding for the field_item layout. Every child view is looked up once in bind(),
 * so the fields are never null.
 */
public final class FieldItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView hint;

  /**
   * Takes views bind has already found; it does no lookups or checks of its own, so the fields
   * hold whatever is passed.
   */
  public FieldItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView label, @NonNull TextView hint) {
    this.rootView = rootView;
    this.label = label;
    this.hint = hint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FieldItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FieldItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent with attachToParent false lets the inflater build layout params for the
    // root without adding it; the add happens just below, and only when asked.
    View root = inflater.inflate(R.layout.field_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated field_item view. Throws NullPointerException naming the first
   * required view that is missing.
   */
  @NonNull
  public static FieldItemBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView, before any lookup, so it is not reported
    // as a missing child view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // id always holds the id last looked up, so after a break it names the view that was not
    // found; label is checked before hint, so if both are missing, label is reported.
    int id;
    missingId: {
      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      return new FieldItemBinding((ConstraintLayout) rootView, label, hint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
