/*
 * Holds the views of the view_title_bar_number layout: a chevron icon, a status bar spacer and the
 * number text, in a ConstraintLayout root. inflate() inflates the layout and passes its root to
 * bind(), which finds the three children by ID. bind() can also be called on a view inflated
 * elsewhere.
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
import com.belrelix.second.phone.core.ui.view.SpaceStatusBarView;

/**
 * View binding for the view_title_bar_number layout. Every child view is looked up once in bind(),
 * so the fields are never null.
 */
public final class TitleBarNumberBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivChevron;

  @NonNull
  public final SpaceStatusBarView statusBarSpace;

  @NonNull
  public final TextView tvNumber;

  /**
   * Looks nothing up itself, so the caller must pass the layout's own views.
   */
  public TitleBarNumberBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivChevron, @NonNull SpaceStatusBarView statusBarSpace, @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.ivChevron = ivChevron;
    this.statusBarSpace = statusBarSpace;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBarNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleBarNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching happens on the next line
    // and only on request.
    View root = inflater.inflate(R.layout.view_title_bar_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated view_title_bar_number view. Throws NullPointerException naming the first
   * required view that is missing.
   */
  @NonNull
  public static TitleBarNumberBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block leaves id at the ID of the view that was not found, for example
    // R.id.tvNumber when only the number text is absent.
    missingId: {
      id = R.id.ivChevron;
      ImageView ivChevron = ViewBindings.findChildViewById(rootView, id);
      if (ivChevron == null) {
        break missingId;
      }

      id = R.id.statusBarSpace;
      SpaceStatusBarView statusBarSpace = ViewBindings.findChildViewById(rootView, id);
      if (statusBarSpace == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      return new TitleBarNumberBinding((ConstraintLayout) rootView, ivChevron, statusBarSpace, tvNumber);
    }
    // getResourceName gives the full package:type/name form of the ID, so the message ends in the
    // view's resource name, such as id/tvNumber.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
