/*
 * View binding for the onboarding screen. bind looks up the action button, progress frame, pages
 * list and agreement text under a root view and returns them in one object. The progress frame is
 * wrapped in a TopBottomFrameBinding before the list and text are looked up, and the root is cast
 * to ConstraintLayout last.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrelix.second.phone.R;
import com.belrelix.second.phone.feature.onboarding.ui.v2.list.NewOnboardingRecyclerView;
import com.google.android.material.button.MaterialButton;

/**
 * progressIndicator is a nested binding rather than a view. Reach its frames through it. getRoot
 * returns the ConstraintLayout.
 */
public final class OnboardingBinding
  implements ViewBinding
{
  @NonNull
  public final MaterialButton btnPageAction;
  @NonNull
  public final TopBottomFrameBinding progressIndicator;
  @NonNull
  public final NewOnboardingRecyclerView rvOnboardingPages;
  @NonNull
  public final ConstraintLayout rootView;
  @NonNull
  public final TextView tvAgreement;
  
  /**
   * Stores its arguments without checks; bind is the path that verifies each view exists.
   */
  public OnboardingBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnPageAction, @NonNull TopBottomFrameBinding progressIndicator, @NonNull NewOnboardingRecyclerView rvOnboardingPages, @NonNull TextView tvAgreement)
  {
    this.rootView = rootView;
    this.btnPageAction = btnPageAction;
    this.progressIndicator = progressIndicator;
    this.rvOnboardingPages = rvOnboardingPages;
    this.tvAgreement = tvAgreement;
  }
  
  @Override
  @NonNull
  public final View getRoot()
  {
    return this.rootView;
  }

  /**
   * Binds the new_fragment_onboarding view. Throws NullPointerException naming the first required
   * view that is missing.
   */
  @NonNull
  public static OnboardingBinding bind(@NonNull View rootView)
  {
    int id;
    // Each step sets id before its lookup, so breaking out of the block leaves id naming the view
    // that was missing.
    missingId: {
      id = R.id.btnPageAction;
      MaterialButton btnPageAction = ViewBindings.findChildViewById(rootView, id);
      if (btnPageAction == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      View progressIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicatorView == null) {
        break missingId;
      }
      // The progress view must be a FrameLayout, or the cast throws ClassCastException instead of
      // the missing-view error.
      FrameLayout progressIndicatorFrame = (FrameLayout) progressIndicatorView;
      // The same frame serves as both root and bottomFrame of the nested binding.
      TopBottomFrameBinding progressIndicator = new TopBottomFrameBinding(progressIndicatorFrame, progressIndicatorFrame);

      id = R.id.rvOnboardingPages;
      NewOnboardingRecyclerView rvOnboardingPages = ViewBindings.findChildViewById(rootView, id);
      if (rvOnboardingPages == null) {
        break missingId;
      }

      id = R.id.tvAgreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type throws ClassCastException after every
      // child was found.
      return new OnboardingBinding((ConstraintLayout) rootView, btnPageAction, progressIndicator, rvOnboardingPages, tvAgreement);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
