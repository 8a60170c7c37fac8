/*
 * Keeps the edit-contact screen's three text inputs and its progress bar in step with an
 * EditContactViewModel, in both directions. Each change is recorded as a bit in mDirtyFlags.
 * setViewModel, invalidateAll and the four observable-field callbacks reached through
 * onFieldChange set bits and ask for a rebind. executeBindings later takes and clears those bits,
 * rereads only the view-model values they cover, and pushes them into the views. In the other
 * direction, three inverse listeners copy typed text back into the view model's string fields, and
 * those fields report back through onFieldChange. After construction, every read or write of
 * mDirtyFlags happens under the lock on this binding.
 */
package com.belrelix.second.phone.secondphone.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.belrelix.second.phone.R;
import com.belrelix.second.phone.secondphone.contacts.editcontact.EditContactViewModel;

import androidx.databinding.ObservableField;

public class ActivityEditContactBindingImpl extends ActivityEditContactBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout view ids to slots 5 to 13 of the 14-entry array that mapBindings fills. Slots 0
     * to 4 (the root, the three edit texts and the progress bar) are not listed here, and they are
     * the only views this binding writes to.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.editText, 5);
        sViewsWithIds.put(com.belrelix.second.phone.secondphone.R.id.lastNameEditText, 6);
        sViewsWithIds.put(com.belrelix.second.phone.secondphone.R.id.phoneEditText, 7);
        sViewsWithIds.put(com.belrelix.second.phone.secondphone.R.id.root_background, 8);
        sViewsWithIds.put(com.belrelix.second.phone.secondphone.R.id.imageView13, 9);
        sViewsWithIds.put(R.id.appBarLayout, 10);
        sViewsWithIds.put(R.id.toolbar, 11);
        sViewsWithIds.put(R.id.toolbar_title, 12);
        sViewsWithIds.put(com.belrelix.second.phone.secondphone.R.id.guideline7, 13);
    }
    /**
     * Root ConstraintLayout, taken from slot 0 of the binding map.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse bindings: write the edited text back into the view model's observable fields
    public androidx.databinding.InverseBindingListener editTextFirstNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the first-name box's text changes. It stores the current text only if both the
        // view model and its phoneFirstName field exist; otherwise the edit is dropped. Once
        // executeBindings has registered that field in slot 0, the set() call comes back through
        // onFieldChange and marks bit 0x1.
        @Override
        public void onChange() {
            String phoneFirstNameGetValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editTextFirstName);
            EditContactViewModel viewModel = mViewModel;
            boolean viewModelPhoneFirstNameJavaLangObjectNull = false;
            ObservableField<String> viewModelPhoneFirstName = null;

            viewModelPhoneFirstNameJavaLangObjectNull = (viewModel) != (null);
            if (viewModelPhoneFirstNameJavaLangObjectNull) {

                viewModelPhoneFirstName = viewModel.getPhoneFirstName();

                viewModelPhoneFirstNameJavaLangObjectNull = (viewModelPhoneFirstName) != (null);
                if (viewModelPhoneFirstNameJavaLangObjectNull) {

                    viewModelPhoneFirstName.set(((String) (phoneFirstNameGetValue)));
                }
            }
        }
    };
    public androidx.databinding.InverseBindingListener editTextLastNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same pattern for the last-name box: the text goes to phoneLastName, and that field
        // reports back through slot 1 as bit 0x2.
        @Override
        public void onChange() {
            String phoneLastNameGetValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editTextLastName);
            EditContactViewModel viewModel = mViewModel;
            boolean viewModelPhoneLastNameJavaLangObjectNull = false;
            ObservableField<String> viewModelPhoneLastName = null;

            viewModelPhoneLastNameJavaLangObjectNull = (viewModel) != (null);
            if (viewModelPhoneLastNameJavaLangObjectNull) {

                viewModelPhoneLastName = viewModel.getPhoneLastName();

                viewModelPhoneLastNameJavaLangObjectNull = (viewModelPhoneLastName) != (null);
                if (viewModelPhoneLastNameJavaLangObjectNull) {

                    viewModelPhoneLastName.set(((String) (phoneLastNameGetValue)));
                }
            }
        }
    };
    public androidx.databinding.InverseBindingListener editTextPhoneandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same pattern for the phone box: the text goes to phonePhoneNumber, and that field
        // reports back through slot 3 as bit 0x8.
        @Override
        public void onChange() {
            String phonePhoneNumberGetValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editTextPhone);
            EditContactViewModel viewModel = mViewModel;
            boolean viewModelPhonePhoneNumberJavaLangObjectNull = false;
            ObservableField<String> viewModelPhonePhoneNumber = null;

            viewModelPhonePhoneNumberJavaLangObjectNull = (viewModel) != (null);
            if (viewModelPhonePhoneNumberJavaLangObjectNull) {

                viewModelPhonePhoneNumber = viewModel.getPhonePhoneNumber();

                viewModelPhonePhoneNumberJavaLangObjectNull = (viewModelPhonePhoneNumber) != (null);
                if (viewModelPhonePhoneNumberJavaLangObjectNull) {

                    viewModelPhonePhoneNumber.set(((String) (phonePhoneNumberGetValue)));
                }
            }
        }
    };
    /**
     * Bit layout: 0x1 first name, 0x2 last name, 0x4 isLoadingData, 0x8 phone number, 0x10 view
     * model replaced, 0x20 full refresh. It starts as -1 (all bits set) until the constructor's
     * invalidateAll replaces it with 0x20.
     */
    public long mDirtyFlags = -1;

    public ActivityEditContactBindingImpl(androidx.databinding.DataBindingComponent bindings, View root) {
        // mapBindings walks the root's view tree into a 14-slot array, which the next constructor
        // unpacks.
        this(bindings, root, mapBindings(bindings, root, 14 , sIncludes, sViewsWithIds));
    }
    public ActivityEditContactBindingImpl(androidx.databinding.DataBindingComponent bindings, View root, Object[] bindingMap) {
        // The 4 is the number of observable-field slots (0 to 3) shared by updateRegistration and
        // onFieldChange.
        super(bindings, root, 4
            , (com.google.android.material.appbar.AppBarLayout) bindingMap[10]
            , (com.google.android.material.textfield.TextInputLayout) bindingMap[5]
            , (com.google.android.material.textfield.TextInputEditText) bindingMap[1]
            , (com.google.android.material.textfield.TextInputEditText) bindingMap[2]
            , (com.google.android.material.textfield.TextInputEditText) bindingMap[3]
            , (androidx.constraintlayout.widget.Guideline) bindingMap[13]
            , (android.widget.ImageView) bindingMap[9]
            , (com.google.android.material.textfield.TextInputLayout) bindingMap[6]
            , (com.google.android.material.textfield.TextInputLayout) bindingMap[7]
            , (android.widget.ProgressBar) bindingMap[4]
            , (android.view.View) bindingMap[8]
            , (androidx.appcompat.widget.Toolbar) bindingMap[11]
            , (android.widget.TextView) bindingMap[12]
        );
        // These views are located during mapBindings by their tags; the tags are cleared once the
        // views are held in fields.
        this.editTextFirstName.setTag(null);
        this.editTextLastName.setTag(null);
        this.editTextPhone.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindingMap[0];
        this.mboundView0.setTag(null);
        this.progressBar5.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings to be a full pass, which is also the only pass that
        // attaches the inverse listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x20 alone is enough, because every mask tested in executeBindings
                // includes 0x20.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true while any bit is set, including the initial -1 before the constructor
            // finishes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 21 belongs to this layout. Any other id returns false so the caller can
        // tell the variable was not taken. A value of the wrong type throws ClassCastException at
        // the cast.
        if (21 == variableId) {
            setViewModel((EditContactViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(EditContactViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 appears in every read mask, so swapping the view model rereads all four
            // fields and the text watcher.
            mDirtyFlags |= 0x10L;
        }
        // Tells property listeners on this binding that variable 21 changed, before the rebind is
        // requested.
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 first name,
        // 1 last name, 2 isLoadingData, 3 phone number. Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPhoneFirstName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelPhoneLastName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsLoadingData((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelPhonePhoneNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPhoneFirstName(androidx.databinding.ObservableField<java.lang.String> ViewModelPhoneFirstName, int fieldId) {

        // Only fieldId 0 marks the field dirty; any other property id is ignored and returns
        // false. The other three handlers below follow the same rule with their own bit.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;

    }
    private boolean onChangeViewModelPhoneLastName(androidx.databinding.ObservableField<java.lang.String> ViewModelPhoneLastName, int fieldId) {

        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;

    }
    private boolean onChangeViewModelIsLoadingData(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsLoadingData, int fieldId) {

        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;

    }
    private boolean onChangeViewModelPhonePhoneNumber(androidx.databinding.ObservableField<java.lang.String> ViewModelPhonePhoneNumber, int fieldId) {

        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;

    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under one lock means a change that arrives while views
            // are being updated sets fresh bits and gets its own pass, instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.text.TextWatcher viewModelGetContactTextWatcher = null;
        com.belrelix.second.phone.secondphone.contacts.editcontact.EditContactViewModel viewModel = mViewModel;
        java.lang.String viewModelPhoneFirstNameGetValue = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPhoneFirstName = null;
        java.lang.String viewModelPhoneLastNameGetValue = null;
        int viewModelIsLoadingDataBooleanViewGONEViewVISIBLE = 0;
        java.lang.Boolean viewModelIsLoadingDataGetValue = null;
        java.lang.String viewModelPhonePhoneNumberGetValue = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPhonePhoneNumber = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPhoneLastName = null;
        boolean viewModelIsLoadingDataBoolean = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsLoadingData = null;

        // 0x3f covers all six bits, so view-model values are read only when at least one bit is
        // set.
        if ((dirtyFlags & 0x3fL) != 0) {

            // The text watcher is not an observable field, so it is reread only on a view-model
            // swap (0x10) or a full refresh (0x20).
            if ((dirtyFlags & 0x30L) != 0) {
                if (viewModel != null) {
                    // read viewModel.contactTextWatcher
                    viewModelGetContactTextWatcher = viewModel.getContactTextWatcher();
                }
            }

            // Example: a change to the first-name field alone leaves dirtyFlags at 0x1. Only this
            // block and the first-name setText then run, and the other views are untouched. A
            // value of 0x10 or 0x20 matches every block.
            if ((dirtyFlags & 0x31L) != 0) {
                // read viewModel.phoneFirstName
                viewModelPhoneFirstName = (viewModel != null) ? (viewModel.getPhoneFirstName()) : null;

                // Points slot 0 at the current field, so its later set() calls reach
                // onFieldChange. With a null view model the field passed here is null.
                updateRegistration(0, viewModelPhoneFirstName);

                if (viewModelPhoneFirstName != null) {
                    viewModelPhoneFirstNameGetValue = (java.lang.String) viewModelPhoneFirstName.get();
                }
            }

            if ((dirtyFlags & 0x32L) != 0) {
                // read viewModel.phoneLastName
                viewModelPhoneLastName = (viewModel != null) ? (viewModel.getPhoneLastName()) : null;

                updateRegistration(1, viewModelPhoneLastName);

                if (viewModelPhoneLastName != null) {
                    viewModelPhoneLastNameGetValue = (java.lang.String) viewModelPhoneLastName.get();
                }
            }

            if ((dirtyFlags & 0x34L) != 0) {
                // read viewModel.isLoadingData
                viewModelIsLoadingData = (viewModel != null) ? (viewModel.isLoadingData()) : null;

                updateRegistration(2, viewModelIsLoadingData);

                if (viewModelIsLoadingData != null) {
                    viewModelIsLoadingDataGetValue = (java.lang.Boolean) viewModelIsLoadingData.get();
                }

                // safeUnbox turns a null Boolean into false, so a missing view model or field
                // leads to the GONE case.
                viewModelIsLoadingDataBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoadingDataGetValue);
                if((dirtyFlags & 0x34L) != 0) {
                    if(viewModelIsLoadingDataBoolean) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                // progress bar is visible only while data is loading
                viewModelIsLoadingDataBooleanViewGONEViewVISIBLE = ((viewModelIsLoadingDataBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            if ((dirtyFlags & 0x38L) != 0) {
                // read viewModel.phonePhoneNumber
                viewModelPhonePhoneNumber = (viewModel != null) ? (viewModel.getPhonePhoneNumber()) : null;

                updateRegistration(3, viewModelPhonePhoneNumber);

                if (viewModelPhonePhoneNumber != null) {
                    viewModelPhonePhoneNumberGetValue = (java.lang.String) viewModelPhonePhoneNumber.get();
                }
            }
        }
        // Writes to views happen only after all reads. Each view is touched only when its own mask
        // matched.
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextFirstName, viewModelPhoneFirstNameGetValue);
        }
        // The same watcher object is passed to all three boxes; with a null view model it is null.
        if ((dirtyFlags & 0x30L) != 0) {

            com.belrelix.second.phone.secondphone.util.BindingUtils.bindTextWatcher(this.editTextFirstName, viewModelGetContactTextWatcher);
            com.belrelix.second.phone.secondphone.util.BindingUtils.bindTextWatcher(this.editTextLastName, viewModelGetContactTextWatcher);
            com.belrelix.second.phone.secondphone.util.BindingUtils.bindTextWatcher(this.editTextPhone, viewModelGetContactTextWatcher);
        }
        // Only a full refresh (bit 0x20, including the constructor's invalidateAll) attaches the
        // inverse listeners. A view-model swap alone does not reattach them. The three nulls leave
        // the before, on and after callbacks unset.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTextFirstName, null, null, null, editTextFirstNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTextLastName, null, null, null, editTextLastNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTextPhone, null, null, null, editTextPhoneandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextLastName, viewModelPhoneLastNameGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextPhone, viewModelPhonePhoneNumberGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Holds GONE or VISIBLE as chosen above; it is applied only when bit 0x4, 0x10 or 0x20
            // was set.
            this.progressBar5.setVisibility(viewModelIsLoadingDataBooleanViewGONEViewVISIBLE);
        }
    }
}
