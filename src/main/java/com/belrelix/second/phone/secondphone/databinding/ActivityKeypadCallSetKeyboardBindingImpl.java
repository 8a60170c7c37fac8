/*
 * Keeps the views of an in-call keypad screen in step with a KeypadCallViewModel and two Contact
 * objects, and sends the screen's clicks and number-field edits back to the view model. Setters
 * and observable-field callbacks do not touch views themselves. They only record what changed as
 * bits in mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits and
 * updates just the views whose mask overlaps them. Eighteen click listeners share one dispatcher,
 * _internalCallbackOnClick, which maps each source id to a view-model call.
 * keypadEtNumberandroidTextAttrChanged writes typed text back into currentNumberUssd, which closes
 * a two-way loop with the text that binding puts into the field.
 */
package com.belrelix.second.phone.secondphone.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belrelix.second.phone.secondphone.R;
import com.belrelix.second.phone.secondphone.call.KeypadCallViewModel;
import com.belrelix.second.phone.secondphone.generated.callback.OnClickListener;
import com.belrelix.second.phone.secondphone.model.Contact;
import com.belrelix.second.phone.secondphone.util.BindingUtils;

public class ActivityKeypadCallSetKeyboardBindingImpl extends ActivityKeypadCallSetKeyboardBinding implements OnClickListener.Listener {

    /**
     * Null, so mapBindings treats no child as an included binding; include_bottom_balance below is
     * mapped by id only, as a plain BottomBalanceView in slot 28.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives each view that has no binding expression its fixed slot in the bindings array, 26 to
     * 49. Slots 0 to 25 hold the views that do have expressions, found through their layout tags.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageView7, 26);
        sViewsWithIds.put(R.id.imageView8, 27);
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
        // This one id is read from the R class of com.belrelix.second.phone rather than from the
        // imported R; slot 42 ends up in the parent constructor's textView argument list like the
        // others.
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
        // Runs whenever the text of keypadEtNumber changes and copies the new text into
        // viewModel.currentNumberUssd. That set notifies onFieldChange slot 0, which marks bit
        // 0x1, so the next executeBindings pushes the same text back into the field.
        @Override
        public void onChange() {
            // Inverse of viewModel.currentNumberUssd.get()
            //         is viewModel.currentNumberUssd.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(keypadEtNumber);

            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.currentNumberUssd
            androidx.databinding.ObservableField<java.lang.String> viewModelCurrentNumberUssd = null;
            // viewModel
            KeypadCallViewModel viewModel = mViewModel;

            // With no view model, or a view model whose currentNumberUssd is null, the typed text
            // is not stored anywhere and no rebind follows.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelCurrentNumberUssd = viewModel.getCurrentNumberUssd();

                viewModelJavaLangObjectNull = (viewModelCurrentNumberUssd) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModelCurrentNumberUssd.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // Listeners
    public final View.OnClickListener mCallback79;
    /**
     * Each listener wraps this binding with a fixed source id, given in the constructor, that
     * _internalCallbackOnClick switches on. mCallbackN carries id N minus 78, so mCallback79 is id
     * 1 and mCallback96 is id 18.
     */
    public final View.OnClickListener mCallback94;
    public final View.OnClickListener mCallback82;
    public final View.OnClickListener mCallback83;
    public final View.OnClickListener mCallback95;
    public final View.OnClickListener mCallback89;
    public final View.OnClickListener mCallback92;
    public final View.OnClickListener mCallback80;
    public final View.OnClickListener mCallback81;
    public final View.OnClickListener mCallback93;
    public final View.OnClickListener mCallback87;
    public final View.OnClickListener mCallback86;
    public final View.OnClickListener mCallback90;
    public final View.OnClickListener mCallback88;
    public final View.OnClickListener mCallback91;
    public final View.OnClickListener mCallback96;
    public final View.OnClickListener mCallback84;
    public final View.OnClickListener mCallback85;
    // Dirty Indicator
    public long mDirtyFlags = -1L;

