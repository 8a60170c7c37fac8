/*
 * Binds one phone item row. setPhone stores the model and sets dirty bit 0x1, and invalidateAll
 * sets bit 0x2. requestRebind then leads the ViewDataBinding base to run executeBindings, which
 * copies and clears the bits under the object lock and writes the phone number text and the
 * address label visibility onto the two text views. The constructor maps three views from the
 * root, clears their tags and calls invalidateAll, so the first pass always fills every view.
 */
package com.belrelix.second.phone.secondphone.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class ViewItemPhonesBindingImpl extends ViewItemPhonesBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flag
    public long mDirtyFlags = -1L;

    public ViewItemPhonesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ViewItemPhonesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable child objects are tracked, which is why
        // onFieldChange never reports a change.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView11.setTag(null);
        this.textView14.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing because 0x2 alone passes every mask tested in
                // executeBindings, so earlier bits add nothing.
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
        // 14 is the same id setPhone passes to notifyPropertyChanged; any other id leaves the
        // binding untouched and returns false.
        if (14 == variableId) {
            setPhone((com.belrelix.second.phone.secondphone.newdata.domain.PhoneDomainModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPhone(com.belrelix.second.phone.secondphone.newdata.domain.PhoneDomainModel Phone) {
        this.mPhone = Phone;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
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
        java.lang.String phonePhoneNumber = null;
        com.belrelix.second.phone.secondphone.newdata.domain.PhoneDomainModel phone = mPhone;
        // Holds the int from isAddressLabelVisible, which is passed straight to setVisibility.
        // With a null phone it stays 0, which is View.VISIBLE, and the number text is set to null.
        int phoneIsAddressLabelVisibleViewGONEViewVISIBLE = 0;

        // 0x3 is the phone bit plus the invalidate-all bit, so either a new phone or invalidateAll
        // refreshes both views; for example, flags 0x1 give 0x1 & 0x3 = 1.
        if ((dirtyFlags & 0x3L) != 0) {



                if (phone != null) {
                    // read phone.phoneNumber
                    phonePhoneNumber = phone.getPhoneNumber();
                    // read phone.isAddressLabelVisible
                    phoneIsAddressLabelVisibleViewGONEViewVISIBLE = phone.isAddressLabelVisible();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.textView11.setVisibility(phoneIsAddressLabelVisibleViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView14, phonePhoneNumber);
        }
    }
    /* flag mapping
        flag 0 (0x1L): phone
        flag 1 (0x2L): null
    flag mapping end*/
}
