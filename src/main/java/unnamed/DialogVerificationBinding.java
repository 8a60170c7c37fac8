/*
 * Inflates or binds the dialog_verification layout and holds its root ConstraintLayout, action
 * MaterialButton, close view, title and message texts. Both inflate overloads go through bind,
 * which looks the four children up in that order and builds the binding only when every one is
 * found.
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
import com.google.android.material.button.MaterialButton;

/**
 * View binding for the dialog_verification layout. Every child view is looked up once in bind(),
 * so the fields are never null.
 */
public final class DialogVerificationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAction;

  @NonNull
  public final View close;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView message;

  public DialogVerificationBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnAction, @NonNull View close, @NonNull TextView title, @NonNull TextView message) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.close = close;
    this.title = title;
    this.message = message;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching, so the inflated view gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attach set to false so that the attach below is the only one; with
    // attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.dialog_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated dialog_verification view. Throws NullPointerException naming the first
   * required view that is missing.
   */
  @NonNull
  public static DialogVerificationBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so after a break it names the first view not found; for
    // example, a missing title leaves id at R.id.title, and message is not looked up.
    missingId: {
      id = R.id.btnAction;
      MaterialButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.close;
      View close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the root is cast to ConstraintLayout, so a
      // root of another type throws ClassCastException here.
      return new DialogVerificationBinding((ConstraintLayout) rootView, btnAction, close, title, message);
    }
    // The failed id is turned into its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
