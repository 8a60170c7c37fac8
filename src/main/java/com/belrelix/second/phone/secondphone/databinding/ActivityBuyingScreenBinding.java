/*
 * Typed handle to the views of the activity_buying_screen layout, with one BuyingScreenViewModel
 * variable, vm, for the concrete subclass to bind. It holds a nested
 * ViewOnboardingThirdBottomBinding for an included layout alongside a progress bar, a frame and
 * two guidelines. Instances come from inflate, which builds a new tree, or from bind, which wraps
 * an existing one. The overloads without a component forward with the default
 * DataBindingComponent.
 */
package com.belrelix.second.phone.secondphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.belrelix.second.phone.secondphone.R;
import com.belrelix.second.phone.secondphone.onboarding.buyingscreen.BuyingScreenViewModel;

import androidx.databinding.DataBindingUtil;

public abstract class ActivityBuyingScreenBinding extends ViewDataBinding {

  public final Guideline guideline3;

  public final Guideline guideline5;

  public final ProgressBar progressBar;

  public final ViewOnboardingThirdBottomBinding thirdContainer;

  public final FrameLayout viewFlipper;

  public BuyingScreenViewModel mVm;

  public ActivityBuyingScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline3, Guideline guideline5, ProgressBar progressBar,
      ViewOnboardingThirdBottomBinding thirdContainer, FrameLayout viewFlipper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline3 = guideline3;
    this.guideline5 = guideline5;
    this.progressBar = progressBar;
    this.thirdContainer = thirdContainer;
    // Registers the included binding as contained by this one, so the child's rebind requests are
    // routed through this parent binding.
    setContainedBinding(this.thirdContainer);
    this.viewFlipper = viewFlipper;
  }

  /**
   * The generated subclass stores vm, sets its dirty bit and requests a rebind.
   */
  public abstract void setVm(BuyingScreenViewModel vm);

  public BuyingScreenViewModel getVm() {
    return mVm;
  }

  public static ActivityBuyingScreenBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityBuyingScreenBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBuyingScreenBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates activity_buying_screen; when attachToRoot is true the new tree is also added to
    // root.
    return ViewDataBinding.<ActivityBuyingScreenBinding>inflateInternal(inflater, R.layout.activity_buying_screen, root, attachToRoot, component);
  }

  @Deprecated
  public static ActivityBuyingScreenBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflated with no parent, so the caller must attach the returned root itself.
    return ViewDataBinding.<ActivityBuyingScreenBinding>inflateInternal(inflater, R.layout.activity_buying_screen, null, false, component);
  }

  public static ActivityBuyingScreenBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBuyingScreenBinding bind(View view, Object component) {
    // The view must be the root of an activity_buying_screen tree, because the layout id decides
    // which binding is created.
    return (ActivityBuyingScreenBinding)bind(component, view, R.layout.activity_buying_screen);
  }
}
