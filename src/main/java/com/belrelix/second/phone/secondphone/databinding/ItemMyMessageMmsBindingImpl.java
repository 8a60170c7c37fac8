/*
 * Connects one Message to the views of an outgoing MMS row: the date text and its color, an
 * included full-date binding, and a resend indicator handled by BindingUtils. Setting the item
 * sets a bit in mDirtyFlags and asks for a rebind. executeBindings later copies and clears those
 * bits under the object's lock, reads the item once, pushes the values into the views, and then
 * lets the included binding run its own pass. The included binding is the single observed local
 * field, so its changes arrive through onFieldChange and set a separate bit. invalidateAll,
 * hasPendingBindings and setLifecycleOwner also reach the included binding.
 */
package com.belrelix.second.phone.secondphone.databinding;

import android.view.View;

import com.belrelix.second.phone.secondphone.R;

public class ItemMyMessageMmsBindingImpl extends ItemMyMessageMmsBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array covers six binding slots; slot 0, the root, includes the full-date layout,
        // whose binding lands in slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"include_message_full_date"},
            new int[] {3},
            new int[] {R.layout.include_message_full_date});
        // Views without binding tags are found by id instead: the image goes to slot 4 and the
        // guideline to slot 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mms_image, 4);
        sViewsWithIds.put(R.id.guideline2, 5);
    }
    // dirty flags
    public long mDirtyFlags = -1L;
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemMyMessageMmsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view and fills a six-slot array, which the second constructor
        // unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemMyMessageMmsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; slot 0 of that set is the included binding
        // handled in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (com.belrelix.second.phone.secondphone.databinding.IncludeMessageFullDateBinding) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            );
        // Clearing the tags removes the markers mapBindings used to locate the date, root and
        // refresh views.
        this.date.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.refresh.setTag(null);
        setRootTag(root);
        // The field starts with every bit set, but this call replaces it with 0x4, so the first
        // pass binds everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: 0x4 alone passes the 0x6 check in
                // executeBindings, so the other bits add nothing.
                mDirtyFlags = 0x4L;
        }
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while this binding's own bits are set or the included binding still has
        // work.
        synchronized(this) {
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
        // Only variable id 11 is accepted, and setItem reports that same id through
        // notifyPropertyChanged. Any other id returns false, so the caller knows it was ignored.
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
            // For example, flags of 0 become 0x2, which matches the 0x6 mask on the next pass.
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
                return onChangeInclude((com.belrelix.second.phone.secondphone.databinding.IncludeMessageFullDateBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(com.belrelix.second.phone.secondphone.databinding.IncludeMessageFullDateBinding include, int fieldId) {
        switch (fieldId) {
            case com.belrelix.second.phone.secondphone.BR._all: {
                synchronized(this) {
                        // Bit 0x1 lies outside the 0x6 mask, so a change in the included binding
                        // alone skips this row's views and leaves only executeBindingsOn(include)
                        // with work. Field ids other than BR._all return false.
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
            // Copying and zeroing the flags under the lock means a setItem that races this pass
            // sets its bit for the following pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemDateOrState = null;
        com.belrelix.second.phone.secondphone.messages.Message item = mItem;
        java.lang.Integer itemColorDateOrStateGetV10 = null;
        int androidxDatabindingViewDataBindingSafeUnboxItemColorDateOrStateGetV10 = 0;

        if ((dirtyFlags & 0x6L) != 0) {



                // With a null item both reads are skipped, so the date text becomes null and
                // safeUnbox turns the null color into 0.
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
            this.include.setMessage(item);
            // The refresh view and a possibly null item go to
            // BindingUtils.setMessageResendingStatus, which sets the indicator from them.
            com.belrelix.second.phone.secondphone.util.BindingUtils.setMessageResendingStatus(this.refresh, item);
        }
        // This runs after setMessage above, so any rebind that call requested on the included
        // binding is executed in this same pass.
        executeBindingsOn(include);
    }
}
