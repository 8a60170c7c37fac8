/*
 * Binds the credit purchase screen layout, which has a purchase list and a title bar under a
 * ConstraintLayout root. inflate inflates the layout and passes its root to bind; bind finds both
 * children by ID and returns the binding, or throws naming the first absent ID.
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
 * View binding for the fragment_get_credits layout. Every child view is looked up once in bind(),
 * so the fields are never null.
 */
public final class FragmentGetCreditsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvCreditsPurchases;

  @NonNull
  public final TitleBarView vTitleBar;

  public FragmentGetCreditsBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvCreditsPurchases, @NonNull TitleBarView vTitleBar) {
    this.rootView = rootView;
    this.rvCreditsPurchases = rvCreditsPurchases;
    this.vTitleBar = vTitleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGetCreditsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGetCreditsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches; with attachToParent true the given parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.fragment_get_credits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated fragment_get_credits view. Throws NullPointerException naming the first
   * required view that is missing.
   */
  @NonNull
  public static FragmentGetCreditsBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to that lookup's ID.
    missingId: {
      // Checked first, so if both children are missing the message names rvCreditsPurchases.
      id = R.id.rvCreditsPurchases;
      RecyclerView rvCreditsPurchases = ViewBindings.findChildViewById(rootView, id);
      if (rvCreditsPurchases == null) {
        break missingId;
      }

      id = R.id.vTitleBar;
      TitleBarView vTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (vTitleBar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, which throws ClassCastException for any other root
      // type.
      return new FragmentGetCreditsBinding((ConstraintLayout) rootView, rvCreditsPurchases, vTitleBar);
    }
    // The resource name is built only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
