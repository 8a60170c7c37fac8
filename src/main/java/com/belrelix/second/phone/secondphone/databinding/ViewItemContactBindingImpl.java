/*
 * Shows a contact's UI info text in textView51. setContact stores the model, sets dirty bit 0x1
 * and schedules a rebind. executeBindings writes the text when bit 0x1 or the invalidate-all bit
 * 0x2 is set. The other views are only mapped into fields, and nothing is observed.
 */
package com.belrelix.second.phone.secondphone.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.belrelix.second.phone.secondphone.R;
import com.belrelix.second.phone.secondphone.io.db.contact.ContactDbModel;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;

public class ViewItemContactBindingImpl extends ViewItemContactBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // imageView14 and anchor have ids but no expressions, so they are found by id in slots 2
        // and 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageView14, 2);
        sViewsWithIds.put(R.id.anchor, 3);
    }

    public ViewItemContactBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 for the root, 1 for textView51, and 2 and 3 for the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ViewItemContactBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Only the expression-bound views carry layout tags, so only these two are cleared.
        this.containerRoot.setTag(null);
        this.textView51.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit; together with 0x1 from setContact it forms the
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
        // 4 is the variable id used for contact; any other id is declined and reported by
        // returning false.
        if (4 == variableId) {
            setContact((ContactDbModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContact(ContactDbModel Contact) {
        this.mContact = Contact;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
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
            // Reading and clearing the flags in one lock means a setContact call during the bind
            // sets fresh bits and triggers another pass.
            mDirtyFlags = 0;
        }
        java.lang.String contactContactUIInfo = null;
        com.belrelix.second.phone.secondphone.io.db.contact.ContactDbModel contact = mContact;

        if ((dirtyFlags & 0x3L) != 0) {






                // read contact.getContactUIInfo()
                contactContactUIInfo = contact != null ? contact.getContactUIInfo() : null;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // setText skips the update when the new text equals what the view already shows.
            TextViewBindingAdapter.setText(this.textView51, contactContactUIInfo);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
