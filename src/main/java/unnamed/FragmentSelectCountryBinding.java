/*
 * Gives typed access to the five child views of the fragment_select_country layout, plus its
 * ConstraintLayout root. inflate builds the view tree from the layout and passes it to bind. bind
 * finds the children one by one, stops at the first one that is absent, and otherwise constructs
 * the binding. The resulting object only holds final references, and getRoot returns the root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrelix.second.phone.R;
import com.belrelix.second.phone.core.ui.view.SecondPhoneSearchView;
import com.google.android.material.button.MaterialButton;

/**
 * View binding for the fragment_select_country layout. Every child view is looked up once in bind(),
 * so the fields are never null.
 */
public final class FragmentSelectCountryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvCountries;

  @NonNull
  public final SecondPhoneSearchView vSearch;

  @NonNull
  public final MaterialButton btnCancel;

  public FragmentSelectCountryBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnContinue, @NonNull ImageView ivBack, @NonNull RecyclerView rvCountries, @NonNull SecondPhoneSearchView vSearch, @NonNull MaterialButton btnCancel) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.ivBack = ivBack;
    this.rvCountries = rvCountries;
    this.vSearch = vSearch;
    this.btnCancel = btnCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectCountryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectCountryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false, so parent only supplies layout params and the explicit addView
    // does the attaching. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_select_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated fragment_select_country view. Throws NullPointerException naming the first
   * required view that is missing.
   */
  @NonNull
  public static FragmentSelectCountryBinding bind(@NonNull View rootView) {
    // Lookups run in the order btnContinue, ivBack, rvCountries, vSearch, btnCancel, and id is
    // updated before each one. If both rvCountries and btnCancel were absent, the message would
    // name rvCountries, the first failure in that order.
    int id;
    missingId: {
      id = R.id.btnContinue;
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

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

      id = R.id.vSearch;
      SecondPhoneSearchView vSearch = ViewBindings.findChildViewById(rootView, id);
      if (vSearch == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentSelectCountryBinding((ConstraintLayout) rootView, btnContinue, ivBack, rvCountries, vSearch, btnCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
