/*
 * Shows an area's name in textView14 and its area value wrapped in parentheses in textView15.
 * setArea stores the model, sets dirty bit 0x1 and schedules a rebind. executeBindings builds both
 * strings and writes them whenever bit 0x1 or the invalidate-all bit 0x2 is set. Nothing here is
 * observed, so the flags change only through setArea and invalidateAll.
 */
package com.belrelix.second.phone.secondphone.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.belrelix.second.phone.secondphone.newdata.domain.AreaDomainModel;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;

public class ViewItemAreaBindingImpl extends ViewItemAreaBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts and no id-only views, so both tables stay null.
        sIncludes = null;
        sViewsWithIds = null;
    }
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewItemAreaBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 for the root, 1 for textView14 and 2 for textView15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ViewItemAreaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 local field count means nothing is observed, which is why onFieldChange has no
        // cases.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView14.setTag(null);
        this.textView15.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit; together with 0x1 from setArea it forms the 0x3
                // mask checked in executeBindings.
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
        // 2 is the variable id used for area; any other id is declined and reported by returning
        // false.
        if (2 == variableId) {
            setArea((AreaDomainModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setArea(AreaDomainModel Area) {
        this.mArea = Area;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields were registered, so every call returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing the flags in one lock means a setArea call during the bind sets
            // fresh bits and triggers another pass.
            mDirtyFlags = 0;
        }
        com.belrelix.second.phone.secondphone.newdata.domain.AreaDomainModel area = mArea;
        java.lang.String areaName = null;
        java.lang.String areaArea = null;
        java.lang.String stringValueOfAreaArea = null;
        java.lang.String areaInParentheses = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (area != null) {
                    // read area.getName()
                    areaName = area.getName();
                    // read area.getArea()
                    areaArea = area.getArea();
                }


                // read ("(") + (area.getArea())
                stringValueOfAreaArea = ("(") + (areaArea);


                // read ((("(") + (area.getArea()))) + (")")
                areaInParentheses = ((stringValueOfAreaArea) + (")"));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A null model leaves textView14 with null text.
            TextViewBindingAdapter.setText(this.textView14, areaName);
            TextViewBindingAdapter.setText(this.textView15, areaInParentheses);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
