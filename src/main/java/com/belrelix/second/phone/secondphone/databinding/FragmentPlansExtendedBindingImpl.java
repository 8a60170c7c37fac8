/*
 * Implements the plans-extended binding by mapping the layout's views into an array, keeping a
 * dirty-flag bitmask, and copying the view model's balance into fragmentPlansTvBalanceData on each
 * binding pass. Setting the view model sets bit 0x2, a change in the observed balance sets 0x1,
 * and invalidateAll sets 0x4. requestRebind schedules executeBindings, which snapshots and clears
 * the mask under the lock and rebinds if any of those bits is set. updateLiveDataRegistration
 * keeps local field 0 observing whatever balance LiveData the current view model returns, which is
 * how later balance changes reach onFieldChange.
 */
package com.belrelix.second.phone.secondphone.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belrelix.second.phone.R;
import com.belrelix.second.phone.secondphone.newpresentation.viewmodel.ExtendNumberViewModel;

public class FragmentPlansExtendedBindingImpl extends FragmentPlansExtendedBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slots in the bindings array built by mapBindings. Slot
        // 0 (the root) and slot 1 (the balance data view) have no entry here but are still read by
        // index in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_plans_rv, 2);
        sViewsWithIds.put(R.id.fragment_error_view, 3);
        sViewsWithIds.put(com.belrelix.second.phone.secondphone.R.id.fragment_plans_tv_balance, 4);
        sViewsWithIds.put(com.belrelix.second.phone.secondphone.R.id.imageView, 5);
        sViewsWithIds.put(R.id.fragment_plans_btn_get_more, 6);
        sViewsWithIds.put(R.id.warning_title, 7);
        sViewsWithIds.put(R.id.warning_message, 8);
        sViewsWithIds.put(R.id.progressBar, 9);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentPlansExtendedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the bindings array length, one more than the highest slot used (9).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public FragmentPlansExtendedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count: a single observed slot, 0, for the balance LiveData.
        // Indexes must match sViewsWithIds, so for example bindings[3] is the error view and
        // bindings[9] the progress bar.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ProgressBar) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        this.fragmentPlansTvBalanceData.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones. It replaces that mask
        // with 0x4, so the first pass binds the balance even before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses assignment, not OR, so any pending bits are replaced by 0x4 alone. That is
                // enough because executeBindings rebinds when any bit in 0x7 is set.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10 is the variable id of fragmentViewModel, and any other id returns false. Passing an
        // object of another type throws ClassCastException at the cast.
        if (10 == variableId) {
            setFragmentViewModel((ExtendNumberViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragmentViewModel(@Nullable ExtendNumberViewModel FragmentViewModel) {
        this.mFragmentViewModel = FragmentViewModel;
        synchronized(this) {
            // OR keeps bits already pending. For example, 0x1 from an earlier balance change
            // combines with 0x2 to give 0x3, and both are cleared in one pass.
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding that property 10 changed, then schedules the rebind
        // that reads the new model.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the balance LiveData registered in executeBindings. Any other
                // local field id is not tracked and returns false.
                return onChangeFragmentViewModelBalance((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFragmentViewModelBalance(androidx.lifecycle.LiveData<java.lang.String> FragmentViewModelBalance, int fieldId) {
        // fieldId 0 means the LiveData value itself changed. Returning true marks the binding as
        // needing a rebind, while any other fieldId is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing under the lock means a change arriving during this pass
            // sets fresh bits and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ExtendNumberViewModel fragmentViewModel = mFragmentViewModel;
        androidx.lifecycle.LiveData<java.lang.String> fragmentViewModelBalance = null;
        java.lang.String fragmentViewModelBalanceGetValue = null;

        // 0x7 covers all three bits, so every trigger takes this path. With a null view model, the
        // balance stays null.
        if ((dirtyFlags & 0x7L) != 0) {



                if (fragmentViewModel != null) {
                    // read fragmentViewModel.balance
                    fragmentViewModelBalance = fragmentViewModel.getBalance();
                }
                // Called even with null so that a LiveData observed from a previous view model is
                // unregistered. For example, after setFragmentViewModel(null), slot 0 observes
                // nothing.
                updateLiveDataRegistration(0, fragmentViewModelBalance);


                // getValue returns null when the LiveData has no value yet, and the text view is
                // then set to null.
                if (fragmentViewModelBalance != null) {
                    // read fragmentViewModel.balance.getValue()
                    fragmentViewModelBalanceGetValue = fragmentViewModelBalance.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs on the same condition as the read above, so the view is updated exactly when
            // the balance was re-read.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fragmentPlansTvBalanceData, fragmentViewModelBalanceGetValue);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragmentViewModel.balance
        flag 1 (0x2L): fragmentViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
