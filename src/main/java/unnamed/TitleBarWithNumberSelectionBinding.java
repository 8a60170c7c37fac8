/*
 * Holds the views of the view_title_bar_with_number_selection layout: a back icon, a status bar
 * spacer and three text views (lytTitle, tvNumber and tvTitle), inside a ConstraintLayout root.
 * The inflate overloads turn the layout into views and pass the root to bind(), which finds the
 * five children by ID and builds the binding. bind() also works on a view inflated elsewhere.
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
 * View binding for the view_title_bar_with_number_selection layout. Every child view is looked up once in bind(),
 * so the fields are never null.
 */
public final class TitleBarWithNumberSelectionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView lytTitle;

  @NonNull
  public final SpaceStatusBarView statusBarSpace;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvTitle;

  public TitleBarWithNumberSelectionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack, @NonNull TextView lytTitle, @NonNull SpaceStatusBarView statusBarSpace, @NonNull TextView tvNumber, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.lytTitle = lytTitle;
    this.statusBarSpace = statusBarSpace;
    this.tvNumber = tvNumber;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBarWithNumberSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are dropped, since no parent exists to build
    // layout params from them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleBarWithNumberSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing attachToParent false makes inflate return the layout's root rather than the parent,
    // and addView below attaches only when asked. attachToParent true with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.view_title_bar_with_number_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated view_title_bar_with_number_selection view. Throws NullPointerException naming the first
   * required view that is missing.
   */
  @NonNull
  public static TitleBarWithNumberSelectionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and stop at the first missing view. The ID reported is the
    // earliest missing one in the order ivBack, lytTitle, statusBarSpace, tvNumber, tvTitle.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.lytTitle;
      TextView lytTitle = ViewBindings.findChildViewById(rootView, id);
      if (lytTitle == null) {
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

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs the root of the inflated view to be a ConstraintLayout; any other type
      // throws ClassCastException.
      return new TitleBarWithNumberSelectionBinding((ConstraintLayout) rootView, ivBack, lytTitle, statusBarSpace, tvNumber, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
