/*
 * Fills an external-contact row from a ContactExternalModel. The photo thumbnail URI goes to
 * imageView14 through BindingUtils.setContactThumbnailUrl, and the sorting field text goes to
 * textView51. setContact ORs in bit 0x1 and invalidateAll sets 0x2, and both request a rebind.
 * executeBindings swaps the flags out under the lock and writes both views when either bit is set.
 */
package com.belrelix.second.phone.secondphone.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belrelix.second.phone.secondphone.R;

public class ViewItemExternalContactBindingImpl extends ViewItemExternalContactBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // anchor has an id but no binding tag, so it is mapped by id into slot 3. The root and the
        // two bound views come from their tags in slots 0 to 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.anchor, 3);
    }

    public ViewItemExternalContactBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 4 slots, read by index in the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ViewItemExternalContactBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Only tagged views are cleared. anchor was found by id and keeps its tag.
        this.containerRoot.setTag(null);
        this.imageView14.setTag(null);
        this.textView51.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2, so the first pass writes both views even
        // while mContact is still null.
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
        // Id 4 matches the id setContact announces. Any other id returns false without using the
        // object.
        if (4 == variableId) {
            setContact((com.belrelix.second.phone.secondphone.contacts.external.ContactExternalModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContact(@Nullable com.belrelix.second.phone.secondphone.contacts.external.ContactExternalModel Contact) {
        this.mContact = Contact;
        synchronized(this) {
            // There is no equality check, so reassigning the same contact still schedules a full
            // pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no field changes are tracked and a changed contact is
        // shown only after setContact or invalidateAll.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags together under the lock keeps a concurrent setContact
            // from being lost. Its bit survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.belrelix.second.phone.secondphone.contacts.external.ContactExternalModel contact = mContact;
        java.lang.String contactSortingFiled = null;
        java.lang.String contactPhotoThumbnailUri = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null contact leaves both the URI and the text null, and both nulls are still
                // written to the views below.
                if (contact != null) {
                    // read contact.sortingFiled
                    contactSortingFiled = contact.getSortingFiled();
                    // read contact.photoThumbnailUri
                    contactPhotoThumbnailUri = contact.getPhotoThumbnailUri();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The thumbnail URI may be null. How that is displayed depends on
            // BindingUtils.setContactThumbnailUrl.
            com.belrelix.second.phone.secondphone.util.BindingUtils.setContactThumbnailUrl(this.imageView14, contactPhotoThumbnailUri);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView51, contactSortingFiled);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
