/*
 * Concrete binding for the extend-number layout that only locates views and stores the view model;
 * no view in it is bound to data. The constructor collects the root and four id-mapped views
 * through mapBindings, then calls invalidateAll, which sets bit 0x2 and asks for a rebind.
 * executeBindings only clears the flags. setActivityViewModel stores the reference without marking
 * anything dirty.
 */
package com.belrelix.second.phone.secondphone.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.belrelix.second.phone.secondphone.R;
import com.belrelix.second.phone.secondphone.newpresentation.viewmodel.ExtendNumberActivityViewModel;

public class ActivityExtendNumberBindingImpl extends ActivityExtendNumberBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 1 to 4 of the 5-slot array that mapBindings fills; slot 0 is the root
     * layout.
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

    public ActivityExtendNumberBindingImpl(androidx.databinding.DataBindingComponent bindings, View root) {
        this(bindings, root, mapBindings(bindings, root, 5 , sIncludes, sViewsWithIds));
    }
    public ActivityExtendNumberBindingImpl(androidx.databinding.DataBindingComponent bindings, View root, Object[] bindingMap) {
        // The 0 means there are no observable-field slots, so onFieldChange has nothing to
        // dispatch.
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
                // 0x2 is the only flag this binding uses. hasPendingBindings reports true until
                // executeBindings clears it.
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
        // Only variable id 1 is accepted; any other id returns false, and a value of the wrong
        // type throws at the cast.
        if (1 == variableId) {
            setActivityViewModel((ExtendNumberActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivityViewModel(ExtendNumberActivityViewModel ActivityViewModel) {
        // Only stores the reference: no dirty bit, no property notification, no rebind, since
        // executeBindings reads nothing from it.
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
            // No view needs updating; clearing the flags is what makes hasPendingBindings return
            // false.
            mDirtyFlags = 0;
        }
    }
}
