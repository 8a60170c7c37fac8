/*
 * Binds a contact-detail screen's views to a Contact and a ContactInfoViewModel, tracking what
 * changed in the bitmask mDirtyFlags. Setters and change callbacks OR bits into the mask and
 * request a rebind. executeBindings then takes and clears the mask under the lock and writes only
 * the view groups whose bits are set: photo, name and phone from the contact, progress bar
 * visibility from the view model's loading flag, and the click listener after a full invalidation.
 * The contact is observed as local field 0 and the loading flag as field 1, so their changes come
 * back through onFieldChange. Clicks on imageView16 reach the view model's onCallClick through
 * _internalCallbackOnClick.
 */
package com.belrelix.second.phone.secondphone.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrelix.second.phone.secondphone.R;

public class ActivityContactInfoBindingImpl extends ActivityContactInfoBinding implements com.belrelix.second.phone.secondphone.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids that carry no expressions to their slot in the bindings array, slots 6 to
        // 12; slots 0 to 5 hold the views the constructor clears tags on.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root_background, 6);
        sViewsWithIds.put(com.belrelix.second.phone.R.id.appBarLayout, 7);
        sViewsWithIds.put(com.belrelix.second.phone.R.id.toolbar, 8);
        sViewsWithIds.put(com.belrelix.second.phone.R.id.toolbar_title, 9);
        sViewsWithIds.put(com.belrelix.second.phone.R.id.iv_chat, 10);
        sViewsWithIds.put(R.id.bottom_balance_view, 11);
        sViewsWithIds.put(R.id.guideline13, 12);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    public final android.view.View.OnClickListener mCallback24;

    public ActivityContactInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 13 slots, one per index 0 to 12, so this count must grow
        // if a slot is added.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public ActivityContactInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields: field 0 the contact and field 1 the loading
        // flag, matching the cases in onFieldChange. Each cast relies on the view in that slot
        // having the stated type.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[7]
            , (com.belrelix.second.phone.secondphone.base.bottombalance.BottomBalanceView) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageButton) bindings[10]
            , (android.widget.ProgressBar) bindings[5]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        // Only the views that hold expressions have their tags reset here, after mapping has
        // located them.
        this.imageView13.setTag(null);
        this.imageView16.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar6.setTag(null);
        this.textView52.setTag(null);
        this.textView53.setTag(null);
        setRootTag(root);
        // listeners
        mCallback24 = new com.belrelix.second.phone.secondphone.generated.callback.OnClickListener(this, 1);
        // Sets 0x8, so the first executeBindings attaches the click listener and also fills the
        // contact and loading views, because 0x8 is inside the 0x9 and 0xe masks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; dropping other pending bits is harmless because every
                // write block in executeBindings tests a mask that contains 0x8 (0x9, 0x8, 0xe).
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the all-ones starting value of mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 5 selects the contact and 21 the view model, the same ids the setters pass to
        // notifyPropertyChanged; any other id returns false.
        if (5 == variableId) {
            setContactModel((com.belrelix.second.phone.secondphone.model.Contact) variable);
        }
        else if (21 == variableId) {
            setViewModel((com.belrelix.second.phone.secondphone.contacts.contactinfo.ContactInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContactModel(@Nullable com.belrelix.second.phone.secondphone.model.Contact ContactModel) {
        // Registering the contact as local field 0 routes its later change notifications to
        // onChangeContactModel.
        updateRegistration(0, ContactModel);
        this.mContactModel = ContactModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.belrelix.second.phone.secondphone.contacts.contactinfo.ContactInfoViewModel ViewModel) {
        // The view model itself is not observed; only its isDataLoading flag is, and that is
        // registered inside executeBindings, so bit 0x4 makes the next pass re-read and
        // re-register it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration; true tells the base class that a
        // rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeContactModel((com.belrelix.second.phone.secondphone.model.Contact) object, fieldId);
            case 1 :
                return onChangeViewModelIsDataLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContactModel(com.belrelix.second.phone.secondphone.model.Contact ContactModel, int fieldId) {
        // Only fieldId 0 marks the contact dirty; notifications for any other property id are
        // ignored and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsDataLoading(androidx.databinding.ObservableBoolean ViewModelIsDataLoading, int fieldId) {
        // As with the contact, only fieldId 0 sets bit 0x2; other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the mask under the lock means flags set by another thread during
        // this pass wait for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String contactModelFormattedPhoneNumber = null;
        com.belrelix.second.phone.secondphone.model.Contact contactModel = mContactModel;
        int viewModelIsDataLoadingViewVISIBLEViewGONE = 0;
        java.lang.String contactModelPhotoImgUri = null;
        boolean viewModelIsDataLoadingE = false;
        com.belrelix.second.phone.secondphone.contacts.contactinfo.ContactInfoViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelIsDataLoading = null;

        // 0x9 means the contact changed (0x1) or a full invalidation (0x8). With a null contact
        // both strings stay null and are still written below.
        if ((dirtyFlags & 0x9L) != 0) {



                if (contactModel != null) {
                    // read contactModel.formattedPhoneNumber
                    contactModelFormattedPhoneNumber = contactModel.getFormattedPhoneNumber();
                    // read contactModel.photoImgUri
                    contactModelPhotoImgUri = contactModel.getPhotoImgUri();
                }
        }
        // 0xe covers the loading flag (0x2), the view model (0x4) and invalidation (0x8); the flag
        // is always re-read from the current view model.
        if ((dirtyFlags & 0xeL) != 0) {



                // read viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                // read viewModel.isDataLoading
                if (viewModelJavaLangObjectNull) {
                    viewModelIsDataLoading = viewModel.isDataLoading();
                }

                // Re-registering field 1 with the current ObservableBoolean, or null when there is
                // no view model, moves observation off a replaced view model's flag.
                updateRegistration(1, viewModelIsDataLoading);


                // Example: with a null view model the flag object is null, so the value stays
                // false and the progress bar becomes GONE.
                if (viewModelIsDataLoading != null) {
                    // read viewModel.isDataLoading.e
                    viewModelIsDataLoadingE = viewModelIsDataLoading.get();
                }
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelIsDataLoadingE) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                // read viewModel.isDataLoading.e ? View.VISIBLE : View.GONE
                viewModelIsDataLoadingViewVISIBLEViewGONE = ((viewModelIsDataLoadingE) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // Picture, name and phone are written together whenever bit 0x1 or 0x8 is set.
            com.belrelix.second.phone.secondphone.util.BindingUtils.setContactFullPicture(this.imageView13, contactModelPhotoImgUri);
            com.belrelix.second.phone.secondphone.util.BindingUtils.setContactName(this.textView52, contactModel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView53, contactModelFormattedPhoneNumber);
        }
        // mCallback24 is final, so the listener only needs attaching after a full invalidation.
        if ((dirtyFlags & 0x8L) != 0) {

            this.imageView16.setOnClickListener(mCallback24);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.progressBar6.setVisibility(viewModelIsDataLoadingViewVISIBLEViewGONE);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.belrelix.second.phone.secondphone.contacts.contactinfo.ContactInfoViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel is read once into a local, so the check and the call use the same instance; a
        // click with no view model does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onCallClick();
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): contactModel
        flag 1 (0x2L): viewModel.isDataLoading
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.isDataLoading.e is false
        flag 5 (0x20L): viewModel.isDataLoading.e is true
    flag mapping end*/
}
