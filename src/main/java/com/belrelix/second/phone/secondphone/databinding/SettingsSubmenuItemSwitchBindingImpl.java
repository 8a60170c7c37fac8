/*
 * Keeps a settings row's title and switch in step with a bound Submenu and forwards the user's
 * toggles to a SettingsSubmenuViewModel. setSubmenu and setViewModel store the value, set a bit in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits and updates
 * only the views whose inputs changed. The switch listener is one callback object made in the
 * constructor and attached on the first full pass, and it reads the current submenu and view model
 * at the moment the switch flips.
 */
package com.belrelix.second.phone.secondphone.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belrelix.second.phone.secondphone.R;

public class SettingsSubmenuItemSwitchBindingImpl extends SettingsSubmenuItemSwitchBinding implements com.belrelix.second.phone.secondphone.generated.callback.OnCheckedChangeListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the divider is mapped by id, into slot 3 of the array that mapBindings fills; the
        // constructor casts slot 0 to the root, 1 to the title, 2 to the switch and 3 to the
        // divider.
        sViewsWithIds.put(R.id.item_view_settings_divider, 3);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    public final android.widget.CompoundButton.OnCheckedChangeListener mCallback1;

    public SettingsSubmenuItemSwitchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public SettingsSubmenuItemSwitchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (android.widget.Switch) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.settingsItemSwitch.setTag(null);
        this.settingsItemTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.belrelix.second.phone.secondphone.generated.callback.OnCheckedChangeListener(this, 1);
        // Runs after the callback exists. It replaces the all-ones starting flags with 0x4, which
        // selects both the view update and the listener hookup in executeBindings, so the first
        // pass does everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // 20 and 21 are the variable ids for submenu and viewModel; any other id returns false, so
        // the caller knows the variable is not part of this layout.
        if (20 == variableId) {
            setSubmenu((com.belrelix.second.phone.secondphone.settings.Submenu) variable);
        }
        else if (21 == variableId) {
            setViewModel((com.belrelix.second.phone.secondphone.settings.submenu.SettingsSubmenuViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSubmenu(@Nullable com.belrelix.second.phone.secondphone.settings.Submenu Submenu) {
        this.mSubmenu = Submenu;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.belrelix.second.phone.secondphone.settings.submenu.SettingsSubmenuViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is in no mask of executeBindings, so a new view model changes no view; the
            // callback simply reads this field when the switch flips.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.belrelix.second.phone.secondphone.settings.Submenu mSubmenu = this.mSubmenu;
        java.lang.Boolean checked = null;
        com.belrelix.second.phone.secondphone.settings.SubmenuItem submenuItem = null;
        int submenuTitle = 0;

        // 0x5 means a submenu change (0x1) or full invalidation (0x4). For example, setSubmenu
        // alone leaves flags at 0x1, and 0x1 & 0x5 is nonzero, so the title and checked state are
        // read again.
        if ((dirtyFlags & 0x5L) != 0) {



                if (mSubmenu != null) {
                    // read Submenu.title
                    submenuTitle = mSubmenu.getTitle();
                    // read Submenu.submenuItem
                    submenuItem = mSubmenu.getSubmenuItem();
                }
                if (submenuItem != null) {
                    // read Submenu.submenuItem.getInitValue(getRoot().getContext())
                    java.lang.Object submenuItemGetInitValueGetRootGetContext = submenuItem.getInitValue(getRoot().getContext());

                    // getInitValue must return a Boolean or null for this row; any other type
                    // fails this cast.
                    checked = (java.lang.Boolean) (submenuItemGetInitValueGetRootGetContext);
                }


                // a missing initial value counts as unchecked
                checked = androidx.databinding.ViewDataBinding.safeUnbox(checked);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Comparing first skips a redundant setChecked. Once the listener is attached, an
            // actual change here makes the switch notify it, so a new submenu with a different
            // initial value reaches the view model as a toggle.
            if (this.settingsItemSwitch.isChecked() != checked) {
                this.settingsItemSwitch.setChecked(checked);
            }
            this.settingsItemTitle.setText(submenuTitle);
        }
        // This block runs after the checked state is set, so on the first pass the initial value
        // is applied before any listener exists to report it.
        if ((dirtyFlags & 0x4L) != 0) {

            this.settingsItemSwitch.setOnCheckedChangeListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // Submenu
        com.belrelix.second.phone.secondphone.settings.Submenu mSubmenu = this.mSubmenu;
        // viewModel
        com.belrelix.second.phone.secondphone.settings.submenu.SettingsSubmenuViewModel mViewModel = this.mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A toggle that arrives before any view model is set is dropped; a null submenu is passed
        // through as is.
        viewModelJavaLangObjectNull = (mViewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            mViewModel.onSwitchCheckedChanged(callbackArg_1, mSubmenu);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Submenu
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
