/*
 * Binds the main screen layout: an AppLovin MaxAdView, a divider and a BottomNavigationView under
 * a ConstraintLayout root. The inflate overloads inflate the layout and call bind; bind finds the
 * three children by ID in order. It returns a binding only when all three are found, and otherwise
 * throws with the first missing ID's resource name.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.applovin.mediation.ads.MaxAdView;
import com.belrelix.second.phone.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * View binding for the fragment_main layout. Every child view is looked up once in bind(),
 * so the fields are never null.
 */
public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The ad view is a required child; its absence fails bind like any other missing view.
   */
  @NonNull
  public final MaxAdView bottomNavigationAdView;

  /**
   * Typed as plain View, so any view class at this ID satisfies the lookup.
   */
  @NonNull
  public final View vDivider;

  @NonNull
  public final BottomNavigationView vNavigation;

  public FragmentMainBinding(@NonNull ConstraintLayout rootView, @NonNull MaxAdView bottomNavigationAdView, @NonNull View vDivider, @NonNull BottomNavigationView vNavigation) {
    this.rootView = rootView;
    this.bottomNavigationAdView = bottomNavigationAdView;
    this.vDivider = vDivider;
    this.vNavigation = vNavigation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching, so attaching is decided by the flag below, and a given parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true and then needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated fragment_main view. Throws NullPointerException naming the first
   * required view that is missing.
   */
  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    int id;
    // Each missing child breaks out of this block with id set to its ID; a full pass returns
    // inside it.
    missingId: {
      // Checked first, so with the ad view and the divider both missing the message names
      // bottomNavigationAdView.
      id = R.id.bottomNavigationAdView;
      MaxAdView bottomNavigationAdView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationAdView == null) {
        break missingId;
      }

      id = R.id.vDivider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      id = R.id.vNavigation;
      BottomNavigationView vNavigation = ViewBindings.findChildViewById(rootView, id);
      if (vNavigation == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the root is another type.
      return new FragmentMainBinding((ConstraintLayout) rootView, bottomNavigationAdView, vDivider, vNavigation);
    }
    // Converts the ID that failed into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
