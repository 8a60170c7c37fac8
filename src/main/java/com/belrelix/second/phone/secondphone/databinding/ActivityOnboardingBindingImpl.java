/*
 * Binds the onboarding screen's views to an OnboardingViewModel and forwards its two click
 * listeners to that model. Setters and observable change callbacks set bits in mDirtyFlags, and
 * each one requests a rebind. executeBindings then takes a snapshot of those bits, reads only the
 * view model values the set bits need, and pushes the results into the views. Two
 * ObservableBoolean values from the view model and the included third-screen binding are tracked
 * through local field ids 0 to 2. The included binding is invalidated, given the lifecycle owner,
 * and executed along with this one.
 */
package com.belrelix.second.phone.secondphone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityOnboardingBindingImpl extends ActivityOnboardingBinding implements com.belrelix.second.phone.secondphone.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The mapping array has 13 slots (indices 0 to 12), and both the includes table and
        // mapBindings use that same size. The included layout is declared under the root view at
        // index 0, and its binding goes into slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, new String[]{"view_onboarding_third_bottom"}, new int[]{6}, new int[]{com.belrelix.second.phone.secondphone.R.layout.view_onboarding_third_bottom});
        sViewsWithIds = new android.util.SparseIntArray();
        // These views have ids but no bindings, and each gets a fixed slot from 7 to 12 so the
        // constructor can pass it to the superclass.
        sViewsWithIds.put(com.belrelix.second.phone.secondphone.R.id.view9, 7);
        sViewsWithIds.put(com.belrelix.second.phone.R.id.tv_first, 8);
        sViewsWithIds.put(com.belrelix.second.phone.R.id.tv_second, 9);
        sViewsWithIds.put(com.belrelix.second.phone.secondphone.R.id.guideline3, 10);
        sViewsWithIds.put(com.belrelix.second.phone.secondphone.R.id.guideline4, 11);
        sViewsWithIds.put(com.belrelix.second.phone.secondphone.R.id.guideline5, 12);
    }
    /**
     * Bit 0x1 marks a change to isThirdScreen, 0x2 to processing, 0x4 to the included binding, 0x8
     * to the vm, and 0x10 to everything. It starts at -1 so every bit is set before the
     * constructor's invalidateAll.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    public final android.view.View.OnClickListener mCallback76;
    @Nullable
    public final android.view.View.OnClickListener mCallback75;

    public ActivityOnboardingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated hierarchy and fills the 13-slot array that the other
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public ActivityOnboardingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots, and it matches the cases 0 to 2 handled in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[2]
            , (android.widget.Button) bindings[4]
            , (androidx.constraintlayout.widget.Group) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (android.widget.ProgressBar) bindings[3]
            , (com.belrelix.second.phone.secondphone.databinding.ViewOnboardingThirdBottomBinding) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[7]
            , (android.widget.ViewFlipper) bindings[1]
            );
        // Clears the tags that mapBindings used to locate these views, so later code sees them
        // untagged.
        this.btnClose.setTag(null);
        this.btnNext.setTag(null);
        this.group.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pb.setTag(null);
        this.viewFlipper.setTag(null);
        setRootTag(root);
        // listeners
        mCallback76 = new com.belrelix.second.phone.secondphone.generated.callback.OnClickListener(this, 2);
        // The ids 1 and 2 are the sourceId values that _internalCallbackOnClick switches on: 1
        // means close and 2 means next.
        mCallback75 = new com.belrelix.second.phone.secondphone.generated.callback.OnClickListener(this, 1);
        // Sets the full-refresh bit so the first executeBindings binds every view, including the
        // click listeners that are bound only under 0x10.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwriting instead of OR-ing loses nothing, because every mask in
                // executeBindings includes 0x10.
                mDirtyFlags = 0x10L;
        }
        thirdContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Bindings are still pending if either this binding's own bits are set or the included
        // binding has work left.
        if (thirdContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 22 belongs to this layout. Any other id returns false and leaves the
        // binding unchanged.
        if (22 == variableId) {
            setVm((com.belrelix.second.phone.secondphone.onboarding.OnboardingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.belrelix.second.phone.secondphone.onboarding.OnboardingViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x8 appears in every mask, so swapping the vm re-reads all of its values and
            // re-registers its observables.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner to the included binding so that it observes under the same lifecycle.
        thirdContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmIsThirdScreen((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVmProcessing((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeThirdContainer((com.belrelix.second.phone.secondphone.databinding.ViewOnboardingThirdBottomBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmIsThirdScreen(androidx.databinding.ObservableBoolean VmIsThirdScreen, int fieldId) {
        // Field id 0 is the catch-all property id, which ObservableBoolean reports when its value
        // is set.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmProcessing(androidx.databinding.ObservableBoolean VmProcessing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThirdContainer(com.belrelix.second.phone.secondphone.databinding.ViewOnboardingThirdBottomBinding ThirdContainer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // No mask in executeBindings tests bit 0x4 alone. Setting it makes
                    // hasPendingBindings true, so a pass runs and reaches executeBindingsOn for
                    // the include.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so any change made during the pass
            // sets new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean vmProcessingGet = false;
        boolean vmIsThirdScreenGet = false;
        int vmProcessingViewVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxProcessing = false;
        com.belrelix.second.phone.secondphone.onboarding.OnboardingViewModel vm = mVm;
        int vmIsThirdScreenGetViewGONEViewVISIBLE = 0;
        int vmIsThirdScreenGetViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean vmProcessing = null;
        com.belrelix.second.phone.secondphone.util.SubscriptionInfo vmSubscriptionInfo = null;
        boolean isThirdScreen = false;
        boolean notThirdScreen = false;
        int androidxDatabindingViewDataBindingSafeUnboxIsThirdScreen = 0;
        androidx.databinding.ObservableBoolean vmIsThirdScreen = null;

        if ((dirtyFlags & 0x1bL) != 0) {

            if ((dirtyFlags & 0x19L) != 0) {

                if (vm != null) {
                    // read vm.isThirdScreen
                    vmIsThirdScreen = vm.isThirdScreen();
                }
                // Slot 0 now listens to the current isThirdScreen object, so its changes come back
                // through onFieldChange case 0.
                updateRegistration(0, vmIsThirdScreen);


                if (vmIsThirdScreen != null) {
                    // read vm.isThirdScreen.get()
                    vmIsThirdScreenGet = vmIsThirdScreen.get();
                }
            if((dirtyFlags & 0x19L) != 0) {
                if(vmIsThirdScreenGet) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                }
            }


                // read vm.isThirdScreen.get() ? View.VISIBLE : View.GONE
                vmIsThirdScreenGetViewVISIBLEViewGONE = ((vmIsThirdScreenGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read vm.isThirdScreen.get() ? View.GONE : View.VISIBLE
                vmIsThirdScreenGetViewGONEViewVISIBLE = ((vmIsThirdScreenGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }

                if (vm != null) {
                    // read vm.processing
                    vmProcessing = vm.getProcessing();
                }
                // Slot 1 is registered whenever any of the bits 0x1, 0x2, 0x8 or 0x10 is set, even
                // when only isThirdScreen changed, because the hide test below also depends on
                // processing.
                updateRegistration(1, vmProcessing);


                if (vmProcessing != null) {
                    // read vm.processing.get()
                    vmProcessingGet = vmProcessing.get();
                }
            if((dirtyFlags & 0x1aL) != 0) {
                if(vmProcessingGet) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x1bL) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.processing.get())
                androidxDatabindingViewDataBindingSafeUnboxProcessing = vmProcessingGet;
                if((dirtyFlags & 0x1bL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxProcessing) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
            }


                // read vm.processing.get() ? View.VISIBLE : View.GONE
                vmProcessingViewVISIBLEViewGONE = ((vmProcessingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // This re-reads isThirdScreen even when it was already read above, so the not-processing
        // branch always has a current value.
        if ((dirtyFlags & 0x2000L) != 0) {

                if (vm != null) {
                    // read vm.isThirdScreen
                    vmIsThirdScreen = vm.isThirdScreen();
                }
                updateRegistration(0, vmIsThirdScreen);


                if (vmIsThirdScreen != null) {
                    // read vm.isThirdScreen.get()
                    vmIsThirdScreenGet = vmIsThirdScreen.get();
                }
            if((dirtyFlags & 0x19L) != 0) {
                if(vmIsThirdScreenGet) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                }
            }
            // read !vm.isThirdScreen.get()
            notThirdScreen = !vmIsThirdScreenGet;
        }


        if ((dirtyFlags & 0x1bL) != 0) {

                // read vm.processing.get() ? true : !vm.isThirdScreen.get()
                isThirdScreen = androidxDatabindingViewDataBindingSafeUnboxProcessing
                    ? true
                    : notThirdScreen;
            if((dirtyFlags & 0x1bL) != 0) {
                if(isThirdScreen) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read vm.processing.get() ? View.GONE : !vm.isThirdScreen.get() ? View.GONE : View.VISIBLE
                androidxDatabindingViewDataBindingSafeUnboxIsThirdScreen = ((isThirdScreen) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x18L) != 0) {

                // subscriptionInfo is read only when the vm is replaced or on a full refresh. It
                // is never registered for change tracking.
                if (vm != null) {
                    // read vm.subscriptionInfo
                    vmSubscriptionInfo = vm.getSubscriptionInfo();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {

            // The close button shows only on the third screen, and the group shows on every other
            // screen.
            this.btnClose.setVisibility(vmIsThirdScreenGetViewVISIBLEViewGONE);
            this.group.setVisibility(vmIsThirdScreenGetViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Click listeners never change, so they are set only on a full refresh.
            this.btnClose.setOnClickListener(mCallback75);
            this.btnNext.setOnClickListener(mCallback76);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.pb.setVisibility(vmProcessingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1bL) != 0) {

            this.thirdContainer.getRoot().setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsThirdScreen);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.thirdContainer.setSi(vmSubscriptionInfo);
        }
        // Runs the included binding's pending work in this same pass, after its subscription info
        // has been set.
        executeBindingsOn(thirdContainer);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // vm
                com.belrelix.second.phone.secondphone.onboarding.OnboardingViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {



                    vm.onButtonCloseClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // vm
                com.belrelix.second.phone.secondphone.onboarding.OnboardingViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {



                    vm.nextStep();
                }
                break;
            }
        }
    }
}
