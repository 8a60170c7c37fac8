/*
 * Fills a message-group row from a GroupMessage. It sets the name, the date-or-state text and the
 * body text, using a placeholder string when the body is empty. It also sets an unread dot that is
 * hidden once the message is readied, and an avatar loaded from the contact's thumbnail URI. The
 * item's Contact is observed, so a change there sets its own bit and reloads only the avatar. The
 * bits are 0x1 contact, 0x2 item, 0x4 vm and 0x8 full refresh; executeBindings takes and clears
 * them. Row and avatar clicks are routed by source id to onClickMessageGroup and onAvatarClick
 * with the current item.
 */
package com.belrelix.second.phone.secondphone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrelix.second.phone.secondphone.R;

public class ItemMesssageGroupBindingImpl extends ItemMesssageGroupBinding implements com.belrelix.second.phone.secondphone.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The guideline has no expression but is kept by id in slot 6, so the constructor can hand
        // it to the base.
        sViewsWithIds.put(R.id.guideline, 6);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    public final android.view.View.OnClickListener mCallback69;
    @Nullable
    public final android.view.View.OnClickListener mCallback68;

    public ItemMesssageGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 to 5 are the tagged views and 6 is the guideline.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ItemMesssageGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot; executeBindings points slot 0 at item.contact.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.icDot.setTag(null);
        this.ivAvatar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBody.setTag(null);
        this.tvContact.setTag(null);
        this.tvDate.setTag(null);
        setRootTag(root);
        // listeners
        mCallback69 = new com.belrelix.second.phone.secondphone.generated.callback.OnClickListener(this, 2);
        mCallback68 = new com.belrelix.second.phone.secondphone.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is inside the 0xb and 0xa masks and is the listener mask, so this one bit
                // refreshes everything.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (11 == variableId) {
            setItem((com.belrelix.second.phone.secondphone.messages.group.GroupMessage) variable);
        }
        else if (22 == variableId) {
            setVm((com.belrelix.second.phone.secondphone.messages.group.MessageGroupViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.belrelix.second.phone.secondphone.messages.group.GroupMessage Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x2 is in both 0xa and 0xb, so a new item rewrites the texts and the dot,
            // re-registers the contact and reloads the avatar.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    public void setVm(@Nullable com.belrelix.second.phone.secondphone.messages.group.MessageGroupViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x4 is in no mask that executeBindings tests; the view model is only read when a
            // click arrives.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the item's contact, is ever registered.
        switch (localFieldId) {
            case 0 :
                return onChangeItemContact((com.belrelix.second.phone.secondphone.model.Contact) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemContact(com.belrelix.second.phone.secondphone.model.Contact ItemContact, int fieldId) {
        // Only field id 0 marks the row dirty; any other id returns false and leaves it untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 falls in 0xb but not in 0xa, so the next pass reloads only the avatar.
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
        java.lang.String bodyText = null;
        java.lang.String itemDateOrState = null;
        java.lang.Boolean itemReadied = null;
        java.lang.String itemContactPhotoThumbnailUri = null;
        java.lang.String itemBody = null;
        int dotVisibility = 0;
        com.belrelix.second.phone.secondphone.messages.group.GroupMessage item = mItem;
        boolean itemBodyEmpty = false;
        com.belrelix.second.phone.secondphone.model.Contact itemContact = null;
        java.lang.String itemName = null;
        boolean itemReadiedUnboxed = false;

        // 0xb is contact, item or full refresh; each of these needs the contact and its URI read
        // again.
        if ((dirtyFlags & 0xbL) != 0) {

            // 0xa is item or full refresh. On a contact-only pass this block is skipped, and
            // bodyText below is built from defaults but never applied.
            if ((dirtyFlags & 0xaL) != 0) {

                    if (item != null) {
                        // read item.body
                        itemBody = item.getBody();
                        // read item.dateOrState
                        itemDateOrState = item.getDateOrState();
                        // read item.name
                        itemName = item.getName();
                        // read item.isReadied()
                        itemReadied = item.isReadied();
                    }

                    // read item.body.empty
                    itemBodyEmpty = itemBody != null ? itemBody.isEmpty() : false;
                if((dirtyFlags & 0xaL) != 0) {
                    if(itemBodyEmpty) {
                            // The bits 0x80/0x40 and 0x20/0x10 only record branch outcomes;
                            // nothing later tests them.
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                // read item.isReadied().unbox()
                itemReadiedUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(itemReadied);
                if((dirtyFlags & 0xaL) != 0) {
                    if(itemReadiedUnboxed) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                // read item.isReadied().unbox() ? View.GONE : View.VISIBLE
                dotVisibility = ((itemReadiedUnboxed) ? (View.GONE) : (View.VISIBLE));
            }

                if (item != null) {
                    // read item.contact
                    itemContact = item.getContact();
                }
                // Points slot 0 at the current contact so its changes reach onChangeItemContact;
                // with a null contact nothing is observed.
                updateRegistration(0, itemContact);

                // read item.contact.photoThumbnailUri
                if (itemContact != null) {
                    itemContactPhotoThumbnailUri = itemContact.getPhotoThumbnailUri();
                }

                // read item.body.empty ? tvBody.getResources().getString(R.string.image) : item.body
                bodyText = ((itemBodyEmpty) ? (tvBody.getResources().getString(R.string.image)) : (itemBody));
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.icDot.setVisibility(dotVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBody, bodyText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContact, itemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, itemDateOrState);
        }
        // Listeners are attached only on a full refresh, because both callbacks are final.
        if ((dirtyFlags & 0x8L) != 0) {

            this.ivAvatar.setOnClickListener(mCallback69);
            this.mboundView0.setOnClickListener(mCallback68);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // With no item or no contact, the helper receives a null URI.
            com.belrelix.second.phone.secondphone.util.BindingUtils.setContactThumbnailUrl(this.ivAvatar, itemContactPhotoThumbnailUri);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // Id 2 is the avatar and id 1 is the row; any other id does nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // vm
                com.belrelix.second.phone.secondphone.messages.group.MessageGroupViewModel vm = mVm;
                // item
                com.belrelix.second.phone.secondphone.messages.group.GroupMessage item = mItem;
                // vm != null
                boolean vmNotNull = false;

                vmNotNull = (vm) != (null);
                // A click is dropped while no view model is set; the item is passed as it is, even
                // when null.
                if (vmNotNull) {

                    vm.onAvatarClick(item);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // vm != null
                boolean vmNotNull = false;
                // vm
                com.belrelix.second.phone.secondphone.messages.group.MessageGroupViewModel vm = mVm;
                // item
                com.belrelix.second.phone.secondphone.messages.group.GroupMessage item = mItem;

                vmNotNull = (vm) != (null);
                if (vmNotNull) {

                    vm.onClickMessageGroup(item);
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
