/*
 * Binds the demo-mode screen to a DemoModeViewModel and drives an included bottom binding. The
 * included binding is observed as field 0 and the view model's processing LiveData as field 1.
 * Setters, invalidation and change callbacks set bits in mDirtyFlags. executeBindings shows the
 * progress bar and hides the included view while processing is true, and does the reverse while it
 * is false or unset. It also passes the subscription info down and then runs the included
 * binding's own pass. Invalidation, pending checks and the lifecycle owner are forwarded to the
 * included binding.
 */
package com.belrelix.second.phone.secondphone.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.belrelix.second.phone.secondphone.R;

import androidx.lifecycle.MutableLiveData;

public class ActivityDemoModeBindingImpl extends ActivityDemoModeBinding implements com.belrelix.second.phone.secondphone.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // The 7 matches the bindings array size; the include, placed in the root at index 0, fills
        // slot 3 with the view_onboarding_third_bottom layout.
        sIncludes = new IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"view_onboarding_third_bottom"},
            new int[] {3},
            new int[] {com.belrelix.second.phone.secondphone.R.layout.view_onboarding_third_bottom});
        // Slots 4 to 6 are views without expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline16, 4);
        sViewsWithIds.put(R.id.imageView24, 5);
        sViewsWithIds.put(R.id.guideline5, 6);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    public final android.view.View.OnClickListener mCallback25;

    public ActivityDemoModeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots cover indexes 0 through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ActivityDemoModeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed fields: 0 the included binding, 1 vm.processing.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ProgressBar) bindings[2]
            , (com.belrelix.second.phone.secondphone.databinding.ViewOnboardingThirdBottomBinding) bindings[3]
            );
        this.btnClose.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pb.setTag(null);
        setRootTag(root);
        // listeners
        mCallback25 = new com.belrelix.second.phone.secondphone.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every write block in executeBindings tests a mask containing 0x8 (0xe, 0x8,
                // 0xc), so this one bit refreshes everything.
                mDirtyFlags = 0x8L;
        }
        // The included binding is invalidated as well so its views refresh on the same pass.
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
        // Pending if this binding or the included one has unwritten changes.
        if (thirdContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 22 is the same id setVm passes to notifyPropertyChanged; other ids return false.
        if (22 == variableId) {
            setVm((com.belrelix.second.phone.secondphone.lock.demo.DemoModeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.belrelix.second.phone.secondphone.lock.demo.DemoModeViewModel Vm) {
        // The view model itself is not observed; its processing LiveData is registered in
        // executeBindings.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // LiveData such as vm.processing is observed through the lifecycle owner, so one must be
        // set for changes to reach onFieldChange; the included binding gets the same owner.
        thirdContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Case 0 comes from the included binding and sets bit 0x1.
                return onChangeThirdContainer((com.belrelix.second.phone.secondphone.databinding.ViewOnboardingThirdBottomBinding) object, fieldId);
            case 1 :
                return onChangeVmProcessing((MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeThirdContainer(com.belrelix.second.phone.secondphone.databinding.ViewOnboardingThirdBottomBinding ThirdContainer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only fieldId 0 sets bit 0x2.
     */
    private boolean onChangeVmProcessing(MutableLiveData<java.lang.Boolean> VmProcessing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<java.lang.Boolean> vmProcessing = null;
        int vmProcessingViewGONEViewVISIBLE = 0;
        com.belrelix.second.phone.secondphone.lock.demo.DemoModeViewModel vm = mVm;
        int vmProcessingViewVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmProcessingGetValue = false;
        com.belrelix.second.phone.secondphone.util.SubscriptionInfo vmSubscriptionInfo = null;
        java.lang.Boolean vmProcessingGetValue = null;

        // 0xe covers processing (0x2), vm (0x4) and invalidation (0x8). Subscription info is read
        // only under 0xc, because a processing-only change does not alter it.
        if ((dirtyFlags & 0xeL) != 0) {



                // read vm != null
                boolean vmJavaLangObjectNull = (vm) != (null);
                // read vm != null ? vm.getSubscriptionInfo() : null
                vmSubscriptionInfo = (((dirtyFlags & 0xcL) != 0 && vmJavaLangObjectNull) ? (vm.getSubscriptionInfo()) : (null));
                // read vm.processing
                if (vmJavaLangObjectNull) {
                    // Processing is re-read from the current vm and re-registered as field 1
                    // below, moving observation off a replaced vm's LiveData.
                    vmProcessing = vm.getProcessing();
                }

                updateLiveDataRegistration(1, vmProcessing);


                // Example: a null LiveData or a null value unboxes to false, so pb becomes GONE
                // and the included view VISIBLE.
                if (vmProcessing != null) {
                    // read vm.processing.getValue()
                    vmProcessingGetValue = vmProcessing.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.processing.getValue())
                androidxDatabindingViewDataBindingSafeUnboxVmProcessingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmProcessingGetValue);
            if((dirtyFlags & 0xeL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxVmProcessingGetValue) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.processing.getValue()) ? View.VISIBLE : View.GONE
                vmProcessingViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxVmProcessingGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.processing.getValue()) ? View.GONE : View.VISIBLE
                vmProcessingViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxVmProcessingGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.btnClose.setOnClickListener(mCallback25);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // pb and the included view always get opposite visibility.
            this.pb.setVisibility(vmProcessingViewVISIBLEViewGONE);
            this.thirdContainer.getRoot().setVisibility(vmProcessingViewGONEViewVISIBLE);
        }
        // 0xc means vm or invalidation; with a null vm, setSi receives null.
        if ((dirtyFlags & 0xcL) != 0) {

            this.thirdContainer.setSi(vmSubscriptionInfo);
        }
        // Runs after setSi so the included binding shows the new info in this same pass.
        executeBindingsOn(thirdContainer);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        com.belrelix.second.phone.secondphone.lock.demo.DemoModeViewModel vm = mVm;



        // mVm is read once into a local; a click with no vm is ignored.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {




            vm.onButtonCloseClick();
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): thirdContainer
        flag 1 (0x2L): vm.processing
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
        flag 4 (0x10L): vm.processing value is false
        flag 5 (0x20L): vm.processing value is true
        flag 6 (0x40L): vm.processing value is false
        flag 7 (0x80L): vm.processing value is true
    flag mapping end*/
}
