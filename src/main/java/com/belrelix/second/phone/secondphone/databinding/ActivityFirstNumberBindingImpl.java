/*
 * Concrete binding for the first-number layout that finds its views and keeps the view model, but
 * binds no data to any view. The constructor fills a 5-slot array through mapBindings and calls
 * invalidateAll, which sets bit 0x2 and requests a rebind. executeBindings does nothing but clear
 * that bit. setActivityViewModel records the reference without scheduling any work.
 */
package com.belrelix.second.phone.secondphone.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.belrelix.second.phone.secondphone.R;
import com.belrelix.second.phone.secondphone.newpresentation.viewmodel.FirstNumberViewModel;

public class ActivityFirstNumberBindingImpl extends ActivityFirstNumberBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * View ids go to slots 1 to 4 of the array built by mapBindings, and slot 0 holds the root
     * ConstraintLayout.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.activity_fn_container, 1);
        sViewsWithIds.put(com.belrelix.second.phone.R.id.appBarLayout, 2);
        sViewsWithIds.put(com.belrelix.second.phone.R.id.toolbar, 3);
        sViewsWithIds.put(com.belrelix.second.phone.R.id.toolbar_title, 4);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    public long mDirtyFlags = -1;

    public ActivityFirstNumberBindingImpl(androidx.databinding.DataBindingComponent bindings, View root) {
        this(bindings, root, mapBindings(bindings, root, 5 , sIncludes, sViewsWithIds));
    }
    public ActivityFirstNumberBindingImpl(androidx.databinding.DataBindingComponent bindings, View root, Object[] bindingMap) {
        // With 0 observable slots, onFieldChange below never has a field to handle and returns
        // false.
        super(bindings, root, 0
            , (android.widget.FrameLayout) bindingMap[1]
            , (com.google.android.material.appbar.AppBarLayout) bindingMap[2]
            , (androidx.appcompat.widget.Toolbar) bindingMap[3]
            , (android.widget.TextView) bindingMap[4]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindingMap[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the sole flag. While it is set, hasPendingBindings stays true.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the only one handled; others yield false, and the cast throws if the
        // value is not a FirstNumberViewModel.
        if (1 == variableId) {
            setActivityViewModel((FirstNumberViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivityViewModel(FirstNumberViewModel ActivityViewModel) {
        // Plain assignment: nothing is marked dirty or notified, because no view depends on the
        // view model.
        this.mActivityViewModel = ActivityViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing to bind, so the pass just resets the flags and ends the pending state.
            mDirtyFlags = 0;
        }
    }
}