    /**
     * Lets mapBindings walk the view tree under root and collect 50 views into one array, placed
     * by their layout tags and by sViewsWithIds, then hands that array to the main constructor.
     */
    public ActivityKeypadCallSetKeyboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 50, sIncludes, sViewsWithIds));
    }
    public ActivityKeypadCallSetKeyboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable slots, local ids 0 to 5, used by updateRegistration
        // and onFieldChange. Each bindings entry is cast to the view type of the matching parent
        // argument, so the argument order must stay aligned with the parent constructor.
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
        // Clears the tags that marked bound views during mapping, leaving their tag slot free;
        // setRootTag then ties root to this binding.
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
        setRootTag(root);
        // listeners
        mCallback79 = new com.belrelix.second.phone.secondphone.generated.callback.OnClickListener(this, 1);
        mCallback94 = new com.belrelix.second.phone.secondphone.generated.callback.OnClickListener(this, 16);
        mCallback82 = new com.belrelix.second.phone.secondphone.generated.callback.OnClickListener(this, 4);
        mCallback83 = new com.belrelix.second.phone.secondphone.generated.callback.OnClickListener(this, 5);
        mCallback95 = new com.belrelix.second.phone.secondphone.generated.callback.OnClickListener(this, 17);
        mCallback89 = new com.belrelix.second.phone.secondphone.generated.callback.OnClickListener(this, 11);
        mCallback92 = new com.belrelix.second.phone.secondphone.generated.callback.OnClickListener(this, 14);
        mCallback80 = new com.belrelix.second.phone.secondphone.generated.callback.OnClickListener(this, 2);
        mCallback81 = new com.belrelix.second.phone.secondphone.generated.callback.OnClickListener(this, 3);
        mCallback93 = new com.belrelix.second.phone.secondphone.generated.callback.OnClickListener(this, 15);
        mCallback87 = new com.belrelix.second.phone.secondphone.generated.callback.OnClickListener(this, 9);
        mCallback86 = new com.belrelix.second.phone.secondphone.generated.callback.OnClickListener(this, 8);
        mCallback90 = new com.belrelix.second.phone.secondphone.generated.callback.OnClickListener(this, 12);
        mCallback88 = new com.belrelix.second.phone.secondphone.generated.callback.OnClickListener(this, 10);
        mCallback91 = new com.belrelix.second.phone.secondphone.generated.callback.OnClickListener(this, 13);
        mCallback96 = new com.belrelix.second.phone.secondphone.generated.callback.OnClickListener(this, 18);
        mCallback84 = new com.belrelix.second.phone.secondphone.generated.callback.OnClickListener(this, 6);
        mCallback85 = new com.belrelix.second.phone.secondphone.generated.callback.OnClickListener(this, 7);
        // Leaves the binding fully dirty, so the first executeBindings sets every bound view and
        // attaches every listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Setting only 0x100 is enough, because every mask tested in executeBindings includes
        // 0x100, so each branch reruns. Bits already pending are overwritten, but nothing is lost
        // since 0x100 covers them all.
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a change was recorded that executeBindings has not yet consumed; the
        // check takes the same lock that writers use.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for any other id so the caller knows the variable does not belong to this
        // layout. A value of the wrong type for a known id fails at the cast with
        // ClassCastException.
        boolean variableSet = true;
        // 18: secondContact, 8: firstContact, 21: viewModel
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
    public void setSecondContact(Contact SecondContact) {
        // Watches the new Contact under slot 3, which moves the watch off the previous contact, so
        // later changes arrive through onChangeSecondContact. No view changes here; bit 0x8 waits
        // for the next executeBindings.
        updateRegistration(3, SecondContact);
        this.mSecondContact = SecondContact;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Notifies observers of this binding that variable 18 changed before the rebind is
        // scheduled.
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setFirstContact(Contact FirstContact) {
        // Same steps as setSecondContact, with slot 5 and bit 0x20, which drive the photo, the
        // contact info text and the formatted number.
        updateRegistration(5, FirstContact);
        this.mFirstContact = FirstContact;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setViewModel(com.belrelix.second.phone.secondphone.call.KeypadCallViewModel ViewModel) {
        // The view model itself is not registered, only its observable fields are, during
        // executeBindings. Bit 0x40 therefore makes every view-model block reread and re-register
        // those fields.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when a registered observable fires. localFieldId is the slot given to
        // updateRegistration and picks the handler. A true return means a bit was set and a rebind
        // is due; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCurrentNumberUssd((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsKeypadOpened((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelIsCallMuted((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeSecondContact((Contact) object, fieldId);
            case 4 :
                return onChangeViewModelIsLoudSound((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeFirstContact((Contact) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCurrentNumberUssd(androidx.databinding.ObservableField<java.lang.String> ViewModelCurrentNumberUssd, int fieldId) {
        // fieldId 0 stands for a change of the whole value, which is how an observable field
        // reports a set; any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsKeypadOpened(androidx.databinding.ObservableBoolean ViewModelIsKeypadOpened, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsCallMuted(androidx.databinding.ObservableBoolean ViewModelIsCallMuted, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondContact(Contact SecondContact, int fieldId) {
        // A whole-contact change, fieldId 0, sets 0x8, which refreshes textView58 and textView9.
        // fieldId 15 sets 0x80, which only the 0x188 mask includes, so that change rereads the
        // phone number into textView58 but leaves textView9 alone. Any other property id is
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 15) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoudSound(androidx.databinding.ObservableBoolean ViewModelIsLoudSound, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFirstContact(Contact FirstContact, int fieldId) {
        // Only a whole-object change of the first contact is handled; a single-property
        // notification, any fieldId other than 0, returns false and leaves its views as they are.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the pending bits under the lock, so a change arriving while views
            // are being updated sets a fresh bit and schedules another pass instead of being lost.
            // Bits: 0x1 currentNumberUssd, 0x2 isKeypadOpened, 0x4 isCallMuted, 0x8 second
            // contact, 0x10 isLoudSound, 0x20 first contact, 0x40 view model, 0x80 second contact
            // property 15, 0x100 everything.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String contactPhoneNumber = null;
        java.lang.String contactUIInfo = null;
        java.lang.String viewModelCurrentNumberUssdToString = null;
        // The three variables are read once into locals. If a setter replaces one while this runs,
        // the new value has already set its bit for the next pass.
        com.belrelix.second.phone.secondphone.model.Contact secondContact = mSecondContact;
        java.lang.String contactPhotoImgUri = null;
        int contactHasNameViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelIsKeypadOpened = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCurrentNumberUssd = null;
        androidx.databinding.ObservableBoolean viewModelIsCallMuted = null;
        android.graphics.drawable.Drawable viewModelIsLoudSoundViewImageView11AndroidDrawableKeypadPressedBtnBackgroundViewImageView11AndroidDrawableKeypadBtnBackground = null;
        android.graphics.drawable.Drawable viewModelIsKeypadOpenedViewImageView10AndroidDrawableKeypadPressedBtnBackgroundViewImageView10AndroidDrawableKeypadBtnBackground = null;
        java.lang.String firstContactFormattedPhoneNumber = null;
        int viewModelIsActiveCallingViewChronometerVISIBLEViewChronometerGONE = 0;
        boolean viewModelIsActiveCalling = false;
        android.graphics.drawable.Drawable viewModelIsCallMutedViewImageView9AndroidDrawableKeypadPressedBtnBackgroundViewImageView9AndroidDrawableKeypadBtnBackground = null;
        boolean firstContactHasName = false;
        androidx.databinding.ObservableBoolean viewModelIsLoudSound = null;
        String viewModelCurrentNumberUssdGet = null;
        KeypadCallViewModel viewModel = mViewModel;
        boolean viewModelIsKeypadOpenedGet = false;
        boolean viewModelIsCallMutedGet = false;
        boolean viewModelIsLoudSoundGet = false;
        Contact firstContact = mFirstContact;

        // 0x188 is 0x100, 0x80 and 0x8. A null second contact leaves the number null, and that
        // null is what textView58 receives.
        if ((dirtyFlags & 0x188L) != 0) {

                if (secondContact != null) {
                    // read secondContact.phoneNumber
                    contactPhoneNumber = secondContact.getPhoneNumber();
                }
        }
        if ((dirtyFlags & 0x120L) != 0) {

                // With no first contact, all four values keep their defaults: null strings and
                // hasName false. That hides textView38 below.
                if (firstContact != null) {
                    // read firstContact.formattedPhoneNumber
                    firstContactFormattedPhoneNumber = firstContact.getFormattedPhoneNumber();
                    // read firstContact.hasName
                    firstContactHasName = firstContact.hasName();
                    // read firstContact.contactUIInfo
                    contactUIInfo = firstContact.getContactUIInfo();
                    // read firstContact.photoImgUri
                    contactPhotoImgUri = firstContact.getPhotoImgUri();
                }
            if((dirtyFlags & 0x120L) != 0) {
                if(firstContactHasName) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }


                // read firstContact.hasName ? View.VISIBLE : View.GONE
                contactHasNameViewVISIBLEViewGONE = ((firstContactHasName) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x157 joins every view-model bit with 0x40 and 0x100, so all the view-model reads are
        // skipped when only contact bits are set.
        if ((dirtyFlags & 0x157L) != 0) {


            if ((dirtyFlags & 0x141L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.currentNumberUssd
                            viewModelCurrentNumberUssd = viewModel.getCurrentNumberUssd();
                        }
                        // Re-registering slot 0 on each pass ties the watch to the field of the
                        // current view model. When the view model or its field is null,
                        // registering null stops watching the field of an earlier view model.
                        updateRegistration(0, viewModelCurrentNumberUssd);


                        if (viewModelCurrentNumberUssd != null) {
                            // read viewModel.currentNumberUssd.get()
                            viewModelCurrentNumberUssdGet = viewModelCurrentNumberUssd.get();
                        }
                // toString on a String yields the same text; a null value stays null and is passed
                // to setText as is.
                if (viewModelCurrentNumberUssdGet != null) {
                    // read viewModel.currentNumberUssd.toString()
                    viewModelCurrentNumberUssdToString = viewModelCurrentNumberUssdGet.toString();
                }
            }
            if ((dirtyFlags & 0x140L) != 0) {



                        // isActiveCalling is read as a plain boolean, not an observable, so it is
                        // reread only under 0x140, that is, when the view model is set or
                        // invalidateAll runs. A later change inside the view model does not show
                        // or hide the chronometer until one of those happens.
                        if (viewModel != null) {
                            // read viewModel.isActiveCalling
                            viewModelIsActiveCalling = viewModel.isActiveCalling();
                        }
                if((dirtyFlags & 0x140L) != 0) {
                    if(viewModelIsActiveCalling) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }


                        // read viewModel.isActiveCalling ? View.VISIBLE : View.GONE
                        viewModelIsActiveCallingViewChronometerVISIBLEViewChronometerGONE = ((viewModelIsActiveCalling) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x142L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isKeypadOpened
                            viewModelIsKeypadOpened = viewModel.isKeypadOpened();
                        }
                        // Slot 1 watches isKeypadOpened, so a toggle arrives as bit 0x2 and only
                        // this block and the imageView10 background are redone.
                        updateRegistration(1, viewModelIsKeypadOpened);


                        // If the field is missing, get stays false and imageView10 gets a null
                        // background. When it is true, the background is
                        // keypad_pressed_btn_background.
                        if (viewModelIsKeypadOpened != null) {
                            // read viewModel.isKeypadOpened.get()
                            viewModelIsKeypadOpenedGet = viewModelIsKeypadOpened.get();
                        }
                        if((dirtyFlags & 0x142L) != 0) {
                            if(viewModelIsKeypadOpenedGet) {
                                    dirtyFlags |= 0x400L;
                            }
                            else {
                                    dirtyFlags |= 0x200L;
                            }
                        }



                // read viewModel.isKeypadOpened.get() ? @drawable/keypad_pressed_btn_background : null
                viewModelIsKeypadOpenedViewImageView10AndroidDrawableKeypadPressedBtnBackgroundViewImageView10AndroidDrawableKeypadBtnBackground = ((viewModelIsKeypadOpenedGet) ? (ViewDataBinding.getDrawableFromResource(this.imageView10, R.drawable.keypad_pressed_btn_background)) : (null));
            }
            if ((dirtyFlags & 0x144L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isCallMuted
                            viewModelIsCallMuted = viewModel.isCallMuted();
                        }
                        // Worked case: isCallMuted becomes true, slot 2 fires and sets 0x4. The
                        // next pass matches 0x157 and 0x144, rereads the field, gets true and
                        // loads keypad_pressed_btn_background. Only imageView9 changes, since no
                        // other apply step below tests 0x4.
                        updateRegistration(2, viewModelIsCallMuted);


                        if (viewModelIsCallMuted != null) {
                            // read viewModel.isCallMuted.get()
                            viewModelIsCallMutedGet = viewModelIsCallMuted.get();
                        }
                        if((dirtyFlags & 0x144L) != 0) {
                            if(viewModelIsCallMutedGet) {
                                    dirtyFlags |= 0x1000L;
                            }
                            else {
                                    dirtyFlags |= 0x800L;
                            }
                        }



                // read viewModel.isCallMuted.get() ? @drawable/keypad_pressed_btn_background : null
                viewModelIsCallMutedViewImageView9AndroidDrawableKeypadPressedBtnBackgroundViewImageView9AndroidDrawableKeypadBtnBackground = ((viewModelIsCallMutedGet) ? (ViewDataBinding.getDrawableFromResource(this.imageView9, R.drawable.keypad_pressed_btn_background)) : (null));
            }
            if ((dirtyFlags & 0x150L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isLoudSound
                            viewModelIsLoudSound = viewModel.isLoudSound();
                        }
                        // Slot 4 watches isLoudSound for the imageView11 background, following the
                        // same steps as the mute block above.
                        updateRegistration(4, viewModelIsLoudSound);


                        if (viewModelIsLoudSound != null) {
                            // read viewModel.isLoudSound.get()
                            viewModelIsLoudSoundGet = viewModelIsLoudSound.get();
                        }
                        if((dirtyFlags & 0x150L) != 0) {
                            if(viewModelIsLoudSoundGet) {
                                    dirtyFlags |= 0x4000L;
                            }
                            else {
                                    dirtyFlags |= 0x2000L;
                            }
                        }



                // read viewModel.isLoudSound.get() ? @drawable/keypad_pressed_btn_background : null
                viewModelIsLoudSoundViewImageView11AndroidDrawableKeypadPressedBtnBackgroundViewImageView11AndroidDrawableKeypadBtnBackground = ((viewModelIsLoudSoundGet) ? (ViewDataBinding.getDrawableFromResource(this.imageView11, R.drawable.keypad_pressed_btn_background)) : (null));
            }
        }
        // The chronometer is VISIBLE while the view model reports an active call and GONE
        // otherwise.
        if ((dirtyFlags & 0x140L) != 0) {

            this.chronometer.setVisibility(viewModelIsActiveCallingViewChronometerVISIBLEViewChronometerGONE);
        }
        // Listeners and the text watcher are attached only on a full rebind, because the listener
        // objects never change. A contact or field change alone does not reattach them.
        if ((dirtyFlags & 0x100L) != 0) {

            // floatingActionButton and the two second-call buttons use ids 16 to 18. imageView10,
            // imageView11 and imageView9 use ids 2, 3 and 1.
            this.floatingActionButton.setOnClickListener(mCallback94);
            this.floatingActionButtonSecondCallAccept.setOnClickListener(mCallback95);
            this.floatingActionButtonSecondCallDecline.setOnClickListener(mCallback96);
            this.imageView10.setOnClickListener(mCallback80);
            this.imageView11.setOnClickListener(mCallback81);
            this.imageView9.setOnClickListener(mCallback79);
            // Only the inverse listener is installed: there are no before, on or after handlers,
            // so each edit just copies the text to the view model.
            TextViewBindingAdapter.setTextWatcher(this.keypadEtNumber, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, keypadEtNumberandroidTextAttrChanged);
            // Key ids: textVew38 4, textView41 5, textView42 6, textView43 7, tetView39 8,
            // textiew40 9, textView45 10, textView46 11, textView47 12, textView455 13,
            // textView466 14, textView477 15.
            this.tetView39.setOnClickListener(mCallback86);
            this.textVew38.setOnClickListener(mCallback82);
            this.textView41.setOnClickListener(mCallback83);
            this.textView42.setOnClickListener(mCallback84);
            this.textView43.setOnClickListener(mCallback85);
            this.textView45.setOnClickListener(mCallback88);
            this.textView455.setOnClickListener(mCallback91);
            this.textView46.setOnClickListener(mCallback89);
            this.textView466.setOnClickListener(mCallback92);
            this.textView47.setOnClickListener(mCallback90);
            this.textView477.setOnClickListener(mCallback93);
            this.textiew40.setOnClickListener(mCallback87);
        }
        if ((dirtyFlags & 0x142L) != 0) {

            // A false isKeypadOpened, or a missing view model, sets the background to null, not to
            // a default drawable.
            this.imageView10.setBackground(viewModelIsKeypadOpenedViewImageView10AndroidDrawableKeypadPressedBtnBackgroundViewImageView10AndroidDrawableKeypadBtnBackground);
        }
        if ((dirtyFlags & 0x150L) != 0) {

            this.imageView11.setBackground(viewModelIsLoudSoundViewImageView11AndroidDrawableKeypadPressedBtnBackgroundViewImageView11AndroidDrawableKeypadBtnBackground);
        }
        if ((dirtyFlags & 0x120L) != 0) {

            // All four first-contact views update together under 0x120. With no first contact they
            // receive null values, and textView38 is GONE because hasName stayed false.
            com.belrelix.second.phone.secondphone.util.BindingUtils.setContactFullPicture(this.imageView13, contactPhotoImgUri);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView36, contactUIInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView38, firstContactFormattedPhoneNumber);
            this.textView38.setVisibility(contactHasNameViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x144L) != 0) {

            this.imageView9.setBackground(viewModelIsCallMutedViewImageView9AndroidDrawableKeypadPressedBtnBackgroundViewImageView9AndroidDrawableKeypadBtnBackground);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            // After onChange stores typed text, this sets the field to the text it already shows.
            // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged,
            // which ends the loop.
            TextViewBindingAdapter.setText(this.keypadEtNumber, viewModelCurrentNumberUssdToString);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView58, contactPhoneNumber);
        }
        // 0x108 leaves out 0x80, so a change to property 15 of the second contact refreshes
        // textView58 but not the name shown here.
        if ((dirtyFlags & 0x108L) != 0) {

            BindingUtils.setContactName(this.textView9, secondContact);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.belrelix.second.phone.secondphone.call.KeypadCallViewModel viewModel = mViewModel;

        // sourceId is the id given to each listener in the constructor; the clicked view,
        // callbackArg_0, is not used. Every case does nothing when no view model is set, and an id
        // outside 1 to 18 matches no case.
        switch(sourceId) {
            // Id 16 is floatingActionButton.
            case 16: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onStopCallingFabClick();
                }
                break;
            }
            // Id 17 is floatingActionButtonSecondCallAccept.
            case 17: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onSecondCallAnswer();
                }
                break;
            }
            // Id 18 is floatingActionButtonSecondCallDecline.
            case 18: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onSecondCallDecline();
                }
                break;
            }
            // Ids 1 to 3 are imageView9, imageView10 and imageView11. Their backgrounds follow
            // isCallMuted, isKeypadOpened and isLoudSound in executeBindings.
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onMuteClick();
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onToggleKeypad();
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onLoudSoundClick();
                }
                break;
            }
            // Ids 4 to 15 are the keypad keys. The ids do not follow digit order: id 4, textVew38,
            // appends '4', while id 5, textView41, appends '1'.
            case 4: {
                // viewModel.addSymbolToCurrentNumber('4')
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.addSymbolToCurrentNumber((char) 0x34);
                }
                break;
            }
            case 5: {
                // viewModel.addSymbolToCurrentNumber('1')
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.addSymbolToCurrentNumber((char) 0x31);
                }
                break;
            }
            case 6: {
                // viewModel.addSymbolToCurrentNumber('2')
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.addSymbolToCurrentNumber((char) 0x32);
                }
                break;
            }
            case 7: {
                // viewModel.addSymbolToCurrentNumber('3')
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.addSymbolToCurrentNumber((char) 0x33);
                }
                break;
            }
            case 8: {
                // viewModel.addSymbolToCurrentNumber('5')
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.addSymbolToCurrentNumber((char) 0x35);
                }
                break;
            }
            case 9: {
                // viewModel.addSymbolToCurrentNumber('6')
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.addSymbolToCurrentNumber((char) 0x36);
                }
                break;
            }
            case 10: {
                // viewModel.addSymbolToCurrentNumber('7')
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.addSymbolToCurrentNumber((char) 0x37);
                }
                break;
            }
            // Ids 11 and 12 are swapped against digit order: textView46 appends '9' and textView47
            // appends '8'.
            case 11: {
                // viewModel.addSymbolToCurrentNumber('9')
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.addSymbolToCurrentNumber((char) 0x39);
                }
                break;
            }
            case 12: {
                // viewModel.addSymbolToCurrentNumber('8')
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.addSymbolToCurrentNumber((char) 0x38);
                }
                break;
            }
            // Ids 13 to 15 are textView455, textView466 and textView477.
            case 13: {
                // viewModel.addSymbolToCurrentNumber('*')
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.addSymbolToCurrentNumber((char) 0x2a);
                }
                break;
            }
            case 14: {
                // viewModel.addSymbolToCurrentNumber('#')
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.addSymbolToCurrentNumber((char) 0x23);
                }
                break;
            }
            case 15: {
                // viewModel.addSymbolToCurrentNumber('0')
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.addSymbolToCurrentNumber((char) 0x30);
                }
                break;
            }
        }
    }
}
