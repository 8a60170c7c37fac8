/*
 * Binds a CreditsPrice item to a list row. Its rate goes into flBtnBuy and its desc into
 * mboundView2. Its amountFree goes into tvAmountFree as a formatted string, and that view is
 * hidden when amountFree is zero. Setters record which input changed in mDirtyFlags (0x1 item, 0x2
 * vm, 0x4 full refresh) and request a rebind; executeBindings then takes and clears those bits
 * under the lock and writes only the views they select. A click on the root view goes through one
 * callback to the view model's onClickBuyCredits with the current item, and is dropped while no
 * view model is set.
 */
package com.belrelix.second.phone.secondphone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrelix.second.phone.secondphone.R;

public class ItemCreditPlansBindingImpl extends ItemCreditPlansBinding implements com.belrelix.second.phone.secondphone.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView2;
    // variables
    @Nullable
    public final android.view.View.OnClickListener mCallback78;

    public ItemCreditPlansBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's views into a four-slot array; there are no includes
        // and no id-only views, so the other constructor reads slots 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemCreditPlansBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable slots this binding registers, which is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Clearing each tag drops the marker mapBindings used to find the view.
        this.flBtnBuy.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvAmountFree.setTag(null);
        setRootTag(root);
        // listeners
        mCallback78 = new com.belrelix.second.phone.secondphone.generated.callback.OnClickListener(this, 1);
        // Leaves only the full-refresh bit set, so the first executeBindings writes every view and
        // attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 alone falls inside the 0x5 text mask and is
                // also the listener mask, so every branch runs.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a setter or invalidateAll, means some view still shows an
            // old value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 11 is the item and 22 the view model; any other id returns false, telling the caller
        // this layout has no such variable.
        if (11 == variableId) {
            setItem((com.belrelix.second.phone.secondphone.credits.CreditsPrice) variable);
        }
        else if (22 == variableId) {
            setVm((com.belrelix.second.phone.secondphone.credits.GetMoreCreditsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.belrelix.second.phone.secondphone.credits.CreditsPrice Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 is in the 0x5 mask, so the next pass rewrites all three texts and the
            // visibility.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    public void setVm(@Nullable com.belrelix.second.phone.secondphone.credits.GetMoreCreditsViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 is in no mask that executeBindings tests, so a new view model rewrites no
            // view; it is read only when a click arrives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during this pass sets
            // bits for the next pass rather than having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String amountFreeText = null;
        java.lang.String itemRate = null;
        com.belrelix.second.phone.secondphone.credits.CreditsPrice item = mItem;
        int amountFreeVisibility = 0;
        java.lang.String itemDesc = null;
        boolean amountFreeZero = false;
        int itemAmountFree = 0;

        // 0x5 is the item bit 0x1 plus the full-refresh bit 0x4.
        if ((dirtyFlags & 0x5L) != 0) {

                // With a null item the defaults stand: amountFree 0 and null rate and desc, so the
                // texts are cleared and tvAmountFree is hidden.
                if (item != null) {
                    // read item.amountFree
                    itemAmountFree = item.getAmountFree();
                    // read item.rate
                    itemRate = item.getRate();
                    // read item.desc
                    itemDesc = item.getDesc();
                }

                // read item.amountFree == 0
                amountFreeZero = itemAmountFree == 0;
            // Bits 0x10 and 0x8 only record which branch was chosen; nothing later reads them.
            if((dirtyFlags & 0x5L) != 0) {
                if(amountFreeZero) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

            // read (item.amountFree == 0) ? View.GONE : View.VISIBLE
            amountFreeVisibility = amountFreeZero ? View.GONE : View.VISIBLE;
            // read tvAmountFree.getResources().getString(R.string.amount_free, item.amountFree)
            amountFreeText = tvAmountFree.getResources().getString(R.string.amount_free, itemAmountFree);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.flBtnBuy, itemRate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAmountFree, amountFreeText);
            this.tvAmountFree.setVisibility(amountFreeVisibility);
        }
        // The listener is set only on a full refresh, because mCallback78 is final and never
        // changes.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback78);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        // vm != null
        boolean vmNotNull = false;
        // vm
        com.belrelix.second.phone.secondphone.credits.GetMoreCreditsViewModel vm = mVm;
        com.belrelix.second.phone.secondphone.credits.CreditsPrice item = mItem;

        vmNotNull = (vm) != (null);
        // Without a view model the click does nothing; when one is set, a null item is still
        // passed to it.
        if (vmNotNull) {

            vm.onClickBuyCredits(item);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
