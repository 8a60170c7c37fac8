/*
 * Connects the keypad layout to KeypadViewModel. Its constructor takes each view from a mapped
 * bindings array by index and builds click and long-click listeners; those listeners forward
 * presses to the view model. Changes are recorded as bits in mDirtyFlags by invalidateAll, by
 * setViewModel, and by onFieldChange when the observable currentNumber changes. executeBindings
 * consumes those bits to refresh the number field's text and the visibility of the image view that
 * removes the last symbol. All listeners share one click dispatcher and one long-click dispatcher,
 * which switch on the integer source id each listener was built with. Text typed into the field
 * flows back into currentNumber through an inverse binding listener.
 */
package com.belrelix.second.phone.secondphone.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.belrelix.second.phone.secondphone.R;
import com.belrelix.second.phone.secondphone.generated.callback.OnClickListener;
import com.belrelix.second.phone.secondphone.generated.callback.OnLongClickListener;

public class FragmentKeypadBindingImpl extends FragmentKeypadBinding implements OnClickListener.Listener, OnLongClickListener.Listener {

    /**
     * There are no included layouts, so sIncludes stays null. sViewsWithIds maps each view located
     * by resource id to its slot in the bindings array, here slots 17 through 28.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must match the casts in the three-argument constructor. For example, view11
        // goes to slot 17 and balance_view to slot 28, the highest, which is why mapBindings is
        // asked for 29 slots.
        sViewsWithIds.put(R.id.view11, 17);
        sViewsWithIds.put(com.belrelix.second.phone.R.id.keypad_label_other, 18);
        sViewsWithIds.put(R.id.textView442, 19);
        sViewsWithIds.put(R.id.textView44, 20);
        sViewsWithIds.put(R.id.textView445, 21);
        sViewsWithIds.put(R.id.textView4423, 22);
        sViewsWithIds.put(R.id.textView423, 23);
        sViewsWithIds.put(R.id.textView323, 24);
        sViewsWithIds.put(R.id.textView313, 25);
        sViewsWithIds.put(R.id.textView3123, 26);
        sViewsWithIds.put(R.id.nilll, 27);
        sViewsWithIds.put(com.belrelix.second.phone.R.id.balance_view, 28);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    public final android.view.View.OnClickListener mCallback15;
    /**
     * Listener field numbers differ from their source ids. Each listener is built with its own id
     * (mCallback7 gets 1, mCallback23 gets 17), and the dispatch switches see only that id.
     */
    public final android.view.View.OnClickListener mCallback23;
    public final android.view.View.OnClickListener mCallback11;
    public final android.view.View.OnClickListener mCallback19;
    public final android.view.View.OnClickListener mCallback16;
    public final android.view.View.OnClickListener mCallback12;
    public final android.view.View.OnClickListener mCallback9;
    public final android.view.View.OnClickListener mCallback17;
    public final android.view.View.OnClickListener mCallback13;
    public final android.view.View.OnClickListener mCallback21;
    public final android.view.View.OnLongClickListener mCallback8;
    public final android.view.View.OnClickListener mCallback20;
    public final android.view.View.OnClickListener mCallback14;
    public final android.view.View.OnClickListener mCallback10;
    public final android.view.View.OnLongClickListener mCallback22;
    public final android.view.View.OnClickListener mCallback18;
    public final android.view.View.OnClickListener mCallback7;
    // holder for onChange listeners
    public androidx.databinding.InverseBindingListener keypadEtNumberandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the field's text changes and copies the typed text into
        // viewModel.currentNumber. If the model or its field is null, the text is dropped.
        @Override
        public void onChange() {
            // Inverse of viewModel.currentNumber.get()
            //         is viewModel.currentNumber.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(keypadEtNumber);
            // 	: viewModel
            com.belrelix.second.phone.secondphone.keypad.KeypadViewModel viewModel = mViewModel;
            // 	: viewModel.currentNumber
            androidx.databinding.ObservableField<java.lang.String> viewModelCurrentNumber = null;
            // 	: viewModel.currentNumber != null
            boolean viewModelCurrentNumberJavaLangObjectNull = false;



            viewModelCurrentNumberJavaLangObjectNull = (viewModel) != (null);
            if (viewModelCurrentNumberJavaLangObjectNull) {




                viewModelCurrentNumber = viewModel.getCurrentNumber();

                viewModelCurrentNumberJavaLangObjectNull = (viewModelCurrentNumber) != (null);
                if (viewModelCurrentNumberJavaLangObjectNull) {




                    // Setting the field notifies the observer registered in slot 0. That marks bit
                    // 0x1, so the text goes out to the model and comes back through
                    // executeBindings.
                    viewModelCurrentNumber.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    // privates
    public long mDirtyFlags = -1L;

    /**
     * mapBindings fills a 29-slot array from the view tree, using sViewsWithIds for the views
     * found by id. The second constructor then unpacks that array.
     */
    public FragmentKeypadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    public FragmentKeypadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: a single registration slot, used for currentNumber. Each
        // cast picks its slot by index, so the order here must line up with the parent
        // constructor's parameters.
        super(bindingComponent, root, 1
            , (com.belrelix.second.phone.secondphone.base.bottombalance.BottomBalanceView) bindings[28]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[16]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[27]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[23]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[9]
            , (android.view.View) bindings[17]
            );
        // Views in slots 0 through 16, which carry listeners or bound values, have their tags
        // reset to null. The id-located views in slots 17 to 28 are left alone.
        this.floatingActionButton.setTag(null);
        this.imageView4.setTag(null);
        this.keypadEtNumber.setTag(null);
        this.keypadLabelNewContact.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tetView39.setTag(null);
        this.textVew38.setTag(null);
        this.textView41.setTag(null);
        this.textView42.setTag(null);
        this.textView43.setTag(null);
        this.textView45.setTag(null);
        this.textView455.setTag(null);
        this.textView46.setTag(null);
        this.textView466.setTag(null);
        this.textView47.setTag(null);
        this.textView477.setTag(null);
        this.textiew40.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new com.belrelix.second.phone.secondphone.generated.callback.OnClickListener(this, 9);
        mCallback23 = new com.belrelix.second.phone.secondphone.generated.callback.OnClickListener(this, 17);
        mCallback11 = new com.belrelix.second.phone.secondphone.generated.callback.OnClickListener(this, 5);
        mCallback19 = new com.belrelix.second.phone.secondphone.generated.callback.OnClickListener(this, 13);
        mCallback16 = new com.belrelix.second.phone.secondphone.generated.callback.OnClickListener(this, 10);
        mCallback12 = new com.belrelix.second.phone.secondphone.generated.callback.OnClickListener(this, 6);
        mCallback9 = new com.belrelix.second.phone.secondphone.generated.callback.OnClickListener(this, 3);
        mCallback17 = new com.belrelix.second.phone.secondphone.generated.callback.OnClickListener(this, 11);
        mCallback13 = new com.belrelix.second.phone.secondphone.generated.callback.OnClickListener(this, 7);
        mCallback21 = new com.belrelix.second.phone.secondphone.generated.callback.OnClickListener(this, 15);
        mCallback8 = new com.belrelix.second.phone.secondphone.generated.callback.OnLongClickListener(this, 2);
        mCallback20 = new com.belrelix.second.phone.secondphone.generated.callback.OnClickListener(this, 14);
        mCallback14 = new com.belrelix.second.phone.secondphone.generated.callback.OnClickListener(this, 8);
        mCallback10 = new com.belrelix.second.phone.secondphone.generated.callback.OnClickListener(this, 4);
        mCallback22 = new com.belrelix.second.phone.secondphone.generated.callback.OnLongClickListener(this, 16);
        mCallback18 = new com.belrelix.second.phone.secondphone.generated.callback.OnClickListener(this, 12);
        mCallback7 = new com.belrelix.second.phone.secondphone.generated.callback.OnClickListener(this, 1);
        // Called last so that the listener objects exist before the first pass. It sets bit 0x4,
        // which executeBindings requires before it attaches any listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so earlier bits are replaced by 0x4. Because 0x7
                // includes 0x4, the next pass both attaches the listeners and refreshes the
                // values.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x4 left by construction, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the slot where executeBindings registers currentNumber. No other slot
        // exists, so any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCurrentNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCurrentNumber(androidx.databinding.ObservableField<java.lang.String> ViewModelCurrentNumber, int fieldId) {
        // Only fieldId 0, the whole-object change an ObservableField reports on set, marks bit
        // 0x1. Returning true asks the binding to rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 21 is the view model's variable id, the same id setViewModel announces. Any other id
        // returns false and nothing is stored.
        if (21 == variableId) {
            setViewModel((com.belrelix.second.phone.secondphone.keypad.KeypadViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.belrelix.second.phone.secondphone.keypad.KeypadViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read currentNumber from the new model and move the
            // slot-0 registration to it. A null model leaves the field with null text and the icon
            // visible.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. Changes that arrive during this pass then
        // set fresh bits and trigger another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCurrentNumberGet = null;
        com.belrelix.second.phone.secondphone.keypad.KeypadViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelCurrentNumber = null;
        int viewModelCurrentNumberJavaLangStringIsEmptyViewVISIBLEViewGONE = 0;
        boolean viewModelCurrentNumberJavaLangStringIsEmpty2 = false;

        // Any of bits 0x1, 0x2 or 0x4 means the current number must be read again.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.currentNumber
                    viewModelCurrentNumber = viewModel.getCurrentNumber();
                }
                // Called even when the field is null. It points slot 0 at the current observable,
                // so a replaced model or field stops notifying and the new one starts.
                updateRegistration(0, viewModelCurrentNumber);


                if (viewModelCurrentNumber != null) {
                    // read viewModel.currentNumber.get()
                    viewModelCurrentNumberGet = (java.lang.String) viewModelCurrentNumber.get();
                }


                // A null number counts as not empty, so the icon stays visible.
                if (viewModelCurrentNumberGet != null) {
                    // read viewModel.currentNumber.get().isEmpty()
                    viewModelCurrentNumberJavaLangStringIsEmpty2 = viewModelCurrentNumberGet.isEmpty();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelCurrentNumberJavaLangStringIsEmpty2) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read viewModel.currentNumber.get().isEmpty() ? View.GONE : View.VISIBLE
                viewModelCurrentNumberJavaLangStringIsEmptyViewVISIBLEViewGONE = ((viewModelCurrentNumberJavaLangStringIsEmpty2) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // The listeners and the text watcher are attached only on a pass after invalidateAll, not
        // on every value change.
        if ((dirtyFlags & 0x4L) != 0) {

            // Source ids by view: floatingActionButton 17, imageView4 1 (long press 2),
            // keypadLabelNewContact 3, textVew38 4, textView41 5, textView42 6, textView43 7,
            // tetView39 8, textiew40 9, textView45 10, textView46 11, textView47 12, textView455
            // 13, textView466 14, textView477 15 (long press 16).
            this.floatingActionButton.setOnClickListener(mCallback23);
            this.imageView4.setOnClickListener(mCallback7);
            this.imageView4.setOnLongClickListener(mCallback8);
            // Only the inverse listener is passed; the before, on and after hooks are null. Every
            // edit therefore reaches keypadEtNumberandroidTextAttrChanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.keypadEtNumber, null, null, null, keypadEtNumberandroidTextAttrChanged);
            this.keypadLabelNewContact.setOnClickListener(mCallback9);
            this.tetView39.setOnClickListener(mCallback14);
            this.textVew38.setOnClickListener(mCallback10);
            this.textView41.setOnClickListener(mCallback11);
            this.textView42.setOnClickListener(mCallback12);
            this.textView43.setOnClickListener(mCallback13);
            this.textView45.setOnClickListener(mCallback16);
            this.textView455.setOnClickListener(mCallback19);
            this.textView46.setOnClickListener(mCallback17);
            this.textView466.setOnClickListener(mCallback20);
            this.textView47.setOnClickListener(mCallback18);
            this.textView477.setOnClickListener(mCallback21);
            this.textView477.setOnLongClickListener(mCallback22);
            this.textiew40.setOnClickListener(mCallback15);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: a currentNumber of "" hides imageView4 with View.GONE and empties the
            // field, while "12" shows the icon with View.VISIBLE and sets the text to 12.
            this.imageView4.setVisibility(viewModelCurrentNumberJavaLangStringIsEmptyViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.keypadEtNumber, viewModelCurrentNumberGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.belrelix.second.phone.secondphone.keypad.KeypadViewModel viewModel = mViewModel;



        // Each case checks the local copy of the model for null and ignores the click if it is
        // absent. Digit keys pass the char for their code: 48 is '0', 49 to 57 are '1' to '9', 35
        // is '#' and 42 is '*'.
        switch(sourceId) {
            // Source 1, a click on imageView4, removes the last symbol of the number.
            case 1:
            {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.removeLastSymbolCurrentNumber();
                }
                break;
            }
            // Source 17 is the floating action button.
            case 17:
            {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onFabClick();
                }
                break;
            }
            // Source 14 (textView466) appends '#'.
            case 14:
            {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.addSymbolToCurrentNumber(((char) 35));
                }
                break;
            }
            case 5:
            {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.addSymbolToCurrentNumber(((char) 49));
                }
                break;
            }
            case 6:
            {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.addSymbolToCurrentNumber(((char) 50));
                }
                break;
            }
            case 7:
            {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.addSymbolToCurrentNumber(((char) 51));
                }
                break;
            }
            // Source 8 (tetView39) appends '5', and source 9 (textiew40) appends '6'.
            case 8:
            {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.addSymbolToCurrentNumber(((char) 53));
                }
                break;
            }
            case 9:
            {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.addSymbolToCurrentNumber(((char) 54));
                }
                break;
            }
            case 10:
            {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.addSymbolToCurrentNumber(((char) 55));
                }
                break;
            }
            // Source 11 (textView46) appends '9', and source 12 (textView47) appends '8'.
            case 11:
            {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.addSymbolToCurrentNumber(((char) 57));
                }
                break;
            }
            case 12:
            {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.addSymbolToCurrentNumber(((char) 56));
                }
                break;
            }
            // Source 13 (textView455) appends '*'.
            case 13:
            {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.addSymbolToCurrentNumber(((char) 42));
                }
                break;
            }
            // Source 15, a click on textView477, appends '0'. The long press on the same view is
            // handled separately as source 16.
            case 15:
            {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.addSymbolToCurrentNumber(((char) 48));
                }
                break;
            }
            // Source 3 is the new-contact label.
            case 3:
            {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onNewContactClick();
                }
                break;
            }
            // Source 4 (textVew38) appends '4'. Its position at the end of the switch does not
            // affect dispatch.
            case 4:
            {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.addSymbolToCurrentNumber(((char) 52));
                }
                break;
            }
        }
    }
    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // Returns the model's own boolean, so the model decides whether the long press counts as
        // handled. With no model, the method returns false and the press is reported as not
        // handled.
        switch(sourceId) {
            // Source 2, a long press on imageView4, clears the whole number.
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.belrelix.second.phone.secondphone.keypad.KeypadViewModel viewModel = mViewModel;
                // viewModel.clearCurrentNumber()
                boolean viewModelClearCurrentNumberInt0JavaLangObjectNull = false;



                viewModelClearCurrentNumberInt0JavaLangObjectNull = (viewModel) != (null);
                if (viewModelClearCurrentNumberInt0JavaLangObjectNull) {


                    boolean viewModelClearCurrentNumberInt0 = false;

                    viewModelClearCurrentNumberInt0 = viewModel.clearCurrentNumber();
                    return viewModelClearCurrentNumberInt0;
                }
                return false;
            }
            // Source 16, a long press on textView477, appends '+' (char 43).
            case 16: {
                // localize variables for thread safety
                // viewModel
                com.belrelix.second.phone.secondphone.keypad.KeypadViewModel viewModel = mViewModel;
                // viewModel.addSymbolToCurrentNumber(((char) 43))
                boolean viewModelAddSymbolToCurrentNumberCharInt88JavaLangObjectNull = false;



                viewModelAddSymbolToCurrentNumberCharInt88JavaLangObjectNull = (viewModel) != (null);
                if (viewModelAddSymbolToCurrentNumberCharInt88JavaLangObjectNull) {


                    boolean viewModelAddSymbolToCurrentNumberCharInt88 = false;

                    viewModelAddSymbolToCurrentNumberCharInt88 = viewModel.addSymbolToCurrentNumber(((char) 43));
                    return viewModelAddSymbolToCurrentNumberCharInt88;
                }
                return false;
            }
        }
        // Any other source id is reported as not handled.
        return false;
    }
}
