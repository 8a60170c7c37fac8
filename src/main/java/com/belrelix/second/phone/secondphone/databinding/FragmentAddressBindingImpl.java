/*
 * Connects the address form layout to an AddressViewModel through data binding. Eight observable
 * fields of the view model (seven strings and one boolean) are tracked in local-field slots 0 to
 * 7. A change to any of them, a new view model reference, or a full invalidation sets a bit in
 * mDirtyFlags and asks for a rebind. executeBindings then takes and clears those bits and
 * refreshes only the views tied to them, while seven InverseBindingListener fields copy typed text
 * back into the matching observable fields. A click on textView29 goes through mCallback77 to the
 * view model's privacy-policy handler.
 */
package com.belrelix.second.phone.secondphone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belrelix.second.phone.secondphone.R;

/**
 * Implementing the generated click Listener interface lets mCallback77 hand its clicks back to
 * _internalCallbackOnClick on this same binding, so no separate listener object has to hold the
 * view model.
 */
public class FragmentAddressBindingImpl extends FragmentAddressBinding implements com.belrelix.second.phone.secondphone.generated.callback.OnClickListener.Listener {

    /**
     * This layout has no included layouts, so mapBindings gets null here and resolves only views
     * that belong to this layout itself.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their slot in the bindings array that mapBindings fills. Slots 10 to 31 are
     * views found only by id. Slots 0 to 9 are the root and the views that carry binding
     * expressions, and they are not listed here. Every slot number must agree with the cast at the
     * same index in the three-argument constructor.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.root_constraint, 10);
        sViewsWithIds.put(R.id.textView16, 11);
        sViewsWithIds.put(R.id.textView17, 12);
        sViewsWithIds.put(R.id.textView18, 13);
        sViewsWithIds.put(R.id.view, 14);
        sViewsWithIds.put(R.id.view2, 15);
        sViewsWithIds.put(R.id.view3, 16);
        sViewsWithIds.put(R.id.view4, 17);
        sViewsWithIds.put(R.id.view5, 18);
        sViewsWithIds.put(R.id.view6, 19);
        sViewsWithIds.put(R.id.view7, 20);
        sViewsWithIds.put(R.id.view8, 21);
        sViewsWithIds.put(R.id.textView19, 22);
        sViewsWithIds.put(R.id.textView20, 23);
        sViewsWithIds.put(R.id.textView21, 24);
        sViewsWithIds.put(R.id.textView22, 25);
        sViewsWithIds.put(R.id.textView23, 26);
        sViewsWithIds.put(R.id.textView24, 27);
        // country_ll, country_value and progressBar are looked up through
        // com.belrelix.second.phone.R rather than the R imported above. Their slots 28, 30 and 31
        // feed the LinearLayout, TextView and ProgressBar arguments of the constructor.
        sViewsWithIds.put(com.belrelix.second.phone.R.id.country_ll, 28);
        sViewsWithIds.put(R.id.textView25, 29);
        sViewsWithIds.put(com.belrelix.second.phone.R.id.country_value, 30);
        sViewsWithIds.put(com.belrelix.second.phone.R.id.progressBar, 31);
    }

    /**
     * Inflation entry point: mapBindings walks the view tree under root and fills an array indexed
     * by slot, which the other constructor then unpacks.
     */
    public FragmentAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 32 is the array length, one more than the highest slot used (31). A smaller value would
        // make the constructor's bindings[31] read fail with an index error.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast picks a view by slot, so it must match both sViewsWithIds and the actual view type
     * in the layout. A mismatch throws ClassCastException as soon as the binding is built.
     */
    public FragmentAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the local field count. It must cover the eight observable slots 0 to 7 that
        // updateRegistration fills in executeBindings and that onFieldChange switches on.
        super(bindingComponent, root, 8
            , (android.widget.Button) bindings[8]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.TextView) bindings[30]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.ProgressBar) bindings[31]
            , (android.widget.ScrollView) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[21]
            );
        // The ten views whose tags are cleared are exactly slots 0 to 9, the ones sViewsWithIds
        // does not list: root 0, the edit texts 1 to 7, btnNext 8 and textView29 9.
        this.btnNext.setTag(null);
        this.editText.setTag(null);
        this.editText10.setTag(null);
        this.editText2.setTag(null);
        this.editText3.setTag(null);
        this.editText4.setTag(null);
        this.editText6.setTag(null);
        this.editText8.setTag(null);
        this.root.setTag(null);
        this.textView29.setTag(null);
        // Links this binding to its root view before any bindings are run.
        setRootTag(root);
        // listeners
        mCallback77 = new com.belrelix.second.phone.secondphone.generated.callback.OnClickListener(this, 1);
        // mCallback77 must exist before this call, because the first executeBindings (driven by
        // the 0x200 bit) attaches it to textView29. mDirtyFlags starts as all ones from its
        // initializer and is replaced here by 0x200.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned, not OR-ed. 0x200 alone is enough because every step in
                // executeBindings tests a mask that contains 0x200, so one full invalidation
                // refreshes every view. It is also the only bit that attaches the inverse
                // listeners and the click listener.
                mDirtyFlags = 0x200L;
        }
        // The flags set above decide which steps the coming executeBindings run performs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit counts as pending, whether it comes from a single field change or from a
        // full invalidation. With no included layouts there are no child bindings to check.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic setter keyed by variable id. Only id 10 is accepted; any other id returns false and
     * changes nothing. A value of the wrong type for id 10 fails at the cast with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10 is the id of the fragmentViewModel variable
        if (10 == variableId) {
            setFragmentViewModel((com.belrelix.second.phone.secondphone.newpresentation.viewmodel.AddressViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragmentViewModel(@Nullable com.belrelix.second.phone.secondphone.newpresentation.viewmodel.AddressViewModel FragmentViewModel) {
        // The reference is stored outside the lock; only mDirtyFlags is guarded by
        // synchronized(this). A null view model is allowed: the next executeBindings clears every
        // registration, blanks the edit texts and disables btnNext.
        this.mFragmentViewModel = FragmentViewModel;
        synchronized(this) {
            // 0x100 means the view model reference changed. Every fetch mask (0x301 to 0x380) and
            // the text-watcher mask 0x300 include it, so all eight observables are fetched again
            // and re-registered.
            mDirtyFlags |= 0x100L;
        }
        // Property id 10 is the same id that setVariable accepts, so observers of this binding's
        // variable see the change.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    /**
     * Called when a registered observable reports a change. localFieldId is the slot passed to
     * updateRegistration: 0 city, 1 friendly name, 2 address2, 3 customer name, 4 state, 5 postal
     * code, 6 next-button flag, 7 address1. Each cast matches the observable type registered in
     * that slot. An unknown slot returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFragmentViewModelAddressCity((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeFragmentViewModelAddressFriendlyName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeFragmentViewModelAddressAddress2((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeFragmentViewModelAddressCustomerName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeFragmentViewModelAddressState((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeFragmentViewModelAddressPostalCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeFragmentViewModelIsAddressNextBtnAvailable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeFragmentViewModelAddressAddress1((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below sets bit 1 << slot, from 0x1 for city up to 0x80 for address1. It reacts
     * only to fieldId 0; any other fieldId returns false and marks nothing dirty.
     */
    private boolean onChangeFragmentViewModelAddressCity(androidx.databinding.ObservableField<java.lang.String> FragmentViewModelAddressCity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the caller a dirty bit was set and a rebind is needed.
            return true;
        }
        return false;
    }
    private boolean onChangeFragmentViewModelAddressFriendlyName(androidx.databinding.ObservableField<java.lang.String> FragmentViewModelAddressFriendlyName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFragmentViewModelAddressAddress2(androidx.databinding.ObservableField<java.lang.String> FragmentViewModelAddressAddress2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFragmentViewModelAddressCustomerName(androidx.databinding.ObservableField<java.lang.String> FragmentViewModelAddressCustomerName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFragmentViewModelAddressState(androidx.databinding.ObservableField<java.lang.String> FragmentViewModelAddressState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFragmentViewModelAddressPostalCode(androidx.databinding.ObservableField<java.lang.String> FragmentViewModelAddressPostalCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * The only boolean slot. Its bit 0x40 ends up controlling btnNext.setEnabled.
     */
    private boolean onChangeFragmentViewModelIsAddressNextBtnAvailable(androidx.databinding.ObservableBoolean FragmentViewModelIsAddressNextBtnAvailable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFragmentViewModelAddressAddress1(androidx.databinding.ObservableField<java.lang.String> FragmentViewModelAddressAddress1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes in three passes. First it fetches each dirty observable from the
     * view model and re-registers it in its slot. Then it reads the current values. Last it writes
     * them into the views. Each fetch mask is one field bit plus 0x300, so a field is handled when
     * it changed itself, when the view model was replaced, or on a full invalidation.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags together under the lock means a change that arrives while
        // this run is working sets fresh bits for the next run instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String fragmentViewModelAddressCityGet = null;
        java.lang.String fragmentViewModelAddressFriendlyNameGet = null;
        // These defaults are what the views get when nothing can be read. With a null view model
        // or a null flag observable, btnNext ends up disabled and each edit text receives null
        // text.
        boolean androidxDatabindingViewDataBindingSafeUnboxFragmentViewModelIsAddressNextBtnAvailableGet = false;
        java.lang.String fragmentViewModelAddressCustomerNameGet = null;
        java.lang.String fragmentViewModelAddressStateGet = null;
        // The view model is read once into a local, so every step of this run uses the same
        // instance even if setFragmentViewModel is called meanwhile.
        com.belrelix.second.phone.secondphone.newpresentation.viewmodel.AddressViewModel fragmentViewModel = mFragmentViewModel;
        java.lang.String fragmentViewModelAddressPostalCodeGet = null;
        java.lang.String fragmentViewModelAddressAddress2Get = null;
        java.lang.String fragmentViewModelAddressAddress1Get = null;
        android.text.TextWatcher fragmentViewModelAddressTextWatcher = null;
        boolean fragmentViewModelAddressTextWatcherFragmentViewModelNull = false;
        androidx.databinding.ObservableField<java.lang.String> fragmentViewModelAddressCity = null;
        androidx.databinding.ObservableField<java.lang.String> fragmentViewModelAddressFriendlyName = null;
        androidx.databinding.ObservableField<java.lang.String> fragmentViewModelAddressAddress2 = null;
        androidx.databinding.ObservableField<java.lang.String> fragmentViewModelAddressCustomerName = null;
        androidx.databinding.ObservableField<java.lang.String> fragmentViewModelAddressState = null;
        androidx.databinding.ObservableField<java.lang.String> fragmentViewModelAddressPostalCode = null;
        androidx.databinding.ObservableBoolean fragmentViewModelIsAddressNextBtnAvailable = null;
        androidx.databinding.ObservableField<java.lang.String> fragmentViewModelAddressAddress1 = null;

        // 0x3ff covers all ten bits (eight field bits, 0x100 and 0x200). When none of them is set,
        // nothing is fetched, and every view step below also finds its own mask clear.
        if ((dirtyFlags & 0x3ffL) != 0) {


                // Example: after the city observable fires, dirtyFlags is 0x1. 0x1 & 0x301 is
                // nonzero, so city is fetched again here. 0x1 & 0x302 and every other mask give
                // zero, so at the end only editText6 is updated.
                if ((dirtyFlags & 0x301L) != 0) {

                        if (fragmentViewModel != null) {
                            // read FragmentViewModel.addressCity
                            fragmentViewModelAddressCity = fragmentViewModel.getAddressCity();
                        }
                        // Re-registering moves slot 0's listener to whatever observable the view
                        // model returns now, so later set() calls on it reach onFieldChange. When
                        // the view model is null, null is passed and the slot's earlier
                        // registration is dropped.
                        updateRegistration(0, fragmentViewModelAddressCity);
                }
                if ((dirtyFlags & 0x302L) != 0) {

                        if (fragmentViewModel != null) {
                            // read FragmentViewModel.addressFriendlyName
                            fragmentViewModelAddressFriendlyName = fragmentViewModel.getAddressFriendlyName();
                        }
                        updateRegistration(1, fragmentViewModelAddressFriendlyName);
                }
                if ((dirtyFlags & 0x304L) != 0) {

                        if (fragmentViewModel != null) {
                            // read FragmentViewModel.addressAddress2
                            fragmentViewModelAddressAddress2 = fragmentViewModel.getAddressAddress2();
                        }
                        updateRegistration(2, fragmentViewModelAddressAddress2);
                }
                if ((dirtyFlags & 0x308L) != 0) {

                        if (fragmentViewModel != null) {
                            // read FragmentViewModel.addressCustomerName
                            fragmentViewModelAddressCustomerName = fragmentViewModel.getAddressCustomerName();
                        }
                        updateRegistration(3, fragmentViewModelAddressCustomerName);
                }
                if ((dirtyFlags & 0x310L) != 0) {

                        if (fragmentViewModel != null) {
                            // read FragmentViewModel.addressState
                            fragmentViewModelAddressState = fragmentViewModel.getAddressState();
                        }
                        updateRegistration(4, fragmentViewModelAddressState);
                }
                // The text watcher is not observable, so it has no slot and no registration. It is
                // re-read only when the view model changes or on a full invalidation.
                if ((dirtyFlags & 0x300L) != 0) {

                        // read FragmentViewModel != null
                        fragmentViewModelAddressTextWatcherFragmentViewModelNull = (fragmentViewModel) != (null);
                        if (fragmentViewModelAddressTextWatcherFragmentViewModelNull) {

                                // read FragmentViewModel.addressTextWatcher
                                fragmentViewModelAddressTextWatcher = fragmentViewModel.getAddressTextWatcher();
                        }
                }
                if ((dirtyFlags & 0x320L) != 0) {

                        if (fragmentViewModel != null) {
                            // read FragmentViewModel.addressPostalCode
                            fragmentViewModelAddressPostalCode = fragmentViewModel.getAddressPostalCode();
                        }
                        updateRegistration(5, fragmentViewModelAddressPostalCode);
                }
                if ((dirtyFlags & 0x340L) != 0) {

                        if (fragmentViewModel != null) {
                            // read FragmentViewModel.addressNextBtnAvailable
                            fragmentViewModelIsAddressNextBtnAvailable = fragmentViewModel.isAddressNextBtnAvailable();
                        }
                        // Registering slot 6 as well means toggling the flag re-runs the btnNext
                        // step without touching the text fields.
                        updateRegistration(6, fragmentViewModelIsAddressNextBtnAvailable);
                }
                if ((dirtyFlags & 0x380L) != 0) {

                        if (fragmentViewModel != null) {
                            // read FragmentViewModel.addressAddress1
                            fragmentViewModelAddressAddress1 = fragmentViewModel.getAddressAddress1();
                        }
                        updateRegistration(7, fragmentViewModelAddressAddress1);
                }


                // Values are read only after every observable has been fetched and registered. A
                // null observable leaves its value null, or false for the boolean.
                if ((dirtyFlags & 0x301L) != 0) {

                        if (fragmentViewModelAddressCity != null) {
                            // read FragmentViewModel.addressCity.get()
                            fragmentViewModelAddressCityGet = fragmentViewModelAddressCity.get();
                        }
                }
                if ((dirtyFlags & 0x302L) != 0) {

                        if (fragmentViewModelAddressFriendlyName != null) {
                            // read FragmentViewModel.addressFriendlyName.get()
                            fragmentViewModelAddressFriendlyNameGet = fragmentViewModelAddressFriendlyName.get();
                        }
                }
                if ((dirtyFlags & 0x304L) != 0) {

                        if (fragmentViewModelAddressAddress2 != null) {
                            // read FragmentViewModel.addressAddress2.get()
                            fragmentViewModelAddressAddress2Get = fragmentViewModelAddressAddress2.get();
                        }
                }
                if ((dirtyFlags & 0x308L) != 0) {

                        if (fragmentViewModelAddressCustomerName != null) {
                            // read FragmentViewModel.addressCustomerName.get()
                            fragmentViewModelAddressCustomerNameGet = fragmentViewModelAddressCustomerName.get();
                        }
                }
                if ((dirtyFlags & 0x310L) != 0) {

                        if (fragmentViewModelAddressState != null) {
                            // read FragmentViewModel.addressState.get()
                            fragmentViewModelAddressStateGet = fragmentViewModelAddressState.get();
                        }
                }
                if ((dirtyFlags & 0x320L) != 0) {

                        if (fragmentViewModelAddressPostalCode != null) {
                            // read FragmentViewModel.addressPostalCode.get()
                            fragmentViewModelAddressPostalCodeGet = fragmentViewModelAddressPostalCode.get();
                        }
                }
                if ((dirtyFlags & 0x340L) != 0) {

                        if (fragmentViewModelIsAddressNextBtnAvailable != null) {
                            // read FragmentViewModel.addressNextBtnAvailable.get()
                            androidxDatabindingViewDataBindingSafeUnboxFragmentViewModelIsAddressNextBtnAvailableGet = fragmentViewModelIsAddressNextBtnAvailable.get();
                        }
                }
                if ((dirtyFlags & 0x380L) != 0) {

                        if (fragmentViewModelAddressAddress1 != null) {
                            // read FragmentViewModel.addressAddress1.get()
                            fragmentViewModelAddressAddress1Get = fragmentViewModelAddressAddress1.get();
                        }
                }
        }
        // Each view step uses the same mask as its fetch, so a view is written only when its
        // source may have changed.
        if ((dirtyFlags & 0x340L) != 0) {

            this.btnNext.setEnabled(androidxDatabindingViewDataBindingSafeUnboxFragmentViewModelIsAddressNextBtnAvailableGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText, fragmentViewModelAddressFriendlyNameGet);
        }
        // One watcher from the view model goes to all seven edit texts through the project's
        // BindingUtils.bindTextWatcher. With a null view model, null is passed to each of them.
        if ((dirtyFlags & 0x300L) != 0) {

            com.belrelix.second.phone.secondphone.util.BindingUtils.bindTextWatcher(this.editText, fragmentViewModelAddressTextWatcher);
            com.belrelix.second.phone.secondphone.util.BindingUtils.bindTextWatcher(this.editText10, fragmentViewModelAddressTextWatcher);
            com.belrelix.second.phone.secondphone.util.BindingUtils.bindTextWatcher(this.editText2, fragmentViewModelAddressTextWatcher);
            com.belrelix.second.phone.secondphone.util.BindingUtils.bindTextWatcher(this.editText3, fragmentViewModelAddressTextWatcher);
            com.belrelix.second.phone.secondphone.util.BindingUtils.bindTextWatcher(this.editText4, fragmentViewModelAddressTextWatcher);
            com.belrelix.second.phone.secondphone.util.BindingUtils.bindTextWatcher(this.editText6, fragmentViewModelAddressTextWatcher);
            com.belrelix.second.phone.secondphone.util.BindingUtils.bindTextWatcher(this.editText8, fragmentViewModelAddressTextWatcher);
        }
        // Runs only on a full invalidation. The inverse listeners are fields of this binding that
        // do not depend on the view model, so attaching them once is enough. The field
        // initializers have already created them before the constructor's invalidateAll.
        if ((dirtyFlags & 0x200L) != 0) {

            // The three null arguments leave the before, on and after text callbacks unset, so
            // only the listener that copies text back into the view model is attached.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText, null, null, null, editTextandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText10, null, null, null, editText10androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText2, null, null, null, editText2androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText3, null, null, null, editText3androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText4, null, null, null, editText4androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText6, null, null, null, editText6androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText8, null, null, null, editText8androidTextAttrChanged);
            // The click listener attaches once here, like the inverse listeners, and keeps working
            // after the view model is replaced because it reads mFragmentViewModel at click time.
            this.textView29.setOnClickListener(mCallback77);
        }
        // Remaining pairs of mask bit and view: 0x20 postal code to editText10, 0x8 customer name
        // to editText2, 0x80 address1 to editText3, 0x4 address2 to editText4, 0x1 city to
        // editText6, 0x10 state to editText8.
        if ((dirtyFlags & 0x320L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText10, fragmentViewModelAddressPostalCodeGet);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText2, fragmentViewModelAddressCustomerNameGet);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText3, fragmentViewModelAddressAddress1Get);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText4, fragmentViewModelAddressAddress2Get);
        }
        // Round trip: text typed into editText6 is stored by its inverse listener into
        // addressCity. That fires slot 0, sets 0x1, and leads back to this setText with the same
        // text.
        if ((dirtyFlags & 0x301L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText6, fragmentViewModelAddressCityGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText8, fragmentViewModelAddressStateGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // FragmentViewModel
        com.belrelix.second.phone.secondphone.newpresentation.viewmodel.AddressViewModel fragmentViewModel = mFragmentViewModel;
        // FragmentViewModel != null
        boolean fragmentViewModelJavaLangObjectNull = false;



        // sourceId is not checked because mCallback77, created with source id 1, is the only click
        // callback. The view model is read when the click happens, and with none bound the click
        // does nothing.
        fragmentViewModelJavaLangObjectNull = (fragmentViewModel) != (null);
        if (fragmentViewModelJavaLangObjectNull) {


            fragmentViewModel.onPrivacyPolicyClick();
        }
    }
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener editTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies the text of editText into the view model's friendly-name field. That set() fires
        // the slot 1 registration, so onFieldChange marks 0x2 and a later rebind writes the value
        // back into editText.
        @Override
        public void onChange() {
            // Inverse of androidx.databinding.adapters.TextViewBindingAdapter.getTextString(this.editText)
            //         is FragmentViewModel.addressFriendlyName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editText);
            // FragmentViewModel != null
            boolean fragmentViewModelJavaLangObjectNull = false;
            // FragmentViewModel
            com.belrelix.second.phone.secondphone.newpresentation.viewmodel.AddressViewModel fragmentViewModel = mFragmentViewModel;
            // FragmentViewModel.addressFriendlyName != null
            boolean fragmentViewModelAddressFriendlyNameJavaLangObjectNull = false;
            // FragmentViewModel.addressFriendlyName
            androidx.databinding.ObservableField<java.lang.String> fragmentViewModelAddressFriendlyName = null;



            fragmentViewModelJavaLangObjectNull = (fragmentViewModel) != (null);
            if (fragmentViewModelJavaLangObjectNull) {


                // The field is fetched from the view model on every change rather than cached, so
                // the text goes to whatever observable the view model holds at that moment. With a
                // null view model or a null field, the typed text is dropped.
                fragmentViewModelAddressFriendlyName = fragmentViewModel.getAddressFriendlyName();

                fragmentViewModelAddressFriendlyNameJavaLangObjectNull = (fragmentViewModelAddressFriendlyName) != (null);
                if (fragmentViewModelAddressFriendlyNameJavaLangObjectNull) {




                    fragmentViewModelAddressFriendlyName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Sends editText10's text into the postal-code field (slot 5, bit 0x20). The text is ignored
     * while no view model or no field is present.
     */
    public androidx.databinding.InverseBindingListener editText10androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of androidx.databinding.adapters.TextViewBindingAdapter.getTextString(this.editText10)
            //         is FragmentViewModel.addressPostalCode.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editText10);
            // FragmentViewModel
            com.belrelix.second.phone.secondphone.newpresentation.viewmodel.AddressViewModel fragmentViewModel = mFragmentViewModel;
            // FragmentViewModel.addressPostalCode
            androidx.databinding.ObservableField<java.lang.String> fragmentViewModelAddressPostalCode = null;
            // FragmentViewModel != null
            boolean fragmentViewModelJavaLangObjectNull = false;
            // FragmentViewModel.addressPostalCode != null
            boolean fragmentViewModelAddressPostalCodeJavaLangObjectNull = false;



            fragmentViewModelJavaLangObjectNull = (fragmentViewModel) != (null);
            if (fragmentViewModelJavaLangObjectNull) {


                fragmentViewModelAddressPostalCode = fragmentViewModel.getAddressPostalCode();

                fragmentViewModelAddressPostalCodeJavaLangObjectNull = (fragmentViewModelAddressPostalCode) != (null);
                if (fragmentViewModelAddressPostalCodeJavaLangObjectNull) {




                    fragmentViewModelAddressPostalCode.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Sends editText2's text into the customer-name field (slot 3, bit 0x8). Nothing is stored
     * when the view model or the field is null.
     */
    public androidx.databinding.InverseBindingListener editText2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of androidx.databinding.adapters.TextViewBindingAdapter.getTextString(this.editText2)
            //         is FragmentViewModel.addressCustomerName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editText2);
            // FragmentViewModel.addressCustomerName
            androidx.databinding.ObservableField<java.lang.String> fragmentViewModelAddressCustomerName = null;
            // FragmentViewModel != null
            boolean fragmentViewModelJavaLangObjectNull = false;
            // FragmentViewModel
            com.belrelix.second.phone.secondphone.newpresentation.viewmodel.AddressViewModel fragmentViewModel = mFragmentViewModel;
            // FragmentViewModel.addressCustomerName != null
            boolean fragmentViewModelAddressCustomerNameJavaLangObjectNull = false;



            fragmentViewModelJavaLangObjectNull = (fragmentViewModel) != (null);
            if (fragmentViewModelJavaLangObjectNull) {


                fragmentViewModelAddressCustomerName = fragmentViewModel.getAddressCustomerName();

                fragmentViewModelAddressCustomerNameJavaLangObjectNull = (fragmentViewModelAddressCustomerName) != (null);
                if (fragmentViewModelAddressCustomerNameJavaLangObjectNull) {




                    fragmentViewModelAddressCustomerName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Sends editText3's text into the first address line (slot 7, bit 0x80). The observable is
     * fetched again on each change, and null at either level drops the text.
     */
    public androidx.databinding.InverseBindingListener editText3androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of androidx.databinding.adapters.TextViewBindingAdapter.getTextString(this.editText3)
            //         is FragmentViewModel.addressAddress1.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editText3);
            // FragmentViewModel
            com.belrelix.second.phone.secondphone.newpresentation.viewmodel.AddressViewModel fragmentViewModel = mFragmentViewModel;
            // FragmentViewModel.addressAddress1 != null
            boolean fragmentViewModelAddressAddress1JavaLangObjectNull = false;
            // FragmentViewModel.addressAddress1
            androidx.databinding.ObservableField<java.lang.String> fragmentViewModelAddressAddress1 = null;
            // FragmentViewModel != null
            boolean fragmentViewModelJavaLangObjectNull = false;



            fragmentViewModelJavaLangObjectNull = (fragmentViewModel) != (null);
            if (fragmentViewModelJavaLangObjectNull) {


                fragmentViewModelAddressAddress1 = fragmentViewModel.getAddressAddress1();

                fragmentViewModelAddressAddress1JavaLangObjectNull = (fragmentViewModelAddressAddress1) != (null);
                if (fragmentViewModelAddressAddress1JavaLangObjectNull) {




                    fragmentViewModelAddressAddress1.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Sends editText4's text into the second address line (slot 2, bit 0x4). Nothing is stored
     * when the view model or the field is null.
     */
    public androidx.databinding.InverseBindingListener editText4androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of androidx.databinding.adapters.TextViewBindingAdapter.getTextString(this.editText4)
            //         is FragmentViewModel.addressAddress2.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editText4);
            // FragmentViewModel
            com.belrelix.second.phone.secondphone.newpresentation.viewmodel.AddressViewModel fragmentViewModel = mFragmentViewModel;
            // FragmentViewModel.addressAddress2 != null
            boolean fragmentViewModelAddressAddress2JavaLangObjectNull = false;
            // FragmentViewModel.addressAddress2
            androidx.databinding.ObservableField<java.lang.String> fragmentViewModelAddressAddress2 = null;
            // FragmentViewModel != null
            boolean fragmentViewModelJavaLangObjectNull = false;



            fragmentViewModelJavaLangObjectNull = (fragmentViewModel) != (null);
            if (fragmentViewModelJavaLangObjectNull) {


                fragmentViewModelAddressAddress2 = fragmentViewModel.getAddressAddress2();

                fragmentViewModelAddressAddress2JavaLangObjectNull = (fragmentViewModelAddressAddress2) != (null);
                if (fragmentViewModelAddressAddress2JavaLangObjectNull) {




                    fragmentViewModelAddressAddress2.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Sends editText6's text into the city field (slot 0, bit 0x1). The observable is fetched
     * again on each change, and null at either level drops the text.
     */
    public androidx.databinding.InverseBindingListener editText6androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of androidx.databinding.adapters.TextViewBindingAdapter.getTextString(this.editText6)
            //         is FragmentViewModel.addressCity.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editText6);
            // FragmentViewModel
            com.belrelix.second.phone.secondphone.newpresentation.viewmodel.AddressViewModel fragmentViewModel = mFragmentViewModel;
            // FragmentViewModel.addressCity != null
            boolean fragmentViewModelAddressCityJavaLangObjectNull = false;
            // FragmentViewModel.addressCity
            androidx.databinding.ObservableField<java.lang.String> fragmentViewModelAddressCity = null;
            // FragmentViewModel != null
            boolean fragmentViewModelJavaLangObjectNull = false;



            fragmentViewModelJavaLangObjectNull = (fragmentViewModel) != (null);
            if (fragmentViewModelJavaLangObjectNull) {


                fragmentViewModelAddressCity = fragmentViewModel.getAddressCity();

                fragmentViewModelAddressCityJavaLangObjectNull = (fragmentViewModelAddressCity) != (null);
                if (fragmentViewModelAddressCityJavaLangObjectNull) {




                    fragmentViewModelAddressCity.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Sends editText8's text into the state field (slot 4, bit 0x10). Nothing is stored when the
     * view model or the field is null.
     */
    public androidx.databinding.InverseBindingListener editText8androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of androidx.databinding.adapters.TextViewBindingAdapter.getTextString(this.editText8)
            //         is FragmentViewModel.addressState.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editText8);
            // FragmentViewModel.addressState
            androidx.databinding.ObservableField<java.lang.String> fragmentViewModelAddressState = null;
            // FragmentViewModel != null
            boolean fragmentViewModelJavaLangObjectNull = false;
            // FragmentViewModel.addressState != null
            boolean fragmentViewModelAddressStateJavaLangObjectNull = false;
            // FragmentViewModel
            com.belrelix.second.phone.secondphone.newpresentation.viewmodel.AddressViewModel fragmentViewModel = mFragmentViewModel;



            fragmentViewModelJavaLangObjectNull = (fragmentViewModel) != (null);
            if (fragmentViewModelJavaLangObjectNull) {


                fragmentViewModelAddressState = fragmentViewModel.getAddressState();

                fragmentViewModelAddressStateJavaLangObjectNull = (fragmentViewModelAddressState) != (null);
                if (fragmentViewModelAddressStateJavaLangObjectNull) {




                    fragmentViewModelAddressState.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Assigned once in the constructor with source id 1. It is final, so the listener that
     * executeBindings attaches to textView29 never changes.
     */
    public final android.view.View.OnClickListener mCallback77;
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
