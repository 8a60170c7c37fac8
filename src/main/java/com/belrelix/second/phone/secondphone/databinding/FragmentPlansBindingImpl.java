/*
 * Concrete binding for fragment_plans that shows the PlansViewModel balance in
 * fragmentPlansTvBalanceData; the other eight views are only located, not bound. Setting the
 * model, or a change to its balance LiveData, sets bits in mDirtyFlags and schedules a rebind.
 * executeBindings then takes the bits, calls getBalance() again, re-registers on that LiveData and
 * writes its current value as text. Live updates of the balance depend on the binding having a
 * lifecycle owner, because LiveData registration observes through it.
 */
package com.belrelix.second.phone.secondphone.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.belrelix.second.phone.R;
import com.belrelix.second.phone.secondphone.newpresentation.viewmodel.PlansViewModel;

public class FragmentPlansBindingImpl extends FragmentPlansBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Eight views are found by id into slots 2 to 9. Slot 0 (the root) and slot 1 (the balance
        // text) come from binding tags in the layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fragment_plans_rv, 2);
        sViewsWithIds.put(R.id.fragment_error_view, 3);
        sViewsWithIds.put(com.belrelix.second.phone.secondphone.R.id.fragment_plans_tv_balance, 4);
        sViewsWithIds.put(com.belrelix.second.phone.secondphone.R.id.imageView, 5);
        sViewsWithIds.put(R.id.fragment_plans_btn_get_more, 6);
        sViewsWithIds.put(R.id.warning_title, 7);
        sViewsWithIds.put(R.id.warning_message, 8);
        sViewsWithIds.put(R.id.progressBar, 9);
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    public  long mDirtyFlags = -1L;

    public FragmentPlansBindingImpl(@NonNull DataBindingComponent bindingComponent,
        @NonNull View root) {
        // Ten slots, 0 to 9.
        this(bindingComponent, root,
            mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public FragmentPlansBindingImpl(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // One observable field, the balance LiveData at local id 0. Slot 1 becomes
        // fragmentPlansTvBalanceData, the only bound view.
        super(bindingComponent, root, 1, (TextView) bindings[3], (TextView) bindings[6],
            (RecyclerView) bindings[2], (TextView) bindings[4], (TextView) bindings[1],
            (ImageView) bindings[5], (ProgressBar) bindings[9], (TextView) bindings[8],
            (TextView) bindings[7]);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tag on the bound text view once lookup is done.
        this.fragmentPlansTvBalanceData.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Flag 2 forces a full pass. The 0x7 mask in executeBindings covers it, so the balance
            // text is set, to null if needed, even before a model exists.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 10, the same id the setter sends to notifyPropertyChanged, is accepted;
        // other ids return false.
        if (10 == variableId) {
            setFragmentViewModel((PlansViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragmentViewModel(@Nullable PlansViewModel FragmentViewModel) {
        this.mFragmentViewModel = FragmentViewModel;
        synchronized (this) {
            // Flag 1 makes the next pass fetch getBalance() from the new model and move the
            // registration onto its LiveData.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the balance LiveData registered in executeBindings; any other id returns
        // false.
        switch (localFieldId) {
            case 0:
                return onChangeFragmentViewModelBalance((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeFragmentViewModelBalance(
        androidx.lifecycle.LiveData<java.lang.String> FragmentViewModelBalance, int fieldId) {
        // fieldId 0 signals that the value itself changed; the bit schedules the text update.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are taken and cleared together under the lock, so a change during the pass
            // sets new bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.belrelix.second.phone.secondphone.newpresentation.viewmodel.PlansViewModel fragmentViewModel = mFragmentViewModel;
        java.lang.String fragmentViewModelBalanceGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> fragmentViewModelBalance = null;

        // Bits 0x1, 0x2 and 0x4 all lead to the same work. For example, after only a balance
        // change (0x1), getBalance() is still called again on the model.
        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x7L) != 0) {

                    if (fragmentViewModel != null) {
                        // read fragmentViewModel.balance
                        fragmentViewModelBalance = fragmentViewModel.getBalance();
                    }
                    // Passing null when there is no model or no LiveData drops the old
                    // registration.
                    updateLiveDataRegistration(0, fragmentViewModelBalance);


                    if (fragmentViewModelBalance != null) {
                        // read fragmentViewModel.balance.getValue()
                        fragmentViewModelBalanceGetValue = fragmentViewModelBalance.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // With no model or no value yet, null is passed as the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fragmentPlansTvBalanceData, fragmentViewModelBalanceGetValue);
        }
    }
    // flag mapping
    /* flag 0 (0x1L): fragmentViewModel.balance
        flag 1 (0x2L): fragmentViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
