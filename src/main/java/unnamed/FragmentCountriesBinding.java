/*
 * Gives typed access to the country list screen's views: a continue button, a country list, a
 * search view, a title bar, an error text and a progress bar. The two inflate overloads end in
 * bind, which finds each child by ID in a fixed order. If a lookup fails, bind throws with that
 * child's resource name and builds no binding. Otherwise it passes all the views to the
 * constructor together.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrelix.second.phone.R;
import com.belrelix.second.phone.core.ui.view.SecondPhoneSearchView;
import com.belrelix.second.phone.core.ui.view.title.TitleBarView;
import com.google.android.material.button.MaterialButton;

/**
 * View binding for the fragment_countries layout. Every child view is looked up once in bind(),
 * so the fields are never null.
 */
public final class FragmentCountriesBinding implements ViewBinding {
  /**
   * The inflated root, which bind casts to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final RecyclerView rvCountries;

  @NonNull
  public final SecondPhoneSearchView vSearch;

  @NonNull
  public final TitleBarView vTitleBar;

  /**
   * Looked up by the snake_case ID fragment_error_view, unlike the camelCase IDs used for the
   * other fields.
   */
  @NonNull
  public final TextView fragmentErrorView;

  /**
   * Found by the ID progress_bar; a layout that declares only progressBar fails this lookup.
   */
  @NonNull
  public final ProgressBar progressBar;

  public FragmentCountriesBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnContinue, @NonNull RecyclerView rvCountries, @NonNull SecondPhoneSearchView vSearch, @NonNull TitleBarView vTitleBar, @NonNull TextView fragmentErrorView, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.rvCountries = rvCountries;
    this.vSearch = vSearch;
    this.vTitleBar = vTitleBar;
    this.fragmentErrorView = fragmentErrorView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCountriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCountriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches; a given parent only supplies layout params, and attaching happens
    // below.
    View root = inflater.inflate(R.layout.fragment_countries, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated fragment_countries view. Throws NullPointerException naming the first
   * required view that is missing.
   */
  @NonNull
  public static FragmentCountriesBinding bind(@NonNull View rootView) {
    int id;
    // Every failed check breaks here with id still holding the failing ID; the code after the
    // block builds the error from it.
    missingId: {
      id = R.id.btnContinue;
      // Lookups run in field order, so only the first gap is reported: if rvCountries and
      // vTitleBar are both absent, the message names rvCountries.
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.rvCountries;
      RecyclerView rvCountries = ViewBindings.findChildViewById(rootView, id);
      if (rvCountries == null) {
        break missingId;
      }

      id = R.id.vSearch;
      SecondPhoneSearchView vSearch = ViewBindings.findChildViewById(rootView, id);
      if (vSearch == null) {
        break missingId;
      }

      id = R.id.vTitleBar;
      TitleBarView vTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (vTitleBar == null) {
        break missingId;
      }

      id = R.id.fragment_error_view;
      TextView fragmentErrorView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentErrorView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root view is not a ConstraintLayout.
      return new FragmentCountriesBinding((ConstraintLayout) rootView, btnContinue, rvCountries, vSearch, vTitleBar, fragmentErrorView, progressBar);
    }
    // Resolves the failing ID to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
