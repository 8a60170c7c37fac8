/*
 * Connects one Message to an incoming MMS row: only the date text, its color and the included
 * full-date binding are set from the item. setItem sets bit 0x2 and requests a rebind.
 * executeBindings snapshots and clears the bits under the lock, reads the item when bit 0x2 or 0x4
 * is present, and then runs the included binding's pass. The included binding is local field 0,
 * and a change in it sets bit 0x1. The image is held by the base class but receives no value here.
 */
package com.belrelix.second.phone.secondphone.databinding;

import android.view.View;

import com.belrelix.second.phone.secondphone.R;

public class ItemRecipientMessageMmsBindingImpl extends ItemRecipientMessageMmsBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: root 0, date 1, included binding 2, then the two views found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"include_message_full_date"},
            new int[] {2},
            new int[] {R.layout.include_message_full_date});
        // The image is mapped to slot 3 and the guideline to slot 4 by view id rather than by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mms_image, 3);
        sViewsWithIds.put(R.id.guideline2, 4);
    }
    // dirty flags
    public long mDirtyFlags = -1L;
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemRecipientMessageMmsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills the five-slot array that the other constructor reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemRecipientMessageMmsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares a single observed local field, the included binding.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (com.belrelix.second.phone.secondphone.databinding.IncludeMessageFullDateBinding) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        // Only the date and root views are cleared, since these are the tagged views mapBindings
        // located.
        this.date.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x4 and invalidates the included binding, so construction ends with a
        // full rebind scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The assignment discards any 0x1 or 0x2 bits, which 0x4 already covers in the 0x6
                // test.
                mDirtyFlags = 0x4L;
        }
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The own flags are checked under the same lock that setItem and executeBindings use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any id other than 11 leaves the item unchanged and returns false.
        if (11 == variableId) {
            setItem((com.belrelix.second.phone.secondphone.messages.Message) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(com.belrelix.second.phone.secondphone.messages.Message Item) {
        this.mItem = Item;
        synchronized(this) {
            // For example, after a completed pass the flags are 0; this makes them 0x2, so the
            // next pass rebinds the date views.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0 exists, so every other id falls through to false.
                return onChangeInclude((com.belrelix.second.phone.secondphone.databinding.IncludeMessageFullDateBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(com.belrelix.second.phone.secondphone.databinding.IncludeMessageFullDateBinding include, int fieldId) {
        switch (fieldId) {
            case com.belrelix.second.phone.secondphone.BR._all: {
                synchronized(this) {
                        // Bit 0x1 alone, for example flags equal to 0x1, gives 0x1 & 0x6 = 0, so
                        // only the included binding's own pass does work.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing together under the lock ensures a concurrent setItem is bound on
            // this pass or the next, never skipped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemDateOrState = null;
        com.belrelix.second.phone.secondphone.messages.Message item = mItem;
        java.lang.Integer itemColorDateOrStateGetV10 = null;
        int androidxDatabindingViewDataBindingSafeUnboxItemColorDateOrStateGetV10 = 0;

        if ((dirtyFlags & 0x6L) != 0) {



                // With a null item, the date text is null and safeUnbox yields color 0.
                if (item != null) {
                    // read item.colorDateOrState
                    itemColorDateOrStateGetV10 = item.getColorDateOrState();
                    // read item.dateOrState
                    itemDateOrState = item.getDateOrState();
                }


                // read ViewDataBinding.safeUnbox(item.colorDateOrState)
                androidxDatabindingViewDataBindingSafeUnboxItemColorDateOrStateGetV10 = androidx.databinding.ViewDataBinding.safeUnbox(itemColorDateOrStateGetV10);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, itemDateOrState);
            this.date.setTextColor(androidxDatabindingViewDataBindingSafeUnboxItemColorDateOrStateGetV10);
            // The included binding receives the same, possibly null, message.
            this.include.setMessage(item);
        }
        executeBindingsOn(include);
    }
}
