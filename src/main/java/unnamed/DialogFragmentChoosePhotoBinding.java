/*
 * Inflates or binds the dialog_fragment_choose_photo layout and holds its root ConstraintLayout
 * and its two option texts, choose-from-gallery and take-picture. The single-argument inflate
 * passes a null parent and no attaching, and both inflate forms hand the view to bind, which
 * checks the two children before building the binding.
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
 * View binding for the dialog_fragment_choose_photo layout. Every child view is looked up once in bind(),
 * so the fields are never null.
 */
public final class DialogFragmentChoosePhotoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvChooseFromGallery;

  @NonNull
  public final TextView tvTakePicture;

  public DialogFragmentChoosePhotoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvChooseFromGallery, @NonNull TextView tvTakePicture) {
    this.rootView = rootView;
    this.tvChooseFromGallery = tvChooseFromGallery;
    this.tvTakePicture = tvTakePicture;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentChoosePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentChoosePhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is given for layout params only; attaching happens just below, and only when
    // asked, so a null parent is fine when attachToParent is false.
    View root = inflater.inflate(R.layout.dialog_fragment_choose_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated dialog_fragment_choose_photo view. Throws NullPointerException naming the first
   * required view that is missing.
   */
  @NonNull
  public static DialogFragmentChoosePhotoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a break out of this block leaves id naming the first
    // missing view; if tvChooseFromGallery is missing, tvTakePicture is never looked up.
    missingId: {
      id = R.id.tvChooseFromGallery;
      TextView tvChooseFromGallery = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseFromGallery == null) {
        break missingId;
      }

      id = R.id.tvTakePicture;
      TextView tvTakePicture = ViewBindings.findChildViewById(rootView, id);
      if (tvTakePicture == null) {
        break missingId;
      }

      // Reached only when both views were found; the root is cast to ConstraintLayout, so a root
      // of another type throws ClassCastException.
      return new DialogFragmentChoosePhotoBinding((ConstraintLayout) rootView, tvChooseFromGallery, tvTakePicture);
    }
    // Only reached after a break, with id holding the missing view, whose resource name goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
