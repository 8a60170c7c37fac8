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
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;

/**
 * View binding for the item_contact_data layout. Every child view is looked up once in bind(),
 * so the fields are never null.
 */
public final class ItemContactDataBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText titleInput;

  @NonNull
  public final TextInputEditText subtitleInput;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final ImageView icon;

  public ItemContactDataBinding(@NonNull ConstraintLayout rootView, @NonNull TextInputEditText titleInput, @NonNull TextInputEditText subtitleInput, @NonNull ShapeableImageView avatarImage, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.titleInput = titleInput;
    this.subtitleInput = subtitleInput;
    this.avatarImage = avatarImage;
    this.icon = icon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_contact_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated item_contact_data view. Throws NullPointerException naming the first
   * required view that is missing.
   */
  @NonNull
  public static ItemContactDataBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.etFirstName;
      TextInputEditText titleInput = ViewBindings.findChildViewById(rootView, id);
      if (titleInput == null) {
        break missingId;
      }

      id = R.id.etLastName;
      TextInputEditText subtitleInput = ViewBindings.findChildViewById(rootView, id);
      if (subtitleInput == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.ivRemovePhoto;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      return new ItemContactDataBinding((ConstraintLayout) rootView, titleInput, subtitleInput, avatarImage, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
