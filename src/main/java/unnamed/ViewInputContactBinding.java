/*
 * Binds a layout that holds an add-contact image view and a receiver text field. All three inflate
 * overloads end in bind, which looks up both children once and either builds the binding or
 * throws, naming the first view that is missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrelix.second.phone.R;

/**
 * View binding for the view_input_contact layout. Every child view is looked up once in bind(),
 * so the fields are never null.
 */
public final class ViewInputContactBinding implements ViewBinding {
  @NonNull
  public final ViewGroup rootView;

  @NonNull
  public final ImageView btnAddContact;

  @NonNull
  public final EditText etReceiver;

  public ViewInputContactBinding(@NonNull ViewGroup rootView, @NonNull ImageView btnAddContact, @NonNull EditText etReceiver) {
    this.rootView = rootView;
    this.btnAddContact = btnAddContact;
    this.etReceiver = etReceiver;
  }

  @Override
  @NonNull
  public ViewGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInputContactBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false create the view detached, with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates view_input_contact into parent, which becomes the root of the binding.
   */
  @NonNull
  public static ViewInputContactBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The layout is inflated straight into parent, and parent itself is then bound as the root, so
    // both lookups search parent's descendants.
    inflater.inflate(R.layout.view_input_contact, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewInputContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Parent is passed only for its layout params; the view is added to it just when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_input_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated view_input_contact view. Throws NullPointerException naming the first
   * required view that is missing.
   */
  @NonNull
  public static ViewInputContactBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves this block with id still set to that view's id. For example, if
    // btnAddContact is found but etReceiver is not, the message names etReceiver.
    missingId: {
      id = R.id.btnAddContact;
      ImageView btnAddContact = ViewBindings.findChildViewById(rootView, id);
      if (btnAddContact == null) {
        break missingId;
      }

      id = R.id.etReceiver;
      EditText etReceiver = ViewBindings.findChildViewById(rootView, id);
      if (etReceiver == null) {
        break missingId;
      }

      // The root must be a ViewGroup, or this cast throws ClassCastException.
      return new ViewInputContactBinding((ViewGroup) rootView, btnAddContact, etReceiver);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
