/*
 * Binds the subscription screen layout: a background image, a ViewPager2, a progress indicator and
 * two Space views whose IDs name the status and navigation bars. The inflate overloads inflate the
 * layout and then call bind; bind can also be called on a view inflated elsewhere. bind checks
 * five children in order and builds the binding only when every one is found. Otherwise it throws
 * with the resource name of the first missing ID.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.belrelix.second.phone.R;

/**
 * View binding for the fragment_dynamic_subscription layout. Every child view is looked up once in bind(),
 * so the fields are never null.
 */
public final class FragmentDynamicSubscriptionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivSubsBackground;

  @NonNull
  public final Space navigationBarSpace;

  /**
   * Built in bind from the child cast to FrameLayout, which is passed as both constructor
   * arguments rather than handed to a bind method.
   */
  @NonNull
  public final TopBottomFrameBinding progressIndicator;

  @NonNull
  public final Space statusBarSpace;

  @NonNull
  public final ViewPager2 viewPager;

  public FragmentDynamicSubscriptionBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivSubsBackground, @NonNull Space navigationBarSpace, @NonNull TopBottomFrameBinding progressIndicator, @NonNull Space statusBarSpace, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ivSubsBackground = ivSubsBackground;
    this.navigationBarSpace = navigationBarSpace;
    this.progressIndicator = progressIndicator;
    this.statusBarSpace = statusBarSpace;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDynamicSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDynamicSubscriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the inflater from attaching; a given parent still supplies layout params
    // for the root.
    View root = inflater.inflate(R.layout.fragment_dynamic_subscription, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent makes this call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated fragment_dynamic_subscription view. Throws NullPointerException naming the first
   * required view that is missing.
   */
  @NonNull
  public static FragmentDynamicSubscriptionBinding bind(@NonNull View rootView) {
    int id;
    // Success returns inside this block; a break lands after it with id holding the ID that
    // failed.
    missingId: {
      id = R.id.ivSubsBackground;
      AppCompatImageView ivSubsBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivSubsBackground == null) {
        break missingId;
      }

      id = R.id.navigationBarSpace;
      Space navigationBarSpace = ViewBindings.findChildViewById(rootView, id);
      if (navigationBarSpace == null) {
        break missingId;
      }

      // The nested view is looked up like any other, and a missing one aborts bind before the
      // cast.
      id = R.id.progressIndicator;
      View progressIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicatorView == null) {
        break missingId;
      }
      // A view of another class at this ID makes the cast throw ClassCastException rather than the
      // missing-view error.
      FrameLayout progressIndicatorFrame = (FrameLayout) progressIndicatorView;
      TopBottomFrameBinding progressIndicator = new TopBottomFrameBinding(progressIndicatorFrame, progressIndicatorFrame);

      id = R.id.statusBarSpace;
      Space statusBarSpace = ViewBindings.findChildViewById(rootView, id);
      if (statusBarSpace == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView itself must be a ConstraintLayout; the lookups above search only its descendants.
      return new FragmentDynamicSubscriptionBinding((ConstraintLayout) rootView, ivSubsBackground, navigationBarSpace, progressIndicator, statusBarSpace, viewPager);
    }
    // Turns the failing ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
