/*
 * Concrete binding for fragment_phones, with no variables and no observed fields. It only collects
 * the root layout, error text, RecyclerView and progress bar, and hands the last three to
 * FragmentPhonesBinding. Its dirty flag only records that a first pass is pending, and
 * executeBindings clears it without touching any view.
 */
package com.belrelix.second.phone.secondphone.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.belrelix.second.phone.R;

public class FragmentPhonesBindingImpl extends FragmentPhonesBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 1 to 3 are found by id; slot 0, the root ConstraintLayout, comes from the layout's
        // binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.progressBar, 1);
        sViewsWithIds.put(R.id.error_view, 2);
        sViewsWithIds.put(R.id.fragment_phones_rv, 3);
    }
    public  long mDirtyFlags = -1L;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentPhonesBindingImpl(@NonNull DataBindingComponent bindingComponent,
        @NonNull View root) {
        // Four slots: the root plus the three views mapped above.
        this(bindingComponent, root,
            mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public FragmentPhonesBindingImpl(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // Zero observable fields. The slots are reordered to match the superclass parameters:
        // error view, list, then progress bar.
        super(bindingComponent, root, 0, (TextView) bindings[2], (RecyclerView) bindings[3],
            (ProgressBar) bindings[1]);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough, since there is nothing else to track.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
