/*
 * Binds a call screen's views to a KeypadCallViewModel and to two Contact objects: it pushes their
 * values into the views, and it sends clicks and text edits back to the view model. Each setter
 * and each observable change callback ORs one bit into mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits under the object lock, then updates only the
 * views whose masks match the bits it took. The view model's observable fields are registered
 * again on every matching pass, so their changes come back through onFieldChange under local ids 0
 * to 5. Eighteen click listeners share one dispatcher keyed by a source id, and an inverse
 * listener copies the number field's text into the view model.
 */
package com.belrelix.second.phone.secondphone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belrelix.second.phone.secondphone.R;

/**
 * Implements the callback Listener so that each OnClickListener built in the constructor can
 * report clicks to _internalCallbackOnClick along with its source id.
 */
public class ActivityKeypadCallSetSecondCallBindingImpl extends ActivityKeypadCallSetSecondCallBinding
        implements com.belrelix.second.phone.secondphone.generated.callback.OnClickListener.Listener {

    /**
     * The layout has no included layouts, so mapBindings gets null for that argument.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to fixed slots 26 to 49 of the 50-slot bindings array. These views are located
     * by id; the views with bound expressions fill the lower slots.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Filled once when the class loads and shared by every instance; each view id appears
        // once, so each slot holds exactly one view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageView7, 26);
        sViewsWithIds.put(R.id.imageView8, 27);
        // Slot 28 is later cast to BottomBalanceView in the three-argument constructor, so the
        // view under this id must be of that type or construction throws.
        sViewsWithIds.put(R.id.include_bottom_balance, 28);
        sViewsWithIds.put(R.id.guideline17, 29);
        sViewsWithIds.put(R.id.bottom_sheet, 30);
        sViewsWithIds.put(R.id.view11, 31);
        sViewsWithIds.put(R.id.textView442, 32);
        sViewsWithIds.put(R.id.imageView6, 33);
        sViewsWithIds.put(R.id.textView44, 34);
        sViewsWithIds.put(R.id.textView445, 35);
        sViewsWithIds.put(R.id.textView4423, 36);
        sViewsWithIds.put(R.id.textView423, 37);
        sViewsWithIds.put(R.id.textView323, 38);
        sViewsWithIds.put(R.id.textView313, 39);
        sViewsWithIds.put(R.id.textView3123, 40);
        sViewsWithIds.put(R.id.nilll, 41);
        sViewsWithIds.put(com.belrelix.second.phone.R.id.textView39, 42);
        sViewsWithIds.put(R.id.space, 43);
        sViewsWithIds.put(R.id.guideline18, 44);
        sViewsWithIds.put(R.id.space2, 45);
        sViewsWithIds.put(R.id.textView60, 46);
        sViewsWithIds.put(R.id.background, 47);
        sViewsWithIds.put(R.id.textView49, 48);
        sViewsWithIds.put(R.id.barrier, 49);
    }
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener keypadEtNumberandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when keypadEtNumber's text changes and stores that text in
        // viewModel.currentNumberUssd. If the view model or that field is null, the edit is not
        // stored anywhere.
        @Override
        public void onChange() {
            // Writes the edited text back into viewModel.currentNumberUssd
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(keypadEtNumber);
            // localize variables for thread safety
            // viewModel
            com.belrelix.second.phone.secondphone.call.KeypadCallViewModel viewModel = mViewModel;
            // viewModel.currentNumberUssd
            androidx.databinding.ObservableField<java.lang.String> viewModelCurrentNumberUssd = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            // The null check and the later calls both use the local copy, so they see the same
            // view model even if setViewModel replaces mViewModel in between.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // The field is fetched from the view model on every edit, not from a cached
                // reference, so after a view model swap the text goes to the new model's field.
                viewModelCurrentNumberUssd = viewModel.getCurrentNumberUssd();

                boolean viewModelCurrentNumberUssdJavaLangObjectNull = false;
                viewModelCurrentNumberUssdJavaLangObjectNull = (viewModelCurrentNumberUssd) != (null);
                if (viewModelCurrentNumberUssdJavaLangObjectNull) {




                    // Setting the field fires its change callback, which sets bit 0x1 and
                    // schedules a pass that writes this text back into keypadEtNumber through the
                    // 0x141 block.
                    viewModelCurrentNumberUssd.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // Listeners for bindings
    public final android.view.View.OnClickListener mCallback39;
    /**
     * Each mCallbackN carries source id N minus 27. For example, mCallback43 carries 16, which
     * _internalCallbackOnClick maps to onStopCallingFabClick, and mCallback28 carries 1, which
     * maps to onMuteClick.
     */
    public final android.view.View.OnClickListener mCallback43;
    public final android.view.View.OnClickListener mCallback30;
    public final android.view.View.OnClickListener mCallback42;
    public final android.view.View.OnClickListener mCallback28;
    public final android.view.View.OnClickListener mCallback32;
    public final android.view.View.OnClickListener mCallback44;
    public final android.view.View.OnClickListener mCallback31;
    public final android.view.View.OnClickListener mCallback37;
    public final android.view.View.OnClickListener mCallback40;
    public final android.view.View.OnClickListener mCallback38;
    public final android.view.View.OnClickListener mCallback41;
    public final android.view.View.OnClickListener mCallback35;
    public final android.view.View.OnClickListener mCallback36;
    public final android.view.View.OnClickListener mCallback45;
    public final android.view.View.OnClickListener mCallback33;
    public final android.view.View.OnClickListener mCallback29;
    public final android.view.View.OnClickListener mCallback34;

    /**
     * mapBindings walks the root's hierarchy and fills a 50-slot array. Views with binding tags
     * land in slots 0 to 25, and the views listed in sViewsWithIds land in slots 26 to 49.
     */
    public ActivityKeypadCallSetSecondCallBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 50, sIncludes, sViewsWithIds));
    }
    /**
     * The 6 passed to the superclass is the number of local field ids; it matches cases 0 to 5 in
     * onFieldChange. Each array slot is then cast to the view type the superclass expects, so a
     * slot whose view has another type throws ClassCastException.
     */
    public ActivityKeypadCallSetSecondCallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
            , (android.view.View) bindings[47]
            , (androidx.constraintlayout.widget.Barrier) bindings[49]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (android.widget.Chronometer) bindings[20]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[19]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[24]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[25]
            , (androidx.constraintlayout.widget.Guideline) bindings[29]
            , (androidx.constraintlayout.widget.Guideline) bindings[44]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[2]
            , (com.belrelix.second.phone.secondphone.base.bottombalance.BottomBalanceView) bindings[28]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[41]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.Space) bindings[43]
            , (android.widget.Space) bindings[45]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[42]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[37]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[35]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[22]
            , (android.widget.LinearLayout) bindings[11]
            , (android.view.View) bindings[31]
            );
        // Clears the tags of the bound views and of the root once they are placed in fields, so
        // the views carry no leftover tag values.
        this.chronometer.setTag(null);
        this.floatingActionButton.setTag(null);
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
        // Records this binding on the root view so that the binding can be looked up from the view
        // later.
        setRootTag(root);
        // listeners
        mCallback39 = new com.belrelix.second.phone.secondphone.generated.callback.OnClickListener(this, 12);
        // The listeners are built after the superclass has assigned the view fields and before
        // invalidateAll. This way the first pass of executeBindings finds every listener non-null
        // when it attaches them.
        mCallback43 = new com.belrelix.second.phone.secondphone.generated.callback.OnClickListener(this, 16);
        mCallback30 = new com.belrelix.second.phone.secondphone.generated.callback.OnClickListener(this, 3);
        mCallback42 = new com.belrelix.second.phone.secondphone.generated.callback.OnClickListener(this, 15);
        mCallback28 = new com.belrelix.second.phone.secondphone.generated.callback.OnClickListener(this, 1);
        mCallback32 = new com.belrelix.second.phone.secondphone.generated.callback.OnClickListener(this, 5);
        mCallback44 = new com.belrelix.second.phone.secondphone.generated.callback.OnClickListener(this, 17);
        mCallback31 = new com.belrelix.second.phone.secondphone.generated.callback.OnClickListener(this, 4);
        mCallback37 = new com.belrelix.second.phone.secondphone.generated.callback.OnClickListener(this, 10);
        mCallback40 = new com.belrelix.second.phone.secondphone.generated.callback.OnClickListener(this, 13);
        mCallback38 = new com.belrelix.second.phone.secondphone.generated.callback.OnClickListener(this, 11);
        mCallback41 = new com.belrelix.second.phone.secondphone.generated.callback.OnClickListener(this, 14);
        mCallback35 = new com.belrelix.second.phone.secondphone.generated.callback.OnClickListener(this, 8);
        mCallback36 = new com.belrelix.second.phone.secondphone.generated.callback.OnClickListener(this, 9);
        mCallback45 = new com.belrelix.second.phone.secondphone.generated.callback.OnClickListener(this, 18);
        mCallback33 = new com.belrelix.second.phone.secondphone.generated.callback.OnClickListener(this, 6);
        mCallback29 = new com.belrelix.second.phone.secondphone.generated.callback.OnClickListener(this, 2);
        mCallback34 = new com.belrelix.second.phone.secondphone.generated.callback.OnClickListener(this, 7);
        // Calling invalidateAll last sets bit 0x100, which every mask in executeBindings contains.
        // So the first pass fills every view and attaches every listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning the value instead of ORing it drops any other pending bits. This loses
                // nothing, because 0x100 alone already passes every mask (0x108, 0x141, 0x140,
                // 0x142, 0x144, 0x150, 0x1a0, 0x120).
                mDirtyFlags = 0x100L;
        }
        // requestRebind schedules executeBindings to run later instead of updating the views right
        // away.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any pending bit, including the 0x100 set by the constructor, means a pass is still
            // owed. Once executeBindings clears the flags, this returns false until the next
            // change arrives.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids 18, 8 and 21 select secondContact, firstContact and viewModel. Any other id
        // returns false so the caller knows the value was not used. A value of the wrong type for
        // a matching id fails at the cast.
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

    @Override
    public void setSecondContact(@Nullable com.belrelix.second.phone.secondphone.model.Contact SecondContact) {
        // Registers the contact under local id 3 so its property changes return through
        // onFieldChange case 3. Bit 0x8 then passes only the 0x108 mask, which refreshes
        // textView58 and textView9.
        updateRegistration(3, SecondContact);
        this.mSecondContact = SecondContact;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setFirstContact(@Nullable com.belrelix.second.phone.secondphone.model.Contact FirstContact) {
        // Registers the contact under local id 5. Bit 0x20 passes both the 0x120 and 0x1a0 masks,
        // so the photo, the name visibility, textView36 and textView38's number are all refreshed.
        updateRegistration(5, FirstContact);
        this.mFirstContact = FirstContact;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.belrelix.second.phone.secondphone.call.KeypadCallViewModel ViewModel) {
        // Only the view model's observable fields are watched, through registrations made in
        // executeBindings; the view model itself is not registered. Bit 0x40 passes the 0x141,
        // 0x140, 0x142, 0x144 and 0x150 masks. So activeCalling, a plain getter, is only read
        // again when this setter or invalidateAll runs.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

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
    private boolean onChangeViewModelCurrentNumberUssd(androidx.databinding.ObservableField<java.lang.String> ViewModelCurrentNumberUssd, int fieldId) {
        // Only fieldId 0 sets bit 0x1, which passes the 0x141 mask and rewrites keypadEtNumber.
        // Any other field id returns false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelIsKeypadOpened(androidx.databinding.ObservableBoolean ViewModelIsKeypadOpened, int fieldId) {
        // Bit 0x2 passes only the 0x142 mask, so only imageView10's background is recomputed.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelIsCallMuted(androidx.databinding.ObservableBoolean ViewModelIsCallMuted, int fieldId) {
        // Bit 0x4 passes only the 0x144 mask, so only imageView9's background is recomputed.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeSecondContact(com.belrelix.second.phone.secondphone.model.Contact SecondContact, int fieldId) {
        // Bit 0x8 passes only 0x108. Any change on the second contact rereads all three of its
        // values together.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelIsLoudSound(androidx.databinding.ObservableBoolean ViewModelIsLoudSound, int fieldId) {
        // Bit 0x10 passes only the 0x150 mask, which recomputes imageView11's background.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeFirstContact(com.belrelix.second.phone.secondphone.model.Contact FirstContact, int fieldId) {
        // Field id 0 sets 0x20 and refreshes everything shown for the first contact. Field id 15
        // sets 0x80, which passes the 0x1a0 mask (0x80 & 0x1a0 = 0x80) but not the 0x120 mask
        // (0x80 & 0x120 = 0). So only textView38's phone number is read again, while the photo and
        // name stay as they are.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 15: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Taking and clearing the flags inside one lock means a change that arrives during this
        // pass sets fresh bits and causes another pass, instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied into locals once, so every block of this pass works from the same
        // three objects even if a setter runs at the same time.
        com.belrelix.second.phone.secondphone.model.Contact secondContact = mSecondContact;
        com.belrelix.second.phone.secondphone.model.Contact firstContact = mFirstContact;
        java.lang.String firstContactPhotoImgUri = null;
        java.lang.String viewModelCurrentNumberUssdGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCurrentNumberUssd = null;
        java.lang.String firstContactPhoneNumber = null;
        java.lang.String secondContactFormattedPhoneNumber = null;
        boolean secondContactHasName = false;
        com.belrelix.second.phone.secondphone.call.KeypadCallViewModel viewModel = mViewModel;
        android.graphics.drawable.Drawable viewModelIsKeypadOpenedBooleanKeypadPressedBtnBackgroundImageView10AndroidDrawableKeypadBtnBackgroundImageView10 = null;
        boolean viewModelIsKeypadOpenedGet = false;
        int firstContactHasNameViewVISIBLEViewGONE = 0;
        java.lang.String secondContactContactUIInfo = null;
        android.graphics.drawable.Drawable viewModelIsCallMutedBooleanKeypadPressedBtnBackgroundImageView9AndroidDrawableKeypadBtnBackgroundImageView9 = null;
        androidx.databinding.ObservableBoolean viewModelIsKeypadOpened = null;
        boolean viewModelIsCallMutedGet = false;
        android.graphics.drawable.Drawable viewModelIsLoudSoundBooleanKeypadPressedBtnBackgroundImageView11AndroidDrawableKeypadBtnBackgroundImageView11 = null;
        androidx.databinding.ObservableBoolean viewModelIsCallMuted = null;
        boolean viewModelIsLoudSoundGet = false;
        int viewModelIsActiveCallingViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelIsLoudSound = null;
        boolean viewModelIsActiveCalling = false;
        int secondContactHasNameViewVISIBLEViewGONE = 0;

        // Runs on a second contact change or a full refresh. A null contact leaves both texts null
        // and hasName false, so textView58 ends up GONE.
        if ((dirtyFlags & 0x108L) != 0) {



                // The three values come from the same contact object read once above, so the
                // number, the info text and the visibility always agree within one pass.
                if (secondContact != null) {
                    // read secondContact.contactUIInfo
                    secondContactContactUIInfo = secondContact.getContactUIInfo();
                    // read secondContact.formattedPhoneNumber
                    secondContactFormattedPhoneNumber = secondContact.getFormattedPhoneNumber();
                    // read secondContact.hasName
                    secondContactHasName = secondContact.hasName();
                }
            if((dirtyFlags & 0x108L) != 0) {
                if(secondContactHasName) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }


                // read secondContact.hasName ? View.VISIBLE : View.GONE
                secondContactHasNameViewVISIBLEViewGONE = secondContactHasName ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Runs when the number field changes, the view model is swapped, or on a full refresh.
        // Registering the field again under id 0 moves the observer to the current view model's
        // field after a swap. With a null view model the registration gets null and the text
        // becomes null.
        if ((dirtyFlags & 0x141L) != 0) {

                if (viewModel != null) {
                    // read viewModel.currentNumberUssd
                    viewModelCurrentNumberUssd = viewModel.getCurrentNumberUssd();
                }
                updateRegistration(0, viewModelCurrentNumberUssd);


                if (viewModelCurrentNumberUssd != null) {
                    // read viewModel.currentNumberUssd.get()
                    viewModelCurrentNumberUssdGet = viewModelCurrentNumberUssd.get();
                }
        }
        // activeCalling is not observed, so this block runs only for bits 0x40 and 0x100. When it
        // is false, or the view model is null, the chronometer is hidden with GONE.
        if ((dirtyFlags & 0x140L) != 0) {

                if (viewModel != null) {
                    // read viewModel.activeCalling
                    viewModelIsActiveCalling = viewModel.isActiveCalling();
                }
            if((dirtyFlags & 0x140L) != 0) {
                if(viewModelIsActiveCalling) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }


                // read viewModel.activeCalling ? View.VISIBLE : View.GONE
                viewModelIsActiveCallingViewVISIBLEViewGONE = viewModelIsActiveCalling ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // The keypad flag is re-registered under id 1. When it is true, imageView10 gets the
        // pressed background drawable; when it is false or missing, the drawable is null and the
        // background is removed.
        if ((dirtyFlags & 0x142L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isKeypadOpened
                    viewModelIsKeypadOpened = viewModel.isKeypadOpened();
                }
                updateRegistration(1, viewModelIsKeypadOpened);


                if (viewModelIsKeypadOpened != null) {
                    // read viewModel.isKeypadOpened.get()
                    viewModelIsKeypadOpenedGet = viewModelIsKeypadOpened.get();
                }
            if((dirtyFlags & 0x142L) != 0) {
                if(viewModelIsKeypadOpenedGet) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


                // read viewModel.isKeypadOpened.get() ? @drawable/keypad_pressed_btn_background : null
                viewModelIsKeypadOpenedBooleanKeypadPressedBtnBackgroundImageView10AndroidDrawableKeypadBtnBackgroundImageView10 = viewModelIsKeypadOpenedGet ? getDrawableFromResource(imageView10, R.drawable.keypad_pressed_btn_background) : null;
        }
        // Same pattern as the keypad block, but under local id 2 and for imageView9. A null view
        // model leaves the flag false, so no pressed background is shown.
        if ((dirtyFlags & 0x144L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isCallMuted
                    viewModelIsCallMuted = viewModel.isCallMuted();
                }
                updateRegistration(2, viewModelIsCallMuted);


                if (viewModelIsCallMuted != null) {
                    // read viewModel.isCallMuted.get()
                    viewModelIsCallMutedGet = viewModelIsCallMuted.get();
                }
            if((dirtyFlags & 0x144L) != 0) {
                if(viewModelIsCallMutedGet) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }


                // read viewModel.isCallMuted.get() ? @drawable/keypad_pressed_btn_background : null
                viewModelIsCallMutedBooleanKeypadPressedBtnBackgroundImageView9AndroidDrawableKeypadBtnBackgroundImageView9 = viewModelIsCallMutedGet ? getDrawableFromResource(imageView9, R.drawable.keypad_pressed_btn_background) : null;
        }
        // Same pattern under local id 4 for imageView11. The masks 0x142, 0x144 and 0x150 differ
        // only in the field bit, so each flag redraws only its own button.
        if ((dirtyFlags & 0x150L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isLoudSound
                    viewModelIsLoudSound = viewModel.isLoudSound();
                }
                updateRegistration(4, viewModelIsLoudSound);


                if (viewModelIsLoudSound != null) {
                    // read viewModel.isLoudSound.get()
                    viewModelIsLoudSoundGet = viewModelIsLoudSound.get();
                }
            if((dirtyFlags & 0x150L) != 0) {
                if(viewModelIsLoudSoundGet) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }


                // read viewModel.isLoudSound.get() ? @drawable/keypad_pressed_btn_background : null
                viewModelIsLoudSoundBooleanKeypadPressedBtnBackgroundImageView11AndroidDrawableKeypadBtnBackgroundImageView11 = viewModelIsLoudSoundGet ? getDrawableFromResource(imageView11, R.drawable.keypad_pressed_btn_background) : null;
        }
        // The outer 0x1a0 test also admits bit 0x80. The inner 0x120 test keeps the photo and
        // name-visibility work for whole-contact changes, while the phone number below is read for
        // either bit.
        if ((dirtyFlags & 0x1a0L) != 0) {

            if ((dirtyFlags & 0x120L) != 0) {

                if((dirtyFlags & 0x120L) != 0) {
                    if(firstContact != null) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if (firstContact != null) {
                    // read firstContact.photoImgUri
                    firstContactPhotoImgUri = firstContact.getPhotoImgUri();
                }


                // read firstContact != null && firstContact.hasName ? View.VISIBLE : View.GONE
                firstContactHasNameViewVISIBLEViewGONE = ((firstContact) != (null) && firstContact.hasName()) ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // A null first contact leaves the number null, and that null is then written to
            // textView38.
            if (firstContact != null) {
                // read firstContact.phoneNumber
                firstContactPhoneNumber = firstContact.getPhoneNumber();
            }
        }

        // From here on, the views are written using the same masks as the reads above, so a view
        // is only touched when its values were computed in this pass.
        if ((dirtyFlags & 0x140L) != 0) {

            this.chronometer.setVisibility(viewModelIsActiveCallingViewVISIBLEViewGONE);
        }
        // Listeners and the text watcher are attached only on a full refresh. They point to final
        // fields and to one listener object, so later passes do not need to attach them again.
        if ((dirtyFlags & 0x100L) != 0) {

            this.floatingActionButton.setOnClickListener(mCallback43);
            this.floatingActionButtonSecondCallAccept.setOnClickListener(mCallback44);
            this.floatingActionButtonSecondCallDecline.setOnClickListener(mCallback45);
            this.imageView10.setOnClickListener(mCallback29);
            this.imageView11.setOnClickListener(mCallback30);
            this.imageView9.setOnClickListener(mCallback28);
            // Only the after-change hook is given, as the inverse listener; the before, during and
            // after text callbacks are left null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.keypadEtNumber,
                (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null,
                (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null,
                (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null,
                keypadEtNumberandroidTextAttrChanged);
            this.tetView39.setOnClickListener(mCallback35);
            this.textVew38.setOnClickListener(mCallback31);
            this.textView41.setOnClickListener(mCallback32);
            this.textView42.setOnClickListener(mCallback33);
            this.textView43.setOnClickListener(mCallback34);
            this.textView45.setOnClickListener(mCallback37);
            this.textView455.setOnClickListener(mCallback40);
            this.textView46.setOnClickListener(mCallback38);
            this.textView466.setOnClickListener(mCallback41);
            this.textView47.setOnClickListener(mCallback39);
            this.textView477.setOnClickListener(mCallback42);
            this.textiew40.setOnClickListener(mCallback36);
        }
        if ((dirtyFlags & 0x142L) != 0) {

            this.imageView10.setBackground(viewModelIsKeypadOpenedBooleanKeypadPressedBtnBackgroundImageView10AndroidDrawableKeypadBtnBackgroundImageView10);
        }
        if ((dirtyFlags & 0x150L) != 0) {

            this.imageView11.setBackground(viewModelIsLoudSoundBooleanKeypadPressedBtnBackgroundImageView11AndroidDrawableKeypadBtnBackgroundImageView11);
        }
        if ((dirtyFlags & 0x120L) != 0) {

            // Receives the photo URI and the contact itself, both of which can be null when no
            // first contact is set.
            com.belrelix.second.phone.secondphone.util.BindingUtils.setContactFullPicture(this.imageView13, firstContactPhotoImgUri);
            this.textView36.setVisibility(firstContactHasNameViewVISIBLEViewGONE);
            com.belrelix.second.phone.secondphone.util.BindingUtils.setContactName(this.textView36, firstContact);
        }
        if ((dirtyFlags & 0x144L) != 0) {

            this.imageView9.setBackground(viewModelIsCallMutedBooleanKeypadPressedBtnBackgroundImageView9AndroidDrawableKeypadBtnBackgroundImageView9);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            // Writes the view model's number text, or null when the view model or its field is
            // missing, into the edit field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.keypadEtNumber, viewModelCurrentNumberUssdGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            // This runs for bit 0x80 as well as 0x20, which is why firstContactPhoneNumber is read
            // outside the inner 0x120 block.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView38, firstContactPhoneNumber);
        }
        if ((dirtyFlags & 0x108L) != 0) {

            // The formatted number and its GONE or VISIBLE state come from the same contact read.
            // Without a name, the number view is hidden even if the number is present.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView58, secondContactFormattedPhoneNumber);
            this.textView58.setVisibility(secondContactHasNameViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView9, secondContactContactUIInfo);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.belrelix.second.phone.secondphone.call.KeypadCallViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Every click is handled here: the source id selects the view model call, a null view
        // model ignores the click, and an id with no case does nothing. The ids 4 to 15 append one
        // keypad character each, and the others call view model actions.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        switch(sourceId) {
            // Source 12 comes from textView47 through mCallback39 and appends (char) 56, the digit
            // '8'.
            case 12: {
                // viewModel != null
                if (viewModelJavaLangObjectNull) {
                    viewModel.addSymbolToCurrentNumber(((char) 56));
                }
                break;
            }
            // Source 16 comes from floatingActionButton through mCallback43.
            case 16: {
                // viewModel != null
                if (viewModelJavaLangObjectNull) {
                    viewModel.onStopCallingFabClick();
                }
                break;
            }
            // Source 3 comes from imageView11, the view whose background follows isLoudSound.
            case 3: {
                // viewModel != null
                if (viewModelJavaLangObjectNull) {
                    viewModel.onLoudSoundClick();
                }
                break;
            }
            // Source 15 comes from textView477 and appends (char) 48, the digit '0'.
            case 15: {
                // viewModel != null
                if (viewModelJavaLangObjectNull) {
                    viewModel.addSymbolToCurrentNumber(((char) 48));
                }
                break;
            }
            // Source 1 comes from imageView9, the view whose background follows isCallMuted.
            case 1: {
                // viewModel != null
                if (viewModelJavaLangObjectNull) {
                    viewModel.onMuteClick();
                }
                break;
            }
            // Source 5 comes from textView41 and appends (char) 49, the digit '1'.
            case 5: {
                // viewModel != null
                if (viewModelJavaLangObjectNull) {
                    viewModel.addSymbolToCurrentNumber(((char) 49));
                }
                break;
            }
            // Source 17 comes from floatingActionButtonSecondCallAccept through mCallback44.
            case 17: {
                // viewModel != null
                if (viewModelJavaLangObjectNull) {
                    viewModel.onSecondCallAnswer();
                }
                break;
            }
            // Source 4 comes from textVew38 and appends (char) 52, the digit '4'.
            case 4: {
                // viewModel != null
                if (viewModelJavaLangObjectNull) {
                    viewModel.addSymbolToCurrentNumber(((char) 52));
                }
                break;
            }
            // Source 10 comes from textView45 and appends (char) 55, the digit '7'.
            case 10: {
                // viewModel != null
                if (viewModelJavaLangObjectNull) {
                    viewModel.addSymbolToCurrentNumber(((char) 55));
                }
                break;
            }
            // Source 13 comes from textView455 and appends (char) 42, the character '*'.
            case 13: {
                // viewModel != null
                if (viewModelJavaLangObjectNull) {
                    viewModel.addSymbolToCurrentNumber(((char) 42));
                }
                break;
            }
            // Source 11 comes from textView46 and appends (char) 57, the digit '9'.
            case 11: {
                // viewModel != null
                if (viewModelJavaLangObjectNull) {
                    viewModel.addSymbolToCurrentNumber(((char) 57));
                }
                break;
            }
            // Source 14 comes from textView466 and appends (char) 35, the character '#'.
            case 14: {
                // viewModel != null
                if (viewModelJavaLangObjectNull) {
                    viewModel.addSymbolToCurrentNumber(((char) 35));
                }
                break;
            }
            // Source 8 comes from tetView39 and appends (char) 53, the digit '5'.
            case 8: {
                // viewModel != null
                if (viewModelJavaLangObjectNull) {
                    viewModel.addSymbolToCurrentNumber(((char) 53));
                }
                break;
            }
            // Source 9 comes from textiew40 and appends (char) 54, the digit '6'.
            case 9: {
                // viewModel != null
                if (viewModelJavaLangObjectNull) {
                    viewModel.addSymbolToCurrentNumber(((char) 54));
                }
                break;
            }
            // Source 18 comes from floatingActionButtonSecondCallDecline through mCallback45.
            case 18: {
                // viewModel != null
                if (viewModelJavaLangObjectNull) {
                    viewModel.onSecondCallDecline();
                }
                break;
            }
            // Source 6 comes from textView42 and appends (char) 50, the digit '2'.
            case 6: {
                // viewModel != null
                if (viewModelJavaLangObjectNull) {
                    viewModel.addSymbolToCurrentNumber(((char) 50));
                }
                break;
            }
            // Source 2 comes from imageView10, whose pressed background follows isKeypadOpened.
            case 2: {
                // viewModel != null
                if (viewModelJavaLangObjectNull) {
                    viewModel.onToggleKeypad();
                }
                break;
            }
            // Source 7 comes from textView43 and appends (char) 51, the digit '3'.
            case 7: {
                // viewModel != null
                if (viewModelJavaLangObjectNull) {
                    viewModel.addSymbolToCurrentNumber(((char) 51));
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
