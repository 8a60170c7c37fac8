/*
 * View binding over FrameLayouts. OnboardingBinding passes one frame as both rootView and
 * bottomFrame, so there getRoot and bottomFrame return the same view.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TopBottomFrameBinding
  implements ViewBinding
{
  @NonNull
  public final FrameLayout rootView;
  @NonNull
  public final FrameLayout bottomFrame;
  
  public TopBottomFrameBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout bottomFrame)
  {
    this.rootView = rootView;
    this.bottomFrame = bottomFrame;
  }
  
  @Override
  @NonNull
  public final View getRoot()
  {
    return this.rootView;
  }
}
