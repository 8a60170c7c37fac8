/*
 * Concrete binding for the areas layout. In one pass over the inflated hierarchy it finds the root
 * ConstraintLayout, the areas RecyclerView, an error TextView and a ProgressBar. It also keeps the
 * AreasViewModel set through variable id 10. No view reads that model, so the dirty-flag cycle of
 * invalidateAll, hasPendingBindings and executeBindings only marks state and then clears it.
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
import com.belrelix.second.phone.secondphone.newpresentation.viewmodel.AreasViewModel;

public class FragmentAreasBindingImpl extends FragmentAreasBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must agree with the casts in the three-argument constructor. The root
        // takes slot 0 and is not listed here.
        sViewsWithIds.put(R.id.fragment_areas_rv, 1);
        sViewsWithIds.put(R.id.fragment_error_view, 2);
        sViewsWithIds.put(R.id.progressBar, 3);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    public long mDirtyFlags = -1L;
    
    public FragmentAreasBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 4 covers the root plus the three listed views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public FragmentAreasBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With 0 observable slots there is nothing for onFieldChange to react to, so it returns
        // false.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            , (TextView) bindings[2]
            , (ProgressBar) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Overwrites the -1 initial flags with 0x2 and requests a first pass.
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
            // Returns true for any set bit. Because no observable is registered, invalidateAll is
            // the only thing that raises bits after construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than 10 returns false and leaves the model unchanged.
        if (10 == variableId) {
            setFragmentViewModel((AreasViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragmentViewModel(@Nullable AreasViewModel FragmentViewModel) {
        // No dirty bit is raised and no rebind is requested, so the views are not refreshed when
        // the model changes.
        this.mFragmentViewModel = FragmentViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears the flags under the same lock that invalidateAll uses; nothing is written to
            // the views.
            mDirtyFlags = 0;
        }
    }
}
