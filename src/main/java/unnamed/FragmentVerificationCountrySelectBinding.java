/*
 * Gives the country-select screen typed access to its root ConstraintLayout, its RecyclerView and
 * its TitleBarView. Both inflate overloads load the layout resource and pass the result through
 * bind. bind looks each child up by id, then either returns a complete binding or throws. getRoot
 * returns the root view so the fragment can use it as its content.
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
import com.belrelix.second.phone.core.ui.view.title.TitleBarView;

/**
 * View binding for the fragment_verification_country_select layout. Every child view is looked up once in bind(),
 * so the fields are never null.
 */
public final class FragmentVerificationCountrySelectBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvCountries;

  @NonNull
  public final TitleBarView titleBar;

  public FragmentVerificationCountrySelectBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvCountries, @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.rvCountries = rvCountries;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerificationCountrySelectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the XML are not applied, and the view is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerificationCountrySelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false, so a non-null parent only supplies LayoutParams and addView
    // below does the attaching. This keeps root as the layout's own root, not the parent, which
    // bind needs for its ConstraintLayout cast.
    View root = inflater.inflate(R.layout.fragment_verification_country_select, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated fragment_verification_country_select view. Throws NullPointerException naming the first
   * required view that is missing.
   */
  @NonNull
  public static FragmentVerificationCountrySelectBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to the shared error path, with id still
    // holding the id that failed. For example, if rvCountries is found but titleBar is not, id is
    // R.id.titleBar when the break lands.
    missingId: {
      id = R.id.rvCountries;
      RecyclerView rvCountries = ViewBindings.findChildViewById(rootView, id);
      if (rvCountries == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBarView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root throws
      // ClassCastException.
      return new FragmentVerificationCountrySelectBinding((ConstraintLayout) rootView, rvCountries, titleBar);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
