/*
 * Binds the fragment_sn_dynamic_subscription layout, which has a content FrameLayout and a loader
 * section. bind looks up both children by id. It wraps the loader frame in a TopBottomFrameBinding
 * built directly, not through another bind call. The result is a holder of final references whose
 * getRoot is the ConstraintLayout root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrelix.second.phone.R;

/**
 * View binding for the fragment_sn_dynamic_subscription layout. Every child view is looked up once in bind(),
 * so the fields are never null.
 */
public final class FragmentSnDynamicSubscriptionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final TopBottomFrameBinding loader;

  public FragmentSnDynamicSubscriptionBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout content, @NonNull TopBottomFrameBinding loader) {
    this.rootView = rootView;
    this.content = content;
    this.loader = loader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSnDynamicSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSnDynamicSubscriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates detached so that parent only contributes layout params; addView then attaches the
    // root, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sn_dynamic_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated fragment_sn_dynamic_subscription view. Throws NullPointerException naming the first
   * required view that is missing.
   */
  @NonNull
  public static FragmentSnDynamicSubscriptionBinding bind(@NonNull View rootView) {
    // The labeled block exits with id still naming the view that was not found, and the exception
    // after the block reports that name.
    int id;
    missingId: {
      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.loader;
      View loaderView = ViewBindings.findChildViewById(rootView, id);
      if (loaderView == null) {
        break missingId;
      }
      // The loader view must be a FrameLayout; it is passed as both constructor arguments of
      // TopBottomFrameBinding, and a different view type at that id throws ClassCastException.
      FrameLayout loaderFrame = (FrameLayout) loaderView;
      TopBottomFrameBinding loader = new TopBottomFrameBinding(loaderFrame, loaderFrame);

      return new FragmentSnDynamicSubscriptionBinding((ConstraintLayout) rootView, content, loader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
