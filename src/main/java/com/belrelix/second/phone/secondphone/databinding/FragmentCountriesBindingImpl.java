/*
 * Wires the countries layout into its binding fields and stores a CountriesViewModel, but reads
 * nothing from the model. The id map places the list, error view and progress bar in slots 1 to 3,
 * with the root in slot 0, and the constructor hands those views to the base class. Setting the
 * model only stores it, and executeBindings only clears the dirty bits, so a binding pass leaves
 * every view as it was.
 */
package com.belrelix.second.phone.secondphone.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belrelix.second.phone.R;

public class FragmentCountriesBindingImpl extends FragmentCountriesBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must match the bindings indices cast in the second constructor; the
        // array has four slots, root included.
        sViewsWithIds.put(R.id.fragment_countries_rv, 1);
        sViewsWithIds.put(R.id.fragment_error_view, 2);
        sViewsWithIds.put(R.id.progress_bar, 3);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentCountriesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public FragmentCountriesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local field slots, so no observable is ever registered and onFieldChange has
        // nothing to route.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ProgressBar) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full rebind. It keeps hasPendingBindings true until
                // executeBindings clears it.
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
        // Accepts only this id; anything else returns false. A value that is not a
        // CountriesViewModel fails the cast.
        if (10 == variableId) {
            setFragmentViewModel((com.belrelix.second.phone.secondphone.newpresentation.viewmodel.CountriesViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    public void setFragmentViewModel(@Nullable com.belrelix.second.phone.secondphone.newpresentation.viewmodel.CountriesViewModel FragmentViewModel) {
        // Stores the model without setting a dirty bit or requesting a rebind, since no view in
        // this layout reads it.
        this.mFragmentViewModel = FragmentViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass. hasPendingBindings then returns false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
