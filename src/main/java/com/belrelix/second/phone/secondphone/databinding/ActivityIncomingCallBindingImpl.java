/*
 * Implements the incoming-call binding by mapping the inflated layout into a 13-slot array,
 * storing the views, and keeping a dirty-flag bitmask of what must be redrawn. Setting or changing
 * the contact sets bit 0x1 and requests a rebind, while invalidateAll sets 0x4. When
 * executeBindings runs, it takes and clears the flags under the object lock, and if either bit is
 * set it pushes the contact's photo URI, formatted number, UI info and the number view's
 * visibility into the views. Contact changes arrive through onFieldChange because setContact
 * registers the contact in local field slot 0.
 */
package com.belrelix.second.phone.secondphone.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belrelix.second.phone.secondphone.R;
import com.belrelix.second.phone.secondphone.call.IncomingCallViewModel;
import com.belrelix.second.phone.secondphone.model.Contact;

public class ActivityIncomingCallBindingImpl extends ActivityIncomingCallBinding  {

    /**
     * Null because the layout includes no other layouts, so mapBindings has no nested bindings to
     * build.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id go into slots 4 to 12; slots 0 to 3 hold the root and the three views
        // that receive values in executeBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottom_background, 4);
        sViewsWithIds.put(R.id.top_background, 5);
        sViewsWithIds.put(com.belrelix.second.phone.R.id.acceptButton, 6);
        sViewsWithIds.put(com.belrelix.second.phone.R.id.declineButton, 7);
        sViewsWithIds.put(R.id.textView49, 8);
        sViewsWithIds.put(R.id.textView50, 9);
        sViewsWithIds.put(R.id.textView3, 10);
        sViewsWithIds.put(R.id.guideline14, 11);
        sViewsWithIds.put(R.id.space3, 12);
    }
    /**
     * The layout's root ConstraintLayout, taken from slot 0 of the mapped array.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityIncomingCallBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the slot count, one more than the highest index (12) registered in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public ActivityIncomingCallBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the local field count: only the contact, registered at slot 0, is observed; the
        // array entries are cast in the base constructor's parameter order.
        super(bindingComponent, root, 1
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[6]
            , (android.view.View) bindings[4]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.Space) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[5]
            );
        // Binding tags are cleared once the views are mapped, and setRootTag then links the root
        // back to this binding so a later bind on the same view can find it.
        this.imageView12.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView40.setTag(null);
        this.textView61.setTag(null);
        setRootTag(root);
        // Sets the flags that make the first executeBindings fill every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: it replaces the all-ones initial value with 0x4, which
                // still lies inside the 0x5 mask tested in executeBindings; bit 0x1 marks a
                // contact change.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including 0x4 right after construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 4 selects the contact and 21 the view model; any other id changes nothing and returns
        // false, and a value of the wrong type fails the cast.
        if (4 == variableId) {
            setContact((Contact) variable);
        }
        else if (21 == variableId) {
            setViewModel((IncomingCallViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable IncomingCallViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    public void setContact(@Nullable Contact Contact) {
        // Registers the new contact in local field slot 0, the same slot onFieldChange switches
        // on, so its property changes lead back here as a rebind.
        updateRegistration(0, Contact);
        this.mContact = Contact;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses id 4, the same id setVariable maps to the contact.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration; only slot 0 is handled, so any
        // other slot returns false and no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeContact((Contact) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContact(Contact Contact, int fieldId) {
        // field id 0 means any property of the contact changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells ViewDataBinding to schedule a rebind; any other field id
            // returns false and leaves the flags alone.
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags in one locked step means a change arriving during
            // this pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String contactFormattedPhoneNumber = null;
        java.lang.String contactPhotoImgUri = null;
        com.belrelix.second.phone.secondphone.model.Contact contact = mContact;
        java.lang.String contactContactUIInfo = null;
        int contactHasNameViewVISIBLEViewGONE = 0;
        boolean contactHasName = false;

        // 0x5 covers the contact bit 0x1 and the full-invalidate bit 0x4; after invalidateAll, 0x4
        // & 0x5 = 0x4, so every bound view is refreshed.
        if ((dirtyFlags & 0x5L) != 0) {

                // read contact != null
            contactHasName = (contact != null) ? contact.hasName() : false;
            if((dirtyFlags & 0x5L) != 0) {
                if(contactHasName) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        // With a null contact the three strings stay null and contactHasName stays false, so the
        // number view becomes GONE and the nulls are passed on to the views.
        if(contact != null) {
                // read contact.formattedPhoneNumber
                contactFormattedPhoneNumber = contact.getFormattedPhoneNumber();
                // read contact.photoImgUri
                contactPhotoImgUri = contact.getPhotoImgUri();
                // read contact.contactUIInfo
                contactContactUIInfo = contact.getContactUIInfo();
        }

            // read contact.hasName() ? View.VISIBLE : View.GONE
            contactHasNameViewVISIBLEViewGONE = ((contactHasName) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Same mask as above, so the four view updates run only on passes where a contact change
        // or a full invalidate is pending.
        if ((dirtyFlags & 0x5L) != 0) {
            // Receives the photo URI as a string, which is null when no contact is set.
            com.belrelix.second.phone.secondphone.util.BindingUtils.setContactFullPicture(this.imageView12, contactPhotoImgUri);
            this.textView40.setVisibility(contactHasNameViewVISIBLEViewGONE);
            // The adapter compares against the current text first, so a pass with an unchanged
            // number leaves the view as it is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView40, contactFormattedPhoneNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView61, contactContactUIInfo);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
