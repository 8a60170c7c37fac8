/*
 * Binds a recents row and routes its clicks. setRecent and setClickProvider store their values and
 * set dirty bits. executeBindings copies and clears the bits under the lock and updates only the
 * views whose inputs changed, while the contact inside the recent's db model is observed so its
 * changes set their own bit. Four listener wrappers are created once in the constructor with
 * source ids 1 to 4 and attached on the first pass. They call back into the two _internalCallback
 * methods, which read the current recent and provider and forward to the provider.
 */
package com.belrelix.second.phone.secondphone.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class ViewItemRecentsBindingImpl extends ViewItemRecentsBinding implements com.belrelix.second.phone.secondphone.generated.callback.OnClickListener.Listener, com.belrelix.second.phone.secondphone.generated.callback.OnLongClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    public final android.view.View.OnLongClickListener mCallback64;
    /**
     * Source ids are 1 for a long click on the root layout, 2 for imageView17, 3 for imageView19
     * and 4 for imageView20; the switch in _internalCallbackOnClick uses the same numbers.
     */
    public final android.view.View.OnClickListener mCallback65;
    public final android.view.View.OnClickListener mCallback66;
    public final android.view.View.OnClickListener mCallback67;
    /**
     * Starts with all bits set, until invalidateAll in the constructor replaces the value with
     * 0x8.
     */
    public long mDirtyFlags = -1L;

    public ViewItemRecentsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ViewItemRecentsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives one observer slot, slot 0, which holds the contact
        // registered in executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.imageView17.setTag(null);
        this.imageView18.setTag(null);
        this.imageView19.setTag(null);
        this.imageView20.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView55.setTag(null);
        this.textView56.setTag(null);
        setRootTag(root);
        // listeners
        mCallback67 = new com.belrelix.second.phone.secondphone.generated.callback.OnClickListener(this, 4);
        mCallback65 = new com.belrelix.second.phone.secondphone.generated.callback.OnClickListener(this, 2);
        mCallback66 = new com.belrelix.second.phone.secondphone.generated.callback.OnClickListener(this, 3);
        mCallback64 = new com.belrelix.second.phone.secondphone.generated.callback.OnLongClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the only bit tested for installing listeners, so the pass after this also
                // attaches all four callbacks.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 17 and 3 are the ids that setRecent and setClickProvider pass to notifyPropertyChanged.
        if (17 == variableId) {
            setRecent((com.belrelix.second.phone.secondphone.model.Recent) variable);
        }
        else if (3 == variableId) {
            setClickProvider((com.belrelix.second.phone.secondphone.recents.RecentClicksProvider) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickProvider(com.belrelix.second.phone.secondphone.recents.RecentClicksProvider ClickProvider) {
        this.mClickProvider = ClickProvider;
        synchronized(this) {
            // Bit 0x4 appears in no mask in executeBindings: the provider is read only when a
            // click arrives, so no view needs redrawing.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setRecent(com.belrelix.second.phone.secondphone.model.Recent Recent) {
        this.mRecent = Recent;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the contact registered by updateRegistration(0, ...), so a change to
                // that contact lands here.
                return onChangeRecentRecentsDbModelContact((com.belrelix.second.phone.secondphone.model.Contact) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRecentRecentsDbModelContact(com.belrelix.second.phone.secondphone.model.Contact RecentRecentsDbModelContact, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true; every other field id is ignored and
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String recentRecentsDbModelContactPhotoThumbnailUri = null;
        java.lang.String recentRecentsDbModelContactUIInfo = null;
        com.belrelix.second.phone.secondphone.model.Recent recent = mRecent;
        com.belrelix.second.phone.secondphone.model.Contact recentRecentsDbModelContact = null;
        com.belrelix.second.phone.secondphone.io.db.recents.RecentsDbModel recentRecentsDbModel = null;

        // 0xb is contact 0x1, recent 0x2 and all 0x8 combined. Any of these reloads the chain from
        // recent to recentsDbModel to contact, which stops at the first null.
        if ((dirtyFlags & 0xbL) != 0) {



                if (recent != null) {
                    // read recent.recentsDbModel
                    recentRecentsDbModel = recent.getRecentsDbModel();
                }


                if (recentRecentsDbModel != null) {
                    // read recent.recentsDbModel.contact
                    recentRecentsDbModelContact = recentRecentsDbModel.getContact();
                }
            // Moves the slot 0 observer to the current contact, or clears it when the contact is
            // null, so that a later contact change triggers onFieldChange.
            updateRegistration(0, recentRecentsDbModelContact);


            if (recentRecentsDbModelContact != null) {
                // read recent.recentsDbModel.contact.photoThumbnailUri
                recentRecentsDbModelContactPhotoThumbnailUri = recentRecentsDbModelContact.getPhotoThumbnailUri();
            }

                // 0xa leaves out the contact bit, so a contact change alone does not re-read
                // contactUIInfo.
                if ((dirtyFlags & 0xaL) != 0) {

                        if (recentRecentsDbModel != null) {
                            // read recent.recentsDbModel.contactUIInfo
                            recentRecentsDbModelContactUIInfo = recentRecentsDbModel.getContactUIInfo();
                        }
                }
        }
        // For example, a contact change gives flags 0x1. Then 0x1 & 0xb = 1 updates the thumbnail,
        // while 0x1 & 0x8 and 0x1 & 0xa are 0, so the listeners, icon, label and date stay as they
        // are.
        if ((dirtyFlags & 0xbL) != 0) {

            com.belrelix.second.phone.secondphone.util.BindingUtils.setContactThumbnailUrl(this.imageView17, recentRecentsDbModelContactPhotoThumbnailUri);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.imageView17.setOnClickListener(mCallback65);
            this.imageView19.setOnClickListener(mCallback66);
            this.imageView20.setOnClickListener(mCallback67);
            this.mboundView0.setOnLongClickListener(mCallback64);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            com.belrelix.second.phone.secondphone.util.BindingUtils.setRecentTypeIcon(this.imageView18, recentRecentsDbModel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView55, recentRecentsDbModelContactUIInfo);
            // Receives the whole recent entry, which may be null.
            com.belrelix.second.phone.secondphone.util.BindingUtils.setDateForRecents(this.textView56, recent);
        }
    }
    // callback impls
    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // clickProvider != null
        boolean clickProviderJavaLangObjectNull = false;
        // clickProvider
        com.belrelix.second.phone.secondphone.recents.RecentClicksProvider clickProvider = mClickProvider;
        // recent
        com.belrelix.second.phone.secondphone.model.Recent recent = mRecent;



        // With no provider the method returns false, so the long click is not consumed.
        clickProviderJavaLangObjectNull = (clickProvider) != (null);
        if (clickProviderJavaLangObjectNull) {



            // The provider's return value decides whether the long click is consumed.
            return clickProvider.onItemLongClick(callbackArg_0, recent);
        }
        return false;
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // Each case reads mRecent and mClickProvider when the click happens, so later setRecent or
        // setClickProvider calls take effect without new listeners. A null provider makes the
        // click do nothing, but a null recent is still passed on.
        switch(sourceId) {
            // Source id 4, the click on imageView20.
            case 4: {
                // recent
                com.belrelix.second.phone.secondphone.model.Recent recent = mRecent;
                // clickProvider != null
                boolean clickProviderJavaLangObjectNull = false;
                // clickProvider
                com.belrelix.second.phone.secondphone.recents.RecentClicksProvider clickProvider = mClickProvider;



                clickProviderJavaLangObjectNull = (clickProvider) != (null);
                if (clickProviderJavaLangObjectNull) {


                    clickProvider.onPhoneClick(recent);
                }
                break;
            }
            // Source id 2, the click on imageView17, which also shows the contact thumbnail.
            case 2: {
                // recent
                com.belrelix.second.phone.secondphone.model.Recent recent = mRecent;
                // clickProvider != null
                boolean clickProviderJavaLangObjectNull = false;
                // clickProvider
                com.belrelix.second.phone.secondphone.recents.RecentClicksProvider clickProvider = mClickProvider;



                clickProviderJavaLangObjectNull = (clickProvider) != (null);
                if (clickProviderJavaLangObjectNull) {


                    clickProvider.onAvaClick(recent);
                }
                break;
            }
            // Source id 3, the click on imageView19.
            case 3: {
                // recent
                com.belrelix.second.phone.secondphone.model.Recent recent = mRecent;
                // clickProvider != null
                boolean clickProviderJavaLangObjectNull = false;
                // clickProvider
                com.belrelix.second.phone.secondphone.recents.RecentClicksProvider clickProvider = mClickProvider;



                clickProviderJavaLangObjectNull = (clickProvider) != (null);
                if (clickProviderJavaLangObjectNull) {


                    clickProvider.onSmsClick(recent);
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): recent.recentsDbModel.contact
        flag 1 (0x2L): recent
        flag 2 (0x4L): clickProvider
        flag 3 (0x8L): null
    flag mapping end*/
}
