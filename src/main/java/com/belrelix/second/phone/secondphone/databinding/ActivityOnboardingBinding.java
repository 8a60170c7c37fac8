/*
 * Declares the binding for R.layout.activity_onboarding. It holds final references to its views, a
 * nested binding for an included bottom section, and the OnboardingViewModel field mVm that a
 * subclass binds through setVm. The static inflate and bind methods all resolve to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the onboarding layout id. When no
 * component is given, they use the default DataBindingComponent.
 */
package com.belrelix.second.phone.secondphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrelix.second.phone.secondphone.R;
import com.belrelix.second.phone.secondphone.onboarding.OnboardingViewModel;

public abstract class ActivityOnboardingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Group group;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final ViewOnboardingThirdBottomBinding thirdContainer;

  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final View view9;

  @NonNull
  public final ViewFlipper viewFlipper;

  /**
   * getVm returns this field as is, so it stays null until a subclass assigns a model.
   */
  public OnboardingViewModel mVm;

  /**
   * _localFieldCount reserves observable slots for the subclass; the view arguments are stored as
   * passed, without checks.
   */
  public ActivityOnboardingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnClose, Button btnNext, Group group, Guideline guideline3, Guideline guideline4,
      Guideline guideline5, ProgressBar pb, ViewOnboardingThirdBottomBinding thirdContainer,
      TextView tvFirst, TextView tvSecond, View view9, ViewFlipper viewFlipper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnNext = btnNext;
    this.group = group;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.guideline5 = guideline5;
    this.pb = pb;
    this.thirdContainer = thirdContainer;
    // Registers thirdContainer as a nested binding, so its pending bindings run whenever this
    // binding executes its own. It must follow the assignment above, because it reads the field
    // just stored.
    setContainedBinding(this.thirdContainer);
    this.tvFirst = tvFirst;
    this.tvSecond = tvSecond;
    this.view9 = view9;
    this.viewFlipper = viewFlipper;
  }

  /**
   * The implementation decides how the new model reaches the views; null is allowed by the
   * annotation.
   */
  public abstract void setVm(@Nullable OnboardingViewModel vm);

  @Nullable
  public OnboardingViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater arg0) {
    // Inflates without a parent, using the default DataBindingComponent.
    return inflate(arg0, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater arg0,
      @Nullable ViewGroup arg1, boolean arg2) {
    // arg1 is the optional parent, and arg2 decides whether the inflated root is attached to it at
    // once.
    return inflate(arg0, arg1, arg2, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater arg0,
      @Nullable ViewGroup arg1, boolean arg2, @Nullable Object arg3) {
    // arg3 is passed to inflateInternal as the binding component and may be null.
    return ViewDataBinding.<ActivityOnboardingBinding>inflateInternal(arg0, R.layout.activity_onboarding, arg1, arg2, arg3);
  }

  @NonNull
  @Deprecated
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater arg0,
      @Nullable Object arg1) {
    // Without a parent the root is never attached, so the caller must add binding.getRoot() to a
    // view tree itself.
    return ViewDataBinding.<ActivityOnboardingBinding>inflateInternal(arg0, R.layout.activity_onboarding, null, false, arg1);
  }

  public static ActivityOnboardingBinding bind(@NonNull View arg0) {
    // Expects arg0 to be the root view of an already inflated activity_onboarding layout.
    return bind(arg0, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOnboardingBinding bind(@NonNull View arg0, @Nullable Object arg1) {
    return (ActivityOnboardingBinding)bind(arg1, arg0, R.layout.activity_onboarding);
  }
}
