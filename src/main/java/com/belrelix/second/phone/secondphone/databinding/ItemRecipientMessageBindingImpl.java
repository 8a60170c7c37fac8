/*
 * Connects one Message to the views of an incoming text row: the body text, the date text and its
 * color, and an included full-date binding. setItem records the message, sets bit 0x2 and requests
 * a rebind. executeBindings takes and clears the bits under the lock, reads body, date and color
 * from the item, and writes them before running the included binding's pass. The included binding
 * is observed as local field 0, and a change in it sets bit 0x1. Invalidation, pending checks and
 * the lifecycle owner are forwarded to that included binding.
 */
package com.belrelix.second.phone.secondphone.databinding;

import android.view.View;

import com.belrelix.second.phone.secondphone.R;

public class ItemRecipientMessageBindingImpl extends ItemRecipientMessageBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five binding slots: the root in 0, the included full-date binding in 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"include_message_full_date"},
            new int[] {3},
            new int[] {R.layout.include_message_full_date});
        // Only the guideline is found by id, in slot 4; the message and date views in slots 1 and
        // 2 come from binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline2, 4);
    }
    // dirty flags
    public long mDirtyFlags = -1L;
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemRecipientMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array mapBindings returns has five entries and is unpacked by fixed index in the
        // next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemRecipientMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order here is date from slot 2, guideline, include2, then message from slot 1, which
        // is the reverse of their slot numbers.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (com.belrelix.second.phone.secondphone.databinding.IncludeMessageFullDateBinding) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the markers mapBindings used to find these three tagged views.
        this.date.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.message.setTag(null);
        setRootTag(root);
        // Replaces the all-bits starting value with 0x4, which forces a full first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // After this assignment the flags equal 0x4, and include2 is invalidated too, so
                // both bindings rebind on the next pass.
                mDirtyFlags = 0x4L;
        }
        include2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while own bits are set or include2 still reports pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (include2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 11 is the only one handled; it is cast to Message, so a value of another
        // type throws ClassCastException.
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
            // ORing keeps any bit already set; for example, 0x4 becomes 0x6, and the item views
            // still rebind once.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        include2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is include2; any other id returns false without setting a bit.
                return onChangeInclude2((com.belrelix.second.phone.secondphone.databinding.IncludeMessageFullDateBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude2(com.belrelix.second.phone.secondphone.databinding.IncludeMessageFullDateBinding include2, int fieldId) {
        switch (fieldId) {
            case com.belrelix.second.phone.secondphone.BR._all: {
                synchronized(this) {
                        // Bit 0x1 fails the 0x6 test, so a change inside include2 does not rewrite
                        // the body or date views.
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
        // Snapshot and reset share one lock with the setters, so no bit set during this pass is
        // dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemBody = null;
        java.lang.String itemDateOrState = null;
        com.belrelix.second.phone.secondphone.messages.Message item = mItem;
        java.lang.Integer itemColorDateOrStateGetV10 = null;
        int androidxDatabindingViewDataBindingSafeUnboxItemColorDateOrStateGetV10 = 0;

        if ((dirtyFlags & 0x6L) != 0) {



                // A null item leaves body and date text null, and safeUnbox maps the null color to
                // 0.
                if (item != null) {
                    // read item.colorDateOrState
                    itemColorDateOrStateGetV10 = item.getColorDateOrState();
                    // read item.body
                    itemBody = item.getBody();
                    // read item.dateOrState
                    itemDateOrState = item.getDateOrState();
                }


                // read ViewDataBinding.safeUnbox(item.colorDateOrState)
                androidxDatabindingViewDataBindingSafeUnboxItemColorDateOrStateGetV10 = androidx.databinding.ViewDataBinding.safeUnbox(itemColorDateOrStateGetV10);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, itemDateOrState);
            this.date.setTextColor(androidxDatabindingViewDataBindingSafeUnboxItemColorDateOrStateGetV10);
            // include2 gets the same message, which may be null, before its own pass runs below.
            this.include2.setMessage(item);
            // An empty or null body is passed straight through to the message view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.message, itemBody);
        }
        // Runs the included binding's pending pass after this row's views have been written.
        executeBindingsOn(include2);
    }
}
