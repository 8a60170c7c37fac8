/*
 * Binds the country selection screen: a back image, a country list and a progress bar under a
 * ConstraintLayout root. The inflate overloads inflate the layout and then call bind. bind looks
 * up the three children in order and returns a binding holding all of them, or throws with the
 * resource name of the first one that is missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrelix.second.phone.R;

/**
 * View binding for the fragment_new_select_country layout. Every child view is looked up once in bind(),
 * so the fields are never null.
 */
public final class FragmentNewSelectCountryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvCountries;

  /**
   * Found by the camelCase ID progressBar, not the progress_bar ID the countries screen binding
   * uses.
   */
  @NonNull
  public final ProgressBar progressBar;

  public FragmentNewSelectCountryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack, @NonNull RecyclerView rvCountries, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rvCountries = rvCountries;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewSelectCountryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the full overload with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewSelectCountryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the parent, if given, only supplies layout
    // params.
    View root = inflater.inflate(R.layout.fragment_new_select_country, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated fragment_new_select_country view. Throws NullPointerException naming the first
   * required view that is missing.
   */
  @NonNull
  public static FragmentNewSelectCountryBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding its ID.
    missingId: {
      // Checked first, so with ivBack and rvCountries both missing the message names ivBack.
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rvCountries;
      RecyclerView rvCountries = ViewBindings.findChildViewById(rootView, id);
      if (rvCountries == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout and throws ClassCastException if it is another type.
      return new FragmentNewSelectCountryBinding((ConstraintLayout) rootView, ivBack, rvCountries, progressBar);
    }
    // Builds the message from the full resource name of the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
