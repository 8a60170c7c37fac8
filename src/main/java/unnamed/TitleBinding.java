/*
 * Holds the views of the title layout: a check icon and three text views (tvAccessibility,
 * tvAddressRequired and title), inside a ConstraintLayout root. The three inflate overloads all
 * end in the three-argument one, which inflates the layout and passes its root to bind() to find
 * the four children by ID.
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
 * View binding for the title layout. Every child view is looked up once in bind(),
 * so the fields are never null.
 */
public final class TitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView tvAccessibility;

  @NonNull
  public final TextView tvAddressRequired;

  @NonNull
  public final TextView title;

  public TitleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCheck, @NonNull TextView tvAccessibility, @NonNull TextView tvAddressRequired, @NonNull TextView title) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.tvAccessibility = tvAccessibility;
    this.tvAddressRequired = tvAddressRequired;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Uses parent only for layout params: the view is returned unattached, so the caller adds it to
   * a parent itself.
   */
  @NonNull
  public static TitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static TitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating unattached and calling addView afterwards keeps the return value the layout's own
    // root. A null parent with attachToParent true throws NullPointerException on addView.
    View root = inflater.inflate(R.layout.title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated title view. Throws NullPointerException naming the first
   * required view that is missing.
   */
  @NonNull
  public static TitleBinding bind(@NonNull View rootView) {
    int id;
    // Each missing view breaks out of this block with id holding its ID. Only the first missing
    // one in the order ivCheck, tvAccessibility, tvAddressRequired, title is reported.
    missingId: {
      id = R.id.ivCheck;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.tvAccessibility;
      TextView tvAccessibility = ViewBindings.findChildViewById(rootView, id);
      if (tvAccessibility == null) {
        break missingId;
      }

      id = R.id.tvAddressRequired;
      TextView tvAddressRequired = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressRequired == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to pass; any other root throws
      // ClassCastException.
      return new TitleBinding((ConstraintLayout) rootView, ivCheck, tvAccessibility, tvAddressRequired, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
