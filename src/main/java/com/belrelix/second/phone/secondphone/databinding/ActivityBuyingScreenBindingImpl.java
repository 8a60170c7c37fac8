/*
 * Concrete binding for activity_buying_screen that shows either a progress bar or the included
 * third-step panel, and passes the view model's subscription info to that panel. It observes two
 * local fields, the included binding in slot 0 and vm.processing in slot 1, and onFieldChange
 * turns their changes into dirty bits. executeBindings reads vm, its processing flag and
 * subscriptionInfo, then sets the two visibilities so that exactly one of the pair is shown. It
 * finally rebinds the included layout. invalidateAll, hasPendingBindings and setLifecycleOwner
 * each also act on the included binding, so parent and child stay in step.
 */
package com.belrelix.second.phone.secondphone.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.belrelix.second.phone.secondphone.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.LifecycleOwner;

public class ActivityBuyingScreenBindingImpl extends ActivityBuyingScreenBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The included layout sits inside the view at slot 0, and its binding is stored in slot 3,
        // which the constructor casts to ViewOnboardingThirdBottomBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"view_onboarding_third_bottom"},
            new int[] {3},
            new int[] {com.belrelix.second.phone.secondphone.R.layout.view_onboarding_third_bottom});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline3, 4);
        sViewsWithIds.put(R.id.guideline5, 5);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityBuyingScreenBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ActivityBuyingScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are observed, slot 0 for the included binding and slot 1 for
        // vm.processing, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.ProgressBar) bindings[2]
            , (com.belrelix.second.phone.secondphone.databinding.ViewOnboardingThirdBottomBinding) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        this.viewFlipper.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls inside both the 0xe and 0xc masks, so the next pass recomputes the
                // visibilities and also passes subscription info on again.
                mDirtyFlags = 0x8L;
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
        // Pending work in the included binding counts as well, so a caller waiting on this binding
        // also waits for the child.
        if (thirdContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 22 is the vm variable id; any other id returns false.
        if (22 == variableId) {
            setVm((com.belrelix.second.phone.secondphone.onboarding.buyingscreen.BuyingScreenViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(com.belrelix.second.phone.secondphone.onboarding.buyingscreen.BuyingScreenViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x4 is in both masks, so a new vm refreshes the visibilities and the subscription
            // info.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        thirdContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeThirdContainer((com.belrelix.second.phone.secondphone.databinding.ViewOnboardingThirdBottomBinding) object, fieldId);
            case 1 :
                return onChangeVmProcessing((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeThirdContainer(com.belrelix.second.phone.secondphone.databinding.ViewOnboardingThirdBottomBinding ThirdContainer, int fieldId) {
        // Only fieldId 0 is treated as a change. Any other id returns false and sets no bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmProcessing(ObservableBoolean VmProcessing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 lies only in the 0xe mask, so a change of the loading flag updates
                    // visibility but does not pass subscription info again.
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
        int vmProcessingViewVISIBLEViewGONE = 0;
        int thirdContainerMViewGONEViewVISIBLE = 0;
        boolean vmProcessingLoading = false;
        ObservableBoolean vmProcessing = null;
        com.belrelix.second.phone.secondphone.util.SubscriptionInfo vmSubscriptionInfo = null;
        com.belrelix.second.phone.secondphone.onboarding.buyingscreen.BuyingScreenViewModel vm = mVm;

        // 0xe covers vm.processing, vm and the invalidate bit. 0x1, a change in the included
        // binding alone, is outside it, so that change triggers only the child rebind at the end.
        if ((dirtyFlags & 0xeL) != 0) {



                // Subscription info is read again only when vm changed or everything was
                // invalidated (0xc), not when only the loading flag flipped.
                if ((dirtyFlags & 0xcL) != 0) {
                        if (vm != null) {
                            // read vm.subscriptionInfo
                            vmSubscriptionInfo = vm.getSubscriptionInfo();
                        }
                }
                if (vm != null) {
                    // read vm.processing
                    vmProcessing = vm.getProcessing();
                }
                // Registration of slot 1 is renewed on each pass, so the binding follows the
                // current processing object. With a null vm, null is registered and loading stays
                // false.
                updateRegistration(1, vmProcessing);


                if (vmProcessing != null) {
                    // read vm.processing.loading
                    vmProcessingLoading = vmProcessing.get();
                }
            if((dirtyFlags & 0xeL) != 0) {
                if(vmProcessingLoading) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0xeL) != 0) {
                if(vmProcessingLoading) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // read vm.processing.loading ? View.VISIBLE : View.GONE
                vmProcessingViewVISIBLEViewGONE = ((vmProcessingLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read vm.processing.loading ? View.GONE : View.VISIBLE
                thirdContainerMViewGONEViewVISIBLE = ((vmProcessingLoading) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.progressBar.setVisibility(vmProcessingViewVISIBLEViewGONE);
            // The included layout is shown or hidden as a whole through its root view.
            this.thirdContainer.getRoot().setVisibility(thirdContainerMViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // When vm is null this passes null to the included binding's si variable.
            this.thirdContainer.setSi(vmSubscriptionInfo);
        }
        // Runs here, after si is set, so the included binding applies the new value in the same
        // pass.
        executeBindingsOn(thirdContainer);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): thirdContainer
        flag 1 (0x2L): vm.processing
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
        flags 4-7 (0x10L-0x80L): branches of vm.processing.loading
    flag mapping end*/
}
