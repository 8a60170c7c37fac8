/*
 * Binds the keypad call screen's views to a KeypadCallViewModel and two Contact objects, extending
 * ActivityKeypadCallBinding through Android data binding. Setters and observable change callbacks
 * OR bits into mDirtyFlags under a lock and request a rebind. executeBindings later takes and
 * clears those bits and updates only the views whose inputs changed. Six observed sources share
 * registration slots 0 to 5, which map to flags 0x1 through 0x20, while 0x40 marks a new view
 * model and 0x80 a full refresh. Clicks on keypad keys, call controls and second-call buttons
 * arrive through numbered OnClickListener callbacks and are routed to view-model methods by
 * _internalCallbackOnClick, and edits in the number field flow back into the view model through an
 * inverse binding listener.
 */
package com.belrelix.second.phone.secondphone.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belrelix.second.phone.secondphone.R;

/**
 * Serves as the single Listener for all seventeen OnClickListener instances it creates, each with
 * its own source id from 1 to 17, so every click in the layout ends up in
 * _internalCallbackOnClick.
 */
public class ActivityKeypadCallBindingImpl extends ActivityKeypadCallBinding implements com.belrelix.second.phone.secondphone.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are declared, so mapBindings receives null for that argument.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids of views that have no binding expression, each paired with a fixed index in the bindings
     * array.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Indices run from 25 to 49; indices 0 to 24 belong to the views that mapBindings finds
        // through their layout tags. The casts in the second constructor depend on both numberings
        // staying in step with this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageView7, 25);
        sViewsWithIds.put(R.id.imageView8, 26);
        sViewsWithIds.put(R.id.include_bottom_balance, 27);
        sViewsWithIds.put(R.id.guideline17, 28);
        sViewsWithIds.put(R.id.bottom_sheet, 29);
        sViewsWithIds.put(R.id.view11, 30);
        sViewsWithIds.put(R.id.textView442, 31);
        sViewsWithIds.put(R.id.imageView6, 32);
        sViewsWithIds.put(R.id.textView44, 33);
        sViewsWithIds.put(R.id.textView445, 34);
        sViewsWithIds.put(R.id.textView4423, 35);
        sViewsWithIds.put(R.id.textView423, 36);
        sViewsWithIds.put(R.id.textView323, 37);
        sViewsWithIds.put(R.id.textView313, 38);
        sViewsWithIds.put(R.id.textView3123, 39);
        sViewsWithIds.put(R.id.nilll, 40);
        // These two ids come from com.belrelix.second.phone.R, not from the secondphone R used for
        // the other entries.
        sViewsWithIds.put(com.belrelix.second.phone.R.id.floatingActionButton, 41);
        // The constructor casts index 41 to a FloatingActionButton and index 42 to a TextView, so
        // these two ids must name views of those types in the inflated layout.
        sViewsWithIds.put(com.belrelix.second.phone.R.id.textView39, 42);
        sViewsWithIds.put(R.id.space, 43);
        sViewsWithIds.put(R.id.guideline18, 44);
        sViewsWithIds.put(R.id.space2, 45);
        sViewsWithIds.put(R.id.textView60, 46);
        sViewsWithIds.put(R.id.background, 47);
        sViewsWithIds.put(R.id.textView49, 48);
        // Index 49 is the highest one used, which is why mapBindings is asked for an array of 50
        // entries.
        sViewsWithIds.put(R.id.barrier, 49);
    }
    /**
     * Each listener field's number is its source id plus 45, so mCallback46 carries id 1 and
     * mCallback62 carries id 17. They are attached to views only when executeBindings sees the
     * 0x80 flag.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback55;
    @Nullable
    public final android.view.View.OnClickListener mCallback56;
    @Nullable
    public final android.view.View.OnClickListener mCallback49;
    @Nullable
    public final android.view.View.OnClickListener mCallback52;
    @Nullable
    public final android.view.View.OnClickListener mCallback54;
    @Nullable
    public final android.view.View.OnClickListener mCallback53;
    @Nullable
    public final android.view.View.OnClickListener mCallback47;
    @Nullable
    public final android.view.View.OnClickListener mCallback59;
    @Nullable
    public final android.view.View.OnClickListener mCallback50;
    @Nullable
    public final android.view.View.OnClickListener mCallback62;
    @Nullable
    public final android.view.View.OnClickListener mCallback48;
    @Nullable
    public final android.view.View.OnClickListener mCallback51;
    @Nullable
    public final android.view.View.OnClickListener mCallback57;
    @Nullable
    public final android.view.View.OnClickListener mCallback60;
    @Nullable
    public final android.view.View.OnClickListener mCallback58;
    @Nullable
    public final android.view.View.OnClickListener mCallback46;
    @Nullable
    public final android.view.View.OnClickListener mCallback61;
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener keypadEtNumberandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the number EditText's text changes, because executeBindings attaches this
        // listener as the last argument of setTextWatcher, and it copies the text into
        // viewModel.currentNumberUssd. Setting that field fires slot 0, which sets flag 0x1 and
        // schedules a pass that writes the string back into keypadEtNumber.
        @Override
        public void onChange() {
            // Inverse of viewModel.currentNumberUssd.get()
            //         is viewModel.currentNumberUssd.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(keypadEtNumber);
            // localize variables for thread safety
            // viewModel
            com.belrelix.second.phone.secondphone.call.KeypadCallViewModel viewModel = mViewModel;
            // viewModel.currentNumberUssd
            androidx.databinding.ObservableField<java.lang.String> viewModelCurrentNumberUssd = null;
            // viewModel.currentNumberUssd.set((java.lang.String) callbackArg_0)
            boolean viewModelCurrentNumberUssdJavaLangObjectNull = false;



            // With no view model, or with a view model whose currentNumberUssd is null, the typed
            // text is dropped and the binding state does not change.
            viewModelCurrentNumberUssdJavaLangObjectNull = (viewModel) != (null);
            if (viewModelCurrentNumberUssdJavaLangObjectNull) {


                // The field is fetched from the view model on every edit rather than cached, so a
                // field replaced inside the view model still receives the text.
                viewModelCurrentNumberUssd = viewModel.getCurrentNumberUssd();

                viewModelCurrentNumberUssdJavaLangObjectNull = (viewModelCurrentNumberUssd) != (null);
                if (viewModelCurrentNumberUssdJavaLangObjectNull) {




                    // This set notifies the slot 0 observer registered in executeBindings, which
                    // leads to onChangeViewModelCurrentNumberUssd and flag 0x1.
                    viewModelCurrentNumberUssd.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    // dirty flag
    public  long mDirtyFlags = -1L;

    /**
     * Inflation entry point: mapBindings walks root and returns a 50-entry array filled from the
     * layout tags and from sViewsWithIds, which the second constructor then unpacks.
     */
    public ActivityKeypadCallBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 50, sIncludes, sViewsWithIds));
    }
    public ActivityKeypadCallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 tells the base class how many observable slots to allocate, matching registration
        // ids 0 to 5 used by updateRegistration and onFieldChange. Each array index must hold a
        // view of the type it is cast to here, otherwise construction throws ClassCastException.
        super(bindingComponent, root, 6
            , (android.view.View) bindings[47]
            , (androidx.constraintlayout.widget.Barrier) bindings[49]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (android.widget.Chronometer) bindings[19]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[41]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[23]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[24]
            , (androidx.constraintlayout.widget.Guideline) bindings[28]
            , (androidx.constraintlayout.widget.Guideline) bindings[44]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[2]
            , (com.belrelix.second.phone.secondphone.base.bottombalance.BottomBalanceView) bindings[27]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[40]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.Space) bindings[43]
            , (android.widget.Space) bindings[45]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[42]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[36]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[34]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[21]
            , (android.widget.LinearLayout) bindings[11]
            , (android.view.View) bindings[30]
            );
        // Clears the layout tags on the 25 views found by tag, indices 0 to 24, now that
        // mapBindings has located them.
        this.chronometer.setTag(null);
        this.floatingActionButtonSecondCallAccept.setTag(null);
        this.floatingActionButtonSecondCallDecline.setTag(null);
        this.imageView10.setTag(null);
        this.imageView11.setTag(null);
        this.imageView13.setTag(null);
        this.imageView9.setTag(null);
        this.keypadEtNumber.setTag(null);
        this.root.setTag(null);
        this.tetView39.setTag(null);
        this.textVew38.setTag(null);
        this.textView36.setTag(null);
        this.textView38.setTag(null);
        this.textView41.setTag(null);
        this.textView42.setTag(null);
        this.textView43.setTag(null);
        this.textView45.setTag(null);
        this.textView455.setTag(null);
        this.textView46.setTag(null);
        this.textView466.setTag(null);
        this.textView47.setTag(null);
        this.textView477.setTag(null);
        this.textView58.setTag(null);
        this.textView9.setTag(null);
        this.textiew40.setTag(null);
        // Tags root with this binding so the binding can later be retrieved from the view.
        setRootTag(root);
        // listeners
        mCallback55 = new com.belrelix.second.phone.secondphone.generated.callback.OnClickListener(this, 10);
        // Each listener stores this binding and its source id; the id, not the field name, selects
        // the case in _internalCallbackOnClick.
        mCallback56 = new com.belrelix.second.phone.secondphone.generated.callback.OnClickListener(this, 11);
        mCallback49 = new com.belrelix.second.phone.secondphone.generated.callback.OnClickListener(this, 4);
        mCallback52 = new com.belrelix.second.phone.secondphone.generated.callback.OnClickListener(this, 7);
        mCallback54 = new com.belrelix.second.phone.secondphone.generated.callback.OnClickListener(this, 9);
        mCallback53 = new com.belrelix.second.phone.secondphone.generated.callback.OnClickListener(this, 8);
        mCallback47 = new com.belrelix.second.phone.secondphone.generated.callback.OnClickListener(this, 2);
        mCallback59 = new com.belrelix.second.phone.secondphone.generated.callback.OnClickListener(this, 14);
        mCallback50 = new com.belrelix.second.phone.secondphone.generated.callback.OnClickListener(this, 5);
        mCallback62 = new com.belrelix.second.phone.secondphone.generated.callback.OnClickListener(this, 17);
        mCallback48 = new com.belrelix.second.phone.secondphone.generated.callback.OnClickListener(this, 3);
        mCallback51 = new com.belrelix.second.phone.secondphone.generated.callback.OnClickListener(this, 6);
        mCallback57 = new com.belrelix.second.phone.secondphone.generated.callback.OnClickListener(this, 12);
        mCallback60 = new com.belrelix.second.phone.secondphone.generated.callback.OnClickListener(this, 15);
        mCallback58 = new com.belrelix.second.phone.secondphone.generated.callback.OnClickListener(this, 13);
        mCallback46 = new com.belrelix.second.phone.secondphone.generated.callback.OnClickListener(this, 1);
        mCallback61 = new com.belrelix.second.phone.secondphone.generated.callback.OnClickListener(this, 16);
        // Requests the first pass, which attaches every listener and the text watcher and fills
        // all bound views.
        invalidateAll();
    }

    /**
     * Forces every block of executeBindings to run on the next pass and schedules that pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x80 is part of every mask tested in executeBindings,
                // so it alone is enough, and it also replaces the field's starting value of -1.
                mDirtyFlags = 0x80L;
        }
        // requestRebind runs outside the lock, so the flag write is complete before any pass can
        // read it.
        requestRebind();
    }

    /**
     * Reports pending work whenever any bit is set, including one set by an observable change
     * whose pass has not run yet.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by variable id: 18 goes to setSecondContact, 8 to setFirstContact and 21 to
     * setViewModel. Any other id changes nothing and returns false. A value of the wrong type for
     * a matching id makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (18 == variableId) {
            setSecondContact((com.belrelix.second.phone.secondphone.model.Contact) variable);
        }
        else if (8 == variableId) {
            setFirstContact((com.belrelix.second.phone.secondphone.model.Contact) variable);
        }
        else if (21 == variableId) {
            setViewModel((com.belrelix.second.phone.secondphone.call.KeypadCallViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registers the contact in slot 3, which replaces whatever was observed there, so its
     * whole-object change notifications reach onChangeSecondContact.
     */
    @Override
    public void setSecondContact(@Nullable com.belrelix.second.phone.secondphone.model.Contact SecondContact) {
        updateRegistration(3, SecondContact);
        this.mSecondContact = SecondContact;
        synchronized(this) {
            // Flag 0x8 makes the next pass refresh textView58 and textView9 from this contact.
            mDirtyFlags |= 0x8L;
        }
        // Notifies with the same id that setVariable uses for this variable, so observers of the
        // binding itself see the change.
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    /**
     * Same pattern as setSecondContact, using slot 5 and flag 0x20, which refresh imageView13,
     * textView36 and textView38 from the first contact.
     */
    @Override
    public void setFirstContact(@Nullable com.belrelix.second.phone.secondphone.model.Contact FirstContact) {
        updateRegistration(5, FirstContact);
        this.mFirstContact = FirstContact;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    /**
     * Unlike the contacts, the view model itself is not registered. Flag 0x40 makes
     * executeBindings fetch its four observable fields, re-register them in slots 0, 1, 2 and 4,
     * and re-read isActiveCalling.
     */
    @Override
    public void setViewModel(@Nullable com.belrelix.second.phone.secondphone.call.KeypadCallViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    /**
     * Routes a notification by the slot it was registered under. Each cast relies on that slot
     * holding the type registered for it in executeBindings or in a contact setter. An unknown
     * slot returns false, which tells the caller that no rebind is needed.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCurrentNumberUssd((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsKeypadOpened((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelIsCallMuted((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeSecondContact((com.belrelix.second.phone.secondphone.model.Contact) object, fieldId);
            case 4 :
                return onChangeViewModelIsLoudSound((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeFirstContact((com.belrelix.second.phone.secondphone.model.Contact) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the whole-object change id that ObservableField and ObservableBoolean send when
     * set. Any other id is ignored and returns false, so no pass is scheduled.
     */
    private boolean onChangeViewModelCurrentNumberUssd(androidx.databinding.ObservableField<java.lang.String> ViewModelCurrentNumberUssd, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1: marks the keypad toggle's background for refresh.
     */
    private boolean onChangeViewModelIsKeypadOpened(androidx.databinding.ObservableBoolean ViewModelIsKeypadOpened, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2: marks the mute button's background for refresh.
     */
    private boolean onChangeViewModelIsCallMuted(androidx.databinding.ObservableBoolean ViewModelIsCallMuted, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only a whole-object notification on the contact marks it dirty. A notification for a single
     * named property of the contact returns false and leaves its views unchanged.
     */
    private boolean onChangeSecondContact(com.belrelix.second.phone.secondphone.model.Contact SecondContact, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4: marks the loud-sound button's background for refresh.
     */
    private boolean onChangeViewModelIsLoudSound(androidx.databinding.ObservableBoolean ViewModelIsLoudSound, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5: the same rule as for the second contact, with flag 0x20.
     */
    private boolean onChangeFirstContact(com.belrelix.second.phone.secondphone.model.Contact FirstContact, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Computes every value first and then applies the view updates, and each update is guarded by
     * the same mask that computed its value.
     */
    @Override
    public void executeBindings() {
        // Takes a snapshot of the dirty bits and clears the shared field under the lock. A change
        // that arrives during this pass therefore sets fresh bits and triggers another pass
        // instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read into locals once, and all later reads use these copies. Each value
        // starts as null, false or 0, so a missing source clears its views instead of leaving old
        // content.
        com.belrelix.second.phone.secondphone.model.Contact secondContact = mSecondContact;
        java.lang.String secondContactContactUIInfo = null;
        java.lang.String secondContactFormattedPhoneNumber = null;
        com.belrelix.second.phone.secondphone.model.Contact firstContact = mFirstContact;
        boolean firstContactHasName = false;
        java.lang.String firstContactContactUIInfo = null;
        java.lang.String firstContactPhotoImgUri = null;
        int firstContactHasNameVISIBLEViewGONE = 0;
        java.lang.String firstContactFormattedPhoneNumber = null;
        com.belrelix.second.phone.secondphone.call.KeypadCallViewModel viewModel = mViewModel;
        boolean viewModelIsActiveCalling = false;
        int viewModelIsActiveCallingVISIBLEViewGONE = 0;
        java.lang.String viewModelCurrentNumberUssdGet = null;
        boolean viewModelIsKeypadOpened = false;
        boolean viewModelIsCallMuted = false;
        boolean viewModelIsLoudSound = false;
        Drawable viewModelIsKeypadOpenedDrawable = null;
        Drawable viewModelIsCallMutedDrawable = null;
        Drawable viewModelIsLoudSoundDrawable = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCurrentNumberUssd = null;
        androidx.databinding.ObservableBoolean viewModelIsKeypadOpenedObservable = null;
        androidx.databinding.ObservableBoolean viewModelIsCallMutedObservable = null;
        androidx.databinding.ObservableBoolean viewModelIsLoudSoundObservable = null;

        // 0x88 covers a second-contact change or a full refresh. With a null contact both strings
        // stay null, and textView58 and textView9 are cleared.
        if ((dirtyFlags & 0x88L) != 0) {



                if (secondContact != null) {
                    // read secondContact.contactUIInfo
                    secondContactContactUIInfo = secondContact.getContactUIInfo();
                    // read secondContact.formattedPhoneNumber
                    secondContactFormattedPhoneNumber = secondContact.getFormattedPhoneNumber();
                }
        }
        // Example: setFirstContact with a contact that has no name sets 0x20, and 0x20 & 0xa0 is
        // nonzero. hasName is false, so textView38 gets View.GONE while textView36 still shows
        // contactUIInfo. A null contact also yields GONE and null texts.
        if ((dirtyFlags & 0xa0L) != 0) {



                if (firstContact != null) {
                    // read firstContact.hasName
                    firstContactHasName = firstContact.hasName();
                    // read firstContact.contactUIInfo
                    firstContactContactUIInfo = firstContact.getContactUIInfo();
                    // read firstContact.photoImgUri
                    firstContactPhotoImgUri = firstContact.getPhotoImgUri();
                    // read firstContact.formattedPhoneNumber
                    firstContactFormattedPhoneNumber = firstContact.getFormattedPhoneNumber();
                }


                if((dirtyFlags & 0xa0L) != 0) {
                    if(firstContactHasName) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read firstContact.hasName ? View.VISIBLE : View.GONE
                    firstContactHasNameVISIBLEViewGONE = ((firstContactHasName) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0xd7 combines every view-model bit (0x1, 0x2, 0x4, 0x10, 0x40) with 0x80, so this outer
        // block is skipped when only a contact changed.
        if ((dirtyFlags & 0xd7L) != 0) {


            // Re-reads the number when its own slot fired (0x1), when the view model changed
            // (0x40) or on a full refresh.
            if ((dirtyFlags & 0xc1L) != 0) {
                    // read viewModel.currentNumberUssd
                    viewModelCurrentNumberUssd = null;


                        if (viewModel != null) {
                            // read viewModel.currentNumberUssd
                            viewModelCurrentNumberUssd = viewModel.getCurrentNumberUssd();
                        }
                    // Moves slot 0 onto the current field. When the view model or its field is
                    // null, it passes null and slot 0 ends up with no field registered.
                    updateRegistration(0, viewModelCurrentNumberUssd);


                        if (viewModelCurrentNumberUssd != null) {
                            // read viewModel.currentNumberUssd.get()
                            viewModelCurrentNumberUssdGet = viewModelCurrentNumberUssd.get();
                        }
            }
            // isActiveCalling is a plain call, not an observable. It is evaluated only on 0x40 or
            // 0x80, so the chronometer's visibility does not track later changes until one of
            // those flags is set again.
            if ((dirtyFlags & 0xc0L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.isActiveCalling()
                            viewModelIsActiveCalling = viewModel.isActiveCalling();
                        }

                if((dirtyFlags & 0xc0L) != 0) {
                    if(viewModelIsActiveCalling) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                    // read viewModel.isActiveCalling() ? View.VISIBLE : View.GONE
                    viewModelIsActiveCallingVISIBLEViewGONE = ((viewModelIsActiveCalling) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Example: isKeypadOpened becoming true fires slot 1 and sets 0x2, and both 0x2 & 0xd7
            // and 0x2 & 0xc2 are nonzero. imageView10 then gets keypad_pressed_btn_background, and
            // a later false passes null, which removes the background.
            if ((dirtyFlags & 0xc2L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.isKeypadOpened
                            viewModelIsKeypadOpenedObservable = viewModel.isKeypadOpened();
                        }
                    // Registration happens before the read, so a change to the field after this
                    // point still sets 0x2 and causes another pass.
                    updateRegistration(1, viewModelIsKeypadOpenedObservable);


                        if (viewModelIsKeypadOpenedObservable != null) {
                            // read viewModel.isKeypadOpened.get()
                            viewModelIsKeypadOpened = viewModelIsKeypadOpenedObservable.get();
                        }

                if((dirtyFlags & 0xc2L) != 0) {
                    if(viewModelIsKeypadOpened) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read viewModel.isKeypadOpened.get() ? @drawable/keypad_pressed_btn_background : null
                    viewModelIsKeypadOpenedDrawable = ((viewModelIsKeypadOpened) ? (getDrawableFromResource(imageView10, R.drawable.keypad_pressed_btn_background)) : (null));
            }
            // Same pattern for mute, with slot 2 and flag 0x4, driving imageView9's background.
            if ((dirtyFlags & 0xc4L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.isCallMuted
                            viewModelIsCallMutedObservable = viewModel.isCallMuted();
                        }
                    updateRegistration(2, viewModelIsCallMutedObservable);


                        if (viewModelIsCallMutedObservable != null) {
                            // read viewModel.isCallMuted.get()
                            viewModelIsCallMuted = viewModelIsCallMutedObservable.get();
                        }

                if((dirtyFlags & 0xc4L) != 0) {
                    if(viewModelIsCallMuted) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read viewModel.isCallMuted.get() ? @drawable/keypad_pressed_btn_background : null
                    viewModelIsCallMutedDrawable = ((viewModelIsCallMuted) ? (getDrawableFromResource(imageView9, R.drawable.keypad_pressed_btn_background)) : (null));
            }
            // Loud sound uses slot 4 and flag 0x10, so its mask is 0xd0 (0x10, 0x40 and 0x80
            // together), and it drives imageView11's background.
            if ((dirtyFlags & 0xd0L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.isLoudSound
                            viewModelIsLoudSoundObservable = viewModel.isLoudSound();
                        }
                    updateRegistration(4, viewModelIsLoudSoundObservable);


                        if (viewModelIsLoudSoundObservable != null) {
                            // read viewModel.isLoudSound.get()
                            viewModelIsLoudSound = viewModelIsLoudSoundObservable.get();
                        }

                if((dirtyFlags & 0xd0L) != 0) {
                    if(viewModelIsLoudSound) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read viewModel.isLoudSound.get() ? @drawable/keypad_pressed_btn_background : null
                    viewModelIsLoudSoundDrawable = ((viewModelIsLoudSound) ? (getDrawableFromResource(imageView11, R.drawable.keypad_pressed_btn_background)) : (null));
            }
        }
        // The chronometer is shown only while the view model reports an active call. With no view
        // model it gets View.GONE.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.chronometer.setVisibility(viewModelIsActiveCallingVISIBLEViewGONE);
        }
        // Listeners and the text watcher are attached only on a full refresh. A later setViewModel
        // does not need to reattach them, because the click handler and the inverse listener read
        // mViewModel when they run.
        if ((dirtyFlags & 0x80L) != 0) {

            // The two second-call buttons get ids 16 and 17. The mute, keypad and loud-sound image
            // views get ids 1, 2 and 3.
            this.floatingActionButtonSecondCallAccept.setOnClickListener(mCallback61);
            this.floatingActionButtonSecondCallDecline.setOnClickListener(mCallback62);
            this.imageView10.setOnClickListener(mCallback47);
            this.imageView11.setOnClickListener(mCallback48);
            this.imageView9.setOnClickListener(mCallback46);
            // The inverse listener is passed as the watcher's last argument, and that is how user
            // edits reach onChange above. The three null arguments add no other callbacks.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.keypadEtNumber, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, keypadEtNumberandroidTextAttrChanged);
            // Keypad views map to ids 4 to 15. For example, textView46 gets id 11, which appends
            // '9', and textView47 gets id 12, which appends '8'.
            this.tetView39.setOnClickListener(mCallback53);
            this.textVew38.setOnClickListener(mCallback49);
            this.textView41.setOnClickListener(mCallback50);
            this.textView42.setOnClickListener(mCallback51);
            this.textView43.setOnClickListener(mCallback52);
            this.textView45.setOnClickListener(mCallback55);
            this.textView455.setOnClickListener(mCallback58);
            this.textView46.setOnClickListener(mCallback56);
            this.textView466.setOnClickListener(mCallback59);
            this.textView47.setOnClickListener(mCallback57);
            this.textView477.setOnClickListener(mCallback60);
            this.textiew40.setOnClickListener(mCallback54);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            this.imageView10.setBackground(viewModelIsKeypadOpenedDrawable);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            this.imageView11.setBackground(viewModelIsLoudSoundDrawable);
        }
        if ((dirtyFlags & 0xa0L) != 0) {

            // Shows the first contact's photo through BindingUtils.setContactFullPicture. With no
            // contact the URI passed is null.
            com.belrelix.second.phone.secondphone.util.BindingUtils.setContactFullPicture(this.imageView13, firstContactPhotoImgUri);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView36, firstContactContactUIInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView38, firstContactFormattedPhoneNumber);
            // Keeps the formatted number hidden unless the contact has a name, per the hasName
            // result computed above.
            this.textView38.setVisibility(firstContactHasNameVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            this.imageView9.setBackground(viewModelIsCallMutedDrawable);
        }
        // If the new string differs from the field's current text, setting it triggers the
        // attached watcher, so onChange writes the same string back into currentNumberUssd.
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.keypadEtNumber, viewModelCurrentNumberUssdGet);
        }
        if ((dirtyFlags & 0x88L) != 0) {

            // The second contact's number and display info go to textView58 and textView9; both
            // become null when no second contact is set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView58, secondContactFormattedPhoneNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView9, secondContactContactUIInfo);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.belrelix.second.phone.secondphone.call.KeypadCallViewModel viewModel = mViewModel;


        // sourceId is the number each OnClickListener was built with. Ids 1 to 3 handle mute,
        // keypad toggle and loud sound, ids 4 to 15 append one keypad symbol, and ids 16 and 17
        // answer or decline the second call. The clicked view is not used, and an unknown id does
        // nothing.
        switch(sourceId) {
            // Every case checks the view model first, so a click before setViewModel, or after it
            // is set to null, is ignored.
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.onMuteClick()

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onMuteClick();
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.onToggleKeypad()

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onToggleKeypad();
                }
                break;
            }
            case 3: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.onLoudSoundClick()

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onLoudSoundClick();
                }
                break;
            }
            // The digit cases run 4, 1, 2, 3, 5, 6, 7, 9, 8, '*', '#', 0 by id, so the symbol
            // comes from this switch and not from the id's position.
            case 4: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.addSymbolToCurrentNumber(52 /* '4' */)

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.addSymbolToCurrentNumber('4');
                }
                break;
            }
            case 5: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.addSymbolToCurrentNumber(49 /* '1' */)

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.addSymbolToCurrentNumber('1');
                }
                break;
            }
            case 6: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.addSymbolToCurrentNumber(50 /* '2' */)

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.addSymbolToCurrentNumber('2');
                }
                break;
            }
            case 7: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.addSymbolToCurrentNumber(51 /* '3' */)

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.addSymbolToCurrentNumber('3');
                }
                break;
            }
            case 8: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.addSymbolToCurrentNumber(53 /* '5' */)

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.addSymbolToCurrentNumber('5');
                }
                break;
            }
            case 9: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.addSymbolToCurrentNumber(54 /* '6' */)

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.addSymbolToCurrentNumber('6');
                }
                break;
            }
            case 10: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.addSymbolToCurrentNumber(55 /* '7' */)

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.addSymbolToCurrentNumber('7');
                }
                break;
            }
            // Id 11 appends '9', and it is wired to textView46 through mCallback56.
            case 11: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.addSymbolToCurrentNumber(57 /* '9' */)

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.addSymbolToCurrentNumber('9');
                }
                break;
            }
            // Id 12 appends '8', and it is wired to textView47 through mCallback57.
            case 12: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.addSymbolToCurrentNumber(56 /* '8' */)

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.addSymbolToCurrentNumber('8');
                }
                break;
            }
            case 13: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.addSymbolToCurrentNumber(42 /* '*' */)

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.addSymbolToCurrentNumber('*');
                }
                break;
            }
            case 14: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.addSymbolToCurrentNumber(35 /* '#' */)

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.addSymbolToCurrentNumber('#');
                }
                break;
            }
            case 15: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.addSymbolToCurrentNumber(48 /* '0' */)

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.addSymbolToCurrentNumber('0');
                }
                break;
            }
            // Id 16 arrives from floatingActionButtonSecondCallAccept through mCallback61.
            case 16: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.onSecondCallAnswer()

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onSecondCallAnswer();
                }
                break;
            }
            // Id 17 arrives from floatingActionButtonSecondCallDecline through mCallback62.
            case 17: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.onSecondCallDecline()

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onSecondCallDecline();
                }
                break;
            }
        }
    }
}
