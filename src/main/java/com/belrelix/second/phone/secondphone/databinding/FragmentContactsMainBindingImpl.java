/*
 * Binds the contacts-main layout to a ContactsMainViewModel and shows the progress bar only while
 * the model's isDataLoading observable holds true. Changes arrive three ways: setViewModel, a
 * change reported by the observable through onFieldChange, and invalidateAll. Each one sets a bit
 * in mDirtyFlags under the object's lock and schedules a rebind. executeBindings later takes and
 * clears those bits, re-reads the model and pushes the resulting visibility into the view. The
 * constructor ends with invalidateAll so the first pass covers everything.
 */
package com.belrelix.second.phone.secondphone.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belrelix.second.phone.secondphone.R;

public class FragmentContactsMainBindingImpl extends FragmentContactsMainBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to slots in the bindings array, with the root at slot 0. Slot 1, the
        // progress bar, is not listed here, so it is picked up by its binding tag rather than its
        // id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contacts_tab_layout, 2);
        sViewsWithIds.put(R.id.contacts_view_pager, 3);
        sViewsWithIds.put(com.belrelix.second.phone.R.id.balance_view, 4);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public FragmentContactsMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root, progress bar, tab layout, pager and balance view, matching the indices
        // cast in the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public FragmentContactsMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves one local field slot, which executeBindings uses to register the isDataLoading
        // observable at slot 0.
        super(bindingComponent, root, 1
            , (com.belrelix.second.phone.secondphone.base.bottombalance.BottomBalanceView) bindings[4]
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            , (android.widget.ProgressBar) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar9.setTag(null);
        setRootTag(root);
        // Runs last so every field is assigned before the first binding pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs. Bit 0x4 alone is enough because every check in
                // executeBindings masks with 0x7, which includes it.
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
        // Accepts only the variable id that setViewModel also reports through
        // notifyPropertyChanged. Any other id returns false and changes nothing, and a value of
        // another type fails the cast with ClassCastException.
        if (21 == variableId) {
            setViewModel((com.belrelix.second.phone.secondphone.contacts.ContactsMainViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(@Nullable com.belrelix.second.phone.secondphone.contacts.ContactsMainViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass read isDataLoading from the new model, or treat it as
            // absent when the model is null.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered observable, so any other slot falls through and
                // returns false.
                return onChangeViewModelIsDataLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsDataLoading(androidx.databinding.ObservableBoolean ViewModelIsDataLoading, int fieldId) {
        // Only fieldId 0 marks the binding dirty; any other field id from the observable returns
        // false and schedules nothing.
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
            // Copying and then zeroing under the lock means a change signalled while views are
            // being updated sets a fresh bit and gets another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean viewModelIsDataLoading = null;
        int viewModelIsDataLoadingViewVISIBLEViewGONE = 0;
        com.belrelix.second.phone.secondphone.contacts.ContactsMainViewModel viewModel = mViewModel;
        boolean viewModelIsDataLoadingGet = false;

        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isDataLoading
                    viewModelIsDataLoading = viewModel.isDataLoading();
                }
                // Registering a null observable drops the listener on a previous model's
                // isDataLoading, so the old model can no longer mark this binding dirty.
                updateRegistration(0, viewModelIsDataLoading);


                // Example: a flag holding true yields View.VISIBLE. A flag holding false, a null
                // observable or a null model all leave the boolean false and yield View.GONE.
                if (viewModelIsDataLoading != null) {
                    // read viewModel.isDataLoading.get()
                    viewModelIsDataLoadingGet = viewModelIsDataLoading.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelIsDataLoadingGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read ViewModelIsDataLoadingViewVISIBLEViewGONE
                viewModelIsDataLoadingViewVISIBLEViewGONE = viewModelIsDataLoadingGet ? View.VISIBLE : View.GONE;
        }
        // Skipped when none of the three bits is set, so a pass with nothing dirty leaves the
        // current visibility as it is.
        if ((dirtyFlags & 0x7L) != 0) {
            this.progressBar9.setVisibility(viewModelIsDataLoadingViewVISIBLEViewGONE);
        }
    }
    // dirty flag: 0x1 viewModel.isDataLoading, 0x2 viewModel, 0x4 full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
