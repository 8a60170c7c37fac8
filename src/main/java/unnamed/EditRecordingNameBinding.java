/*
 * Binds the edit_recording_name layout to typed fields. inflate builds the views unattached,
 * optionally adds the root to the parent, then calls bind. bind looks the name input up by id and
 * wraps it with the root, which it casts to ConstraintLayout.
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
 * View binding for the edit_recording_name layout. Every child view is looked up once in bind(),
 * so the fields are never null.
 */
public final class EditRecordingNameBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView nameInput;

  public EditRecordingNameBinding(@NonNull ConstraintLayout rootView, @NonNull TextView nameInput) {
    this.rootView = rootView;
    this.nameInput = nameInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditRecordingNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditRecordingNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated unattached so that addView below attaches it at most once, and only
    // when asked.
    View root = inflater.inflate(R.layout.edit_recording_name, parent, false);
    if (attachToParent) {
      // Passing true for attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated edit_recording_name view. Throws NullPointerException naming the first
   * required view that is missing.
   */
  @NonNull
  public static EditRecordingNameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.nameInput;
      // The generic lookup is cast to TextView on assignment, so a view with this id of another
      // type throws ClassCastException rather than breaking to the error below.
      TextView nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      return new EditRecordingNameBinding((ConstraintLayout) rootView, nameInput);
    }
    // Reached only through the break, with id holding the missing view's id, which becomes its
    // resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
