/*
 * Shows or hides the bottom balance bar and fills in its text, text color and background color
 * from four LiveData values held by a BottomBalanceViewModel. Each LiveData is registered under
 * its own local field id, 0 to 3. When one emits, onFieldChange sets the matching dirty bit and a
 * rebind follows. executeBindings then re-reads only the sources whose own bit, the view model bit
 * 0x10 or the full-invalidate bit 0x20 is set, re-registers them so a swapped view model's
 * LiveData replace the old ones, and applies the values to the root and the text view.
 */
package com.belrelix.second.phone.secondphone.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.belrelix.second.phone.R;

public class ViewBottomBalanceBindingImpl extends ViewBottomBalanceBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the get-more button is mapped by id, into slot 2; slot 0 is the root and slot 1 the
        // balance text, matching the casts below.
        sViewsWithIds.put(R.id.fragment_plans_btn_get_more, 2);
    }

    public ViewBottomBalanceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ViewBottomBalanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 reserves local field ids 0 to 3 for the four LiveData sources registered in
        // executeBindings.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.root.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask in executeBindings, so a full invalidation re-reads
                // all four sources and refreshes every view.
                mDirtyFlags = 0x20L;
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
        // Only id 21, the view model, belongs to this layout; any other id reports false.
        if (21 == variableId) {
            setViewModel((com.belrelix.second.phone.secondphone.base.bottombalance.BottomBalanceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.belrelix.second.phone.secondphone.base.bottombalance.BottomBalanceViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 also sits in every mask, so swapping the view model re-reads and re-registers
            // all four LiveData values.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case number is the local field id given to updateLiveDataRegistration: 0 is
        // visibility (bit 0x1), 1 text color (0x2), 2 text value (0x4) and 3 background color
        // (0x8). A true return means the change needs a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelInBottomBalanceVisible((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelBalanceTextColor((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelBalanceTextValue((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelViewBackgroundColor((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelInBottomBalanceVisible(MutableLiveData<java.lang.Boolean> ViewModelInBottomBalanceVisible, int fieldId) {
        // Only a field id of 0 marks the bit; any other id leaves the flags alone and returns
        // false. The three handlers below follow the same rule for their own bits.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBalanceTextColor(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelBalanceTextColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBalanceTextValue(androidx.lifecycle.LiveData<java.lang.String> ViewModelBalanceTextValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelViewBackgroundColor(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelViewBackgroundColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed under the same lock that the setter and change handlers use,
        // so a change landing during this pass sets a new bit for the next pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.belrelix.second.phone.secondphone.base.bottombalance.BottomBalanceViewModel viewModel = mViewModel;
        int viewModelViewBackgroundColorGetValue = 0;
        boolean viewModelInBottomBalanceVisibleGetValue = false;
        int viewModelBalanceTextColorGetValue = 0;
        androidx.lifecycle.LiveData<java.lang.String> viewModelBalanceTextValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelBalanceTextColor = null;
        java.lang.Boolean viewModelInBottomBalanceVisibleGetValue1 = null;
        int rootVisibility = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelInBottomBalanceVisible = null;
        java.lang.String viewModelBalanceTextValueGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelViewBackgroundColor = null;
        java.lang.Integer viewModelBalanceTextColorGetValue1 = null;
        java.lang.Integer viewModelViewBackgroundColorGetValue1 = null;

        // 0x31 means the visibility source (0x1), a new view model (0x10) or a full invalidation
        // (0x20). For example, a visibility emit alone gives 0x1 & 0x31 = 0x1, so only this read
        // and the setVisibility below run.
        if ((dirtyFlags & 0x31L) != 0) {


                if (viewModel != null) {
                    // read viewModel.getInBottomBalanceVisible()
                    viewModelInBottomBalanceVisible = viewModel.getInBottomBalanceVisible();
                }
                // Registration happens even when the LiveData is null, so no observer is left on a
                // source from a previous view model under id 0.
                updateLiveDataRegistration(0, viewModelInBottomBalanceVisible);


                if (viewModelInBottomBalanceVisible != null) {
                    // read viewModel.getInBottomBalanceVisible().getValue()
                    viewModelInBottomBalanceVisibleGetValue1 = viewModelInBottomBalanceVisible.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getInBottomBalanceVisible().getValue())
                viewModelInBottomBalanceVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelInBottomBalanceVisibleGetValue1);
            if((dirtyFlags & 0x31L) != 0) {
                if(viewModelInBottomBalanceVisibleGetValue) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read (androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getInBottomBalanceVisible().getValue())) ? (0) : (8)
                rootVisibility = ((viewModelInBottomBalanceVisibleGetValue) ? (0) : (8));
        }
        // 0x34 selects the balance text: its own bit 0x4 plus the view model and full-invalidate
        // bits. A missing view model, LiveData or value leaves the text null.
        if ((dirtyFlags & 0x34L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getBalanceTextValue()
                    viewModelBalanceTextValue = viewModel.getBalanceTextValue();
                }
                updateLiveDataRegistration(2, viewModelBalanceTextValue);


                if (viewModelBalanceTextValue != null) {
                    // read viewModel.getBalanceTextValue().getValue()
                    viewModelBalanceTextValueGetValue = viewModelBalanceTextValue.getValue();
                }
        }
        // 0x32 selects the text color; a missing value unboxes to 0 before it reaches
        // BindingUtils.setTextViewColor.
        if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getBalanceTextColor()
                    viewModelBalanceTextColor = viewModel.getBalanceTextColor();
                }
                updateLiveDataRegistration(1, viewModelBalanceTextColor);


                if (viewModelBalanceTextColor != null) {
                    // read viewModel.getBalanceTextColor().getValue()
                    viewModelBalanceTextColorGetValue1 = viewModelBalanceTextColor.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getBalanceTextColor().getValue())
                viewModelBalanceTextColorGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBalanceTextColorGetValue1);
        }
        // 0x38 selects the background color, which also falls back to 0 when the view model, the
        // LiveData or its value is missing.
        if ((dirtyFlags & 0x38L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getViewBackgroundColor()
                    viewModelViewBackgroundColor = viewModel.getViewBackgroundColor();
                }
                updateLiveDataRegistration(3, viewModelViewBackgroundColor);


                if (viewModelViewBackgroundColor != null) {
                    // read viewModel.getViewBackgroundColor().getValue()
                    viewModelViewBackgroundColorGetValue1 = viewModelViewBackgroundColor.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getViewBackgroundColor().getValue())
                viewModelViewBackgroundColorGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelViewBackgroundColorGetValue1);
        }
        // Each view update is guarded by the same mask as its read, so a pass touches only the
        // properties whose inputs changed.
        if ((dirtyFlags & 0x31L) != 0) {

            this.root.setVisibility(rootVisibility);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            com.belrelix.second.phone.secondphone.util.BindingUtils.setBackgroundViewColor(this.root, viewModelViewBackgroundColorGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // TextViewBindingAdapter.setText compares the new text with the current one and skips
            // the update when they match.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, viewModelBalanceTextValueGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            com.belrelix.second.phone.secondphone.util.BindingUtils.setTextViewColor(this.textView, viewModelBalanceTextColorGetValue);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.inBottomBalanceVisible
        flag 1 (0x2L): viewModel.balanceTextColor
        flag 2 (0x4L): viewModel.balanceTextValue
        flag 3 (0x8L): viewModel.viewBackgroundColor
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getInBottomBalanceVisible().getValue()) ? (0) : (8)
        flag 7 (0x80L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getInBottomBalanceVisible().getValue()) ? (0) : (8)
    flag mapping end*/
}
