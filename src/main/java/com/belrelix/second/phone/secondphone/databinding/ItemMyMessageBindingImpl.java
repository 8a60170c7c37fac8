/*
 * Fills an outgoing-message row from a Message: the date-or-state text and its color, the body
 * text, and the resend icon through BindingUtils. It also hands the same item to the included
 * full-date binding. That included binding is driven together with the row: invalidateAll,
 * hasPendingBindings and setLifecycleOwner forward to it, and executeBindings ends by running its
 * pending work. The bits are 0x1 include, 0x2 item and 0x4 full refresh.
 */
package com.belrelix.second.phone.secondphone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrelix.second.phone.secondphone.R;

public class ItemMyMessageBindingImpl extends ItemMyMessageBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots; the include_message_full_date layout inside root view 0 is bound into slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"include_message_full_date"},
            new int[] {4},
            new int[] {R.layout.include_message_full_date});
        sViewsWithIds = new android.util.SparseIntArray();
        // guideline2 has no expression but is kept by id in slot 5.
        sViewsWithIds.put(R.id.guideline2, 5);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemMyMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemMyMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The single observable slot is the one onFieldChange treats as the include.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (com.belrelix.second.phone.secondphone.databinding.IncludeMessageFullDateBinding) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            );
        this.date.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.message.setTag(null);
        this.refresh.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The include is invalidated as well, so its views are rewritten along with the row.
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the include counts as pending for the row.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (11 == variableId) {
            setItem((com.belrelix.second.phone.secondphone.messages.Message) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.belrelix.second.phone.secondphone.messages.Message Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the include observes with the same lifecycle owner as the row.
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
    private boolean onChangeInclude(com.belrelix.second.phone.secondphone.databinding.IncludeMessageFullDateBinding Include, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 is outside the 0x6 mask, so a change in the include rewrites none of the
                    // row's own views.
                    mDirtyFlags |= 0x1L;
            }
            return true;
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
        java.lang.String itemBody = null;
        java.lang.String itemDateOrState = null;
        com.belrelix.second.phone.secondphone.messages.Message item = mItem;
        java.lang.Integer itemColorDateOrState = null;
        int dateColor = 0;

        // 0x6 is the item bit 0x2 plus the full-refresh bit 0x4.
        if ((dirtyFlags & 0x6L) != 0) {

                if (item != null) {
                    // read item.colorDateOrState
                    itemColorDateOrState = item.getColorDateOrState();
                    // read item.body
                    itemBody = item.getBody();
                    // read item.dateOrState
                    itemDateOrState = item.getDateOrState();
                }

                // read item.colorDateOrState.unbox()
                dateColor = androidx.databinding.ViewDataBinding.safeUnbox(itemColorDateOrState);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, itemDateOrState);
            this.date.setTextColor(dateColor);
            // The include receives the item before executeBindingsOn runs below, so it binds the
            // new message in the same pass.
            this.include.setMessage(item);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.message, itemBody);
            com.belrelix.second.phone.secondphone.util.BindingUtils.setMessageResendingStatus(this.refresh, item);
        }
        // Runs on every pass, whatever the bits, so the include flushes its own pending changes.
        executeBindingsOn(include);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
