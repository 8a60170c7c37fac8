/*
 * Holds the views of the fragment_call_record_transcription layout: a ConstraintLayout root and
 * the dialog RecyclerView. inflate() inflates the layout and passes its root to bind(), which
 * finds the list by its ID.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrelix.second.phone.R;

/**
 * View binding for the fragment_call_record_transcription layout. Every child view is looked up once in bind(),
 * so the fields are never null.
 */
public final class TranscriptionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView dialog;

  public TranscriptionBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView dialog) {
    this.rootView = rootView;
    this.dialog = dialog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TranscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes get no layout params and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TranscriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated unattached so that inflate returns its root. Attaching, when asked,
    // happens on the next line and throws if parent is null.
    View root = inflater.inflate(R.layout.fragment_call_record_transcription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated fragment_call_record_transcription view. Throws NullPointerException naming the first
   * required view that is missing.
   */
  @NonNull
  public static TranscriptionBinding bind(@NonNull View rootView) {
    int id;
    // The only lookup is the list; if it is missing, the break leaves id at R.id.dialog and the
    // message after the block names it.
    missingId: {
      id = R.id.dialog;
      RecyclerView dialog = ViewBindings.findChildViewById(rootView, id);
      if (dialog == null) {
        break missingId;
      }

      return new TranscriptionBinding((ConstraintLayout) rootView, dialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
