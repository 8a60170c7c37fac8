/*
 * Binds the item_keypad_contact layout, whose ConstraintLayout root holds an image and a text
 * view. Inflation and binding follow one path: create the root, optionally add it to the parent,
 * then resolve both children by ID in bind() and fail on the first that is missing.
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
 * View binding for the item_keypad_contact layout. Every child view is looked up once in bind(),
 * so the fields are never null.
 */
public final class ItemKeypadContactBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final TextView tvName;

  /**
   * Keeps the given references as they are; callers going through bind() get views that are known
   * to be non-null.
   */
  public ItemKeypadContactBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPhoto, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKeypadContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent, no attach: the root is returned free-standing and is left for the caller to
    // add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKeypadContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_keypad_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated item_keypad_contact view. Throws NullPointerException naming the first
   * required view that is missing.
   */
  @NonNull
  public static ItemKeypadContactBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the lookup in progress, so breaking out leaves the right value for
    // the error message below.
    missingId: {
      id = R.id.ivPhoto;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws ClassCastException, even with both
      // children present.
      return new ItemKeypadContactBinding((ConstraintLayout) rootView, ivPhoto, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
