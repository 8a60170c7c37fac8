package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.belrelix.second.phone.feature.onboarding.ui.v2.list.NewOnboardingRecyclerView;
import com.google.android.material.button.MaterialButton;

/**
 * includedLayout is a nested binding rather than a view. Reach its frames through it. getRoot
 * returns the ConstraintLayout.
 */
public final class OnboardingBinding
  implements ViewBinding
{
  @NonNull
  public final MaterialButton button;
  @NonNull
  public final TopBottomFrameBinding includedLayout;
  @NonNull
  public final NewOnboardingRecyclerView recycler;
  @NonNull
  public final ConstraintLayout rootView;
  @NonNull
  public final TextView titleView;
  
  public OnboardingBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton button, @NonNull TopBottomFrameBinding includedLayout, @NonNull NewOnboardingRecyclerView recycler, @NonNull TextView titleView)
  {
    this.rootView = rootView;
    this.button = button;
    this.includedLayout = includedLayout;
    this.recycler = recycler;
    this.titleView = titleView;
  }
  
  @Override
  @NonNull
  public final View getRoot()
  {
    return this.rootView;
  }
}
