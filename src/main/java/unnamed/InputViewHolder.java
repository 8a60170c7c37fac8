/*
 * Holds typed references to the message input's views, which are merged straight into the
 * MessageInputView rather than placed under a root of their own. inflate() merges the layout into
 * that view and then binds the same view, so getRoot() returns the parent that was passed in. The
 * private constructor leaves inflate() and bind() as the only ways to get an instance.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrelix.second.phone.R;

/**
 * View binding for the view_message_input layout, a merge layout that MessageInputView inflates
 * into itself. Every child view is looked up once in bind(), so the fields are never null.
 */
public final class InputViewHolder implements ViewBinding {
  /**
   * The container the views were merged into, not a separately inflated root; it is private and
   * reached only through getRoot().
   */
  @NonNull
  private final ViewGroup rootView;

  @NonNull
  public final Button btnAttachment;

  @NonNull
  public final ImageButton btnRemovePhoto;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final FrameLayout lytPhoto;

  private InputViewHolder(@NonNull ViewGroup rootView, @NonNull Button btnAttachment,
      @NonNull ImageButton btnRemovePhoto, @NonNull Button btnSend, @NonNull EditText etMessage,
      @NonNull ImageView ivPhoto, @NonNull FrameLayout lytPhoto) {
    this.rootView = rootView;
    this.btnAttachment = btnAttachment;
    this.btnRemovePhoto = btnRemovePhoto;
    this.btnSend = btnSend;
    this.etMessage = etMessage;
    this.ivPhoto = ivPhoto;
    this.lytPhoto = lytPhoto;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** Inflates the layout into parent, which must be the MessageInputView being built. */
  @NonNull
  public static InputViewHolder inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The two-argument inflate attaches to the non-null parent, which a merge layout needs because
    // it has no root of its own to return.
    inflater.inflate(R.layout.view_message_input, parent);
    // Binds parent rather than the inflate result, since the merged children now sit directly
    // under it.
    return bind(parent);
  }

  /**
   * Binds the views merged into rootView. Throws NullPointerException naming the first required
   * view that is missing.
   */
  @NonNull
  public static InputViewHolder bind(@NonNull ViewGroup rootView) {
    // Holds the ID of the current lookup so that, after a break out of the block, the message
    // names the view that was missing; lookups stop at the first miss.
    int id;
    missingId: {
      id = R.id.btnAttachment;
      Button btnAttachment = ViewBindings.findChildViewById(rootView, id);
      if (btnAttachment == null) {
        break missingId;
      }

      id = R.id.btnRemovePhoto;
      ImageButton btnRemovePhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnRemovePhoto == null) {
        break missingId;
      }

      id = R.id.btnSend;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.etMessage;
      EditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.lytPhoto;
      FrameLayout lytPhoto = ViewBindings.findChildViewById(rootView, id);
      if (lytPhoto == null) {
        break missingId;
      }

      // No cast is needed because the root is already typed as ViewGroup, so any container can be
      // bound.
      return new InputViewHolder(rootView, btnAttachment, btnRemovePhoto, btnSend, etMessage, ivPhoto, lytPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
