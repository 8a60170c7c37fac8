/*
 * Binds the fragment_tab_recent_calls layout: a floating action button, a TabLayout, a ViewPager2,
 * a title bar view and a progressIndicator section wrapped in TopBottomFrameBinding. inflate
 * produces the view tree and passes it to bind. bind resolves the five ids in field order and
 * throws a NullPointerException naming the first absent one. The binding only stores final
 * references, and getRoot returns the ConstraintLayout root.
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
import androidx.viewpager2.widget.ViewPager2;

import com.belrelix.second.phone.R;
import com.belrelix.second.phone.core.ui.view.title.TitleBarNumberView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

/**
 * View binding for the fragment_tab_recent_calls layout. Every child view is looked up once in bind(),
 * so the fields are never null.
 */
public final class FragmentTabRecentCallsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton btnNewCall;

  /**
   * Unlike the other fields, this is not a widget found directly but a TopBottomFrameBinding
   * assembled in bind from the FrameLayout at R.id.progressIndicator.
   */
  @NonNull
  public final TopBottomFrameBinding progressIndicator;

  @NonNull
  public final TabLayout tlRecents;

  @NonNull
  public final TitleBarNumberView vTitleBar;

  @NonNull
  public final ViewPager2 vpRecents;

  public FragmentTabRecentCallsBinding(@NonNull ConstraintLayout rootView, @NonNull FloatingActionButton btnNewCall, @NonNull TopBottomFrameBinding progressIndicator, @NonNull TabLayout tlRecents, @NonNull TitleBarNumberView vTitleBar, @NonNull ViewPager2 vpRecents) {
    this.rootView = rootView;
    this.btnNewCall = btnNewCall;
    this.progressIndicator = progressIndicator;
    this.tlRecents = tlRecents;
    this.vTitleBar = vTitleBar;
    this.vpRecents = vpRecents;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabRecentCallsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabRecentCallsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates detached so parent only supplies layout params; the explicit addView attaches the
    // root, and a true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tab_recent_calls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated fragment_tab_recent_calls view. Throws NullPointerException naming the first
   * required view that is missing.
   */
  @NonNull
  public static FragmentTabRecentCallsBinding bind(@NonNull View rootView) {
    // Suppose btnNewCall is found but progressIndicator is absent. The block then exits with id
    // set to R.id.progressIndicator, TopBottomFrameBinding is never built, and the message names
    // progressIndicator.
    int id;
    missingId: {
      id = R.id.btnNewCall;
      FloatingActionButton btnNewCall = ViewBindings.findChildViewById(rootView, id);
      if (btnNewCall == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      View progressIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicatorView == null) {
        break missingId;
      }
      // Any view at this id that is not a FrameLayout throws ClassCastException here rather than
      // the missing-view exception.
      FrameLayout progressIndicatorFrame = (FrameLayout) progressIndicatorView;
      TopBottomFrameBinding progressIndicator = new TopBottomFrameBinding(progressIndicatorFrame, progressIndicatorFrame);

      id = R.id.tlRecents;
      TabLayout tlRecents = ViewBindings.findChildViewById(rootView, id);
      if (tlRecents == null) {
        break missingId;
      }

      id = R.id.vTitleBar;
      TitleBarNumberView vTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (vTitleBar == null) {
        break missingId;
      }

      id = R.id.vpRecents;
      ViewPager2 vpRecents = ViewBindings.findChildViewById(rootView, id);
      if (vpRecents == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new FragmentTabRecentCallsBinding((ConstraintLayout) rootView, btnNewCall, progressIndicator, tlRecents, vTitleBar, vpRecents);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
