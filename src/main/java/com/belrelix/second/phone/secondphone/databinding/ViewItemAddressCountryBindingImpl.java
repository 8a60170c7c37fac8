/*
 * Shows the display name of an address country in one TextView. setCountry stores the model, sets
 * dirty bit 0x1 and schedules a rebind. executeBindings then reads the model's Locale and writes
 * its display country into textView27. Nothing here is observed, so the dirty flags change only
 * through setCountry and invalidateAll.
 */
package com.belrelix.second.phone.secondphone.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.belrelix.second.phone.secondphone.newdata.domain.AddressCountryDomainModel;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;

public class ViewItemAddressCountryBindingImpl extends ViewItemAddressCountryBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts and no id-only views, so both tables stay null.
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * The root ConstraintLayout, held only so its layout tag can be cleared.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewItemAddressCountryBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots: 0 for the root and 1 for textView27.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ViewItemAddressCountryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 local field count means nothing is observed, which is why onFieldChange has no
        // cases.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView27.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit; together with 0x1 from setCountry it forms the
                // 0x3 mask checked in executeBindings.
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
        // 7 is the variable id used for country; any other id is declined and reported by
        // returning false.
        if (7 == variableId) {
            setCountry((AddressCountryDomainModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCountry(AddressCountryDomainModel Country) {
        this.mCountry = Country;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields were registered, so every call returns false and never triggers a
        // rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing the flags in one lock means a setCountry call during the bind
            // sets fresh bits and triggers another pass.
            mDirtyFlags = 0;
        }
        com.belrelix.second.phone.secondphone.newdata.domain.AddressCountryDomainModel country = mCountry;
        java.util.Locale countryGetCountry = null;
        java.lang.String countryGetCountryGetDisplayCountry = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (country != null) {
                    // read country.getCountry()
                    countryGetCountry = country.getCountry();
                }


                // Locale.getDisplayCountry names the country in the device's default display
                // language; a null model or a null Locale leaves the text null.
                if (countryGetCountry != null) {
                    // read country.getCountry().getDisplayCountry()
                    countryGetCountryGetDisplayCountry = countryGetCountry.getDisplayCountry();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // setText skips the update when the new text equals what the view already shows.
            TextViewBindingAdapter.setText(this.textView27, countryGetCountryGetDisplayCountry);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
