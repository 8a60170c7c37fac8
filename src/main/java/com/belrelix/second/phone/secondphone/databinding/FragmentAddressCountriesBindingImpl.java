/*
 * Binds the address-countries fragment layout by resolving the root ConstraintLayout, a
 * RecyclerView, an error TextView and a ProgressBar into fixed slots of a bindings array, then
 * handing the last three to the parent type. A view model can be set through variable id 10, but
 * executeBindings reads nothing from it, so each rebind pass only clears the dirty bits and leaves
 * the views as they are.
 */
package com.belrelix.second.phone.secondphone.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belrelix.second.phone.R;
import com.belrelix.second.phone.secondphone.newpresentation.viewmodel.AddressCountryViewModel;

public class FragmentAddressCountriesBindingImpl extends FragmentAddressCountriesBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root
        // and is not listed, so slots 1 to 3 hold these three views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_countries_rv, 1);
        sViewsWithIds.put(R.id.fragment_error_view, 2);
        sViewsWithIds.put(R.id.progressBar, 3);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    public long mDirtyFlags = -1L;
    
    public FragmentAddressCountriesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root hierarchy and returns a 4-slot array. The other constructor
        // casts slot 1 to the RecyclerView, slot 2 to the TextView and slot 3 to the ProgressBar,
        // so its casts must agree with sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public FragmentAddressCountriesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 0 means no observable is registered, which is why onFieldChange can
        // return false unconditionally.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            , (TextView) bindings[2]
            , (ProgressBar) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the -1 start value with 0x2 and schedules a pass, so hasPendingBindings reports
        // true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Only id 10 is accepted; any other id returns false without storing anything.
        if (10 == variableId) {
            setFragmentViewModel((AddressCountryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragmentViewModel(@Nullable AddressCountryViewModel FragmentViewModel) {
        // Stores the model without touching mDirtyFlags or requesting a rebind, so setting it
        // schedules no pass.
        this.mFragmentViewModel = FragmentViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
