/*
 * Binds a drawer header layout to a LiveData of PhoneDbModel and to one included add-number
 * layout. setPhone registers the LiveData in observed slot 1; a change in it or in the included
 * binding reaches onFieldChange, which sets bits in mDirtyFlags and schedules a rebind.
 * executeBindings takes a snapshot of the flags and clears them under the lock. When the phone
 * changed or everything was invalidated (mask 0x6), it reads the current phone value once and
 * pushes name, number, country, expiry days, visibilities, colour and status into the views. It
 * then runs the included binding's pending work. The flags are shared across threads, so every
 * access to them is guarded by synchronized(this).
 */
package com.belrelix.second.phone.secondphone.databinding;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.belrelix.second.phone.secondphone.R;
import com.belrelix.second.phone.secondphone.io.db.phone.PhoneDbModel;
import com.belrelix.second.phone.secondphone.util.BindingUtils;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

public class ViewHeaderDrawerBindingImpl extends ViewHeaderDrawerBinding {

    /**
     * Describes the include of the view_add_number layout, whose binding object lands in slot 9 of
     * the 16-slot bindings array.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 16 matches the slot count passed to mapBindings; index 0 is the root
        // ConstraintLayout that holds the include.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"view_add_number"},
            new int[] {9},
            new int[] {R.layout.view_add_number});
        // Views that have ids but no bound expressions, mapped to bindings slots 10 to 15 so
        // mapBindings can find them and hand them to the superclass constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fhn_ll_status, 10);
        sViewsWithIds.put(R.id.linearLayout5, 11);
        sViewsWithIds.put(com.belrelix.second.phone.R.id.fhn_img_edit, 12);
        sViewsWithIds.put(R.id.fhn_view_edit_place, 13);
        sViewsWithIds.put(R.id.my_numbers_button, 14);
        sViewsWithIds.put(R.id.arrow, 15);
    }

    public ViewHeaderDrawerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and fills a 16-entry array, using the tags on
        // bound views and the two static tables for ids and includes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public ViewHeaderDrawerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: slot 0 is the included
        // ViewAddNumberBinding and slot 1 is the phone LiveData, matching the cases in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[14]
            , (android.view.View) bindings[1]
            , (com.belrelix.second.phone.secondphone.databinding.ViewAddNumberBinding) bindings[9]
            );
        // Clearing the tags that the layout placed on expression-bound views leaves them free for
        // app code once mapping is done.
        this.fhnTvAdd.setTag(null);
        this.fhnTvCalendarData.setTag(null);
        this.fhnTvCountry.setTag(null);
        this.fhnTvName.setTag(null);
        this.fhnTvNumber.setTag(null);
        this.fhnTvStatus.setTag(null);
        this.headerRoot.setTag(null);
        this.linearLayout3.setTag(null);
        this.view10.setTag(null);
        setRootTag(root);
        // Forces a first full bind, so the views show the empty-phone state even before setPhone
        // is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit; it replaces any earlier bits rather than adding
                // to them, and falls inside the 0x6 mask that executeBindings checks.
                mDirtyFlags = 0x4L;
        }
        // The included binding keeps its own flags, so it has to be invalidated separately to
        // redraw as well.
        viewAddNum.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout also counts, because executeBindings runs that work
        // too.
        if (viewAddNum.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 14 is the variable id used for phone; any other id is declined and reported by returning
        // false.
        if (14 == variableId) {
            setPhone((androidx.lifecycle.LiveData<com.belrelix.second.phone.secondphone.io.db.phone.PhoneDbModel>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPhone(androidx.lifecycle.LiveData<com.belrelix.second.phone.secondphone.io.db.phone.PhoneDbModel> Phone) {
        // Registers the LiveData in slot 1 and drops any earlier one there, so later value changes
        // arrive at onFieldChange with localFieldId 1.
        updateLiveDataRegistration(1, Phone);
        this.mPhone = Phone;
        synchronized(this) {
            // 0x2 marks the phone as changed and, like 0x4, falls inside the 0x6 mask that drives
            // every view update.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding observes LiveData too and needs the same owner, or its own observed
        // values would not deliver updates.
        viewAddNum.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given at registration; returning true tells the base class a
        // rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewAddNum((com.belrelix.second.phone.secondphone.databinding.ViewAddNumberBinding) object, fieldId);
            case 1 :
                return onChangePhone((androidx.lifecycle.LiveData<com.belrelix.second.phone.secondphone.io.db.phone.PhoneDbModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewAddNum(com.belrelix.second.phone.secondphone.databinding.ViewAddNumberBinding ViewAddNum, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 records a change in the included binding; it lies outside the 0x6 mask,
                    // so only executeBindingsOn at the end acts on it.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePhone(androidx.lifecycle.LiveData<com.belrelix.second.phone.secondphone.io.db.phone.PhoneDbModel> Phone, int fieldId) {
        // fieldId 0 covers a change to the object as a whole, which is how a LiveData value change
        // is reported.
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
        synchronized(this) {
            // Copying the flags and resetting them inside one lock means a change that arrives
            // during the bind sets fresh bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<PhoneDbModel> phoneLiveData = mPhone;
        PhoneDbModel phoneValue = null;
        boolean phoneHasName = false;
        String phoneCountry = null;
        int phoneViewColorResId = 0;
        String expirationDaysLeftText = null;
        int lockedVisibility = 0;
        int expiredVisibility = 0;

        // With no phone value every local keeps its default: no name, zero days so the text is
        // "0", and both visibilities VISIBLE.
        if ((dirtyFlags & 0x6L) != 0) {
            if (phoneLiveData != null) {
                // read phone.getValue()
                phoneValue = phoneLiveData.getValue();
            }
            int phoneGetExpirationDaysLeft = 0;
            boolean phoneIsNumberLocked = false;
            boolean phoneNumberExpired = false;
            if (phoneValue != null) {
                phoneHasName = phoneValue.hasName();
                phoneGetExpirationDaysLeft = phoneValue.getExpirationDaysLeft();
                phoneCountry = phoneValue.getCountry();
                phoneIsNumberLocked = phoneValue.isNumberLocked();
                phoneNumberExpired = phoneValue.isNumberExpired();
                phoneViewColorResId = phoneValue.getPhoneColorResId(getRoot().getContext());
            }
            // Branch bits record which path the later steps take: 0x10 when a name exists, 0x8
            // when it does not.
            if ((dirtyFlags & 0x806L) != 0) {
                if (phoneHasName) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                // 0x100 or 0x80 again records whether there is a name; 0x100 later makes the
                // formatted number be read on the with-name path.
                dirtyFlags |= phoneHasName ? 0x100L : 0x80L;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= phoneIsNumberLocked ? 0x400L : 0x200L;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= phoneNumberExpired ? 0x40L : 0x20L;
            }
            // An expiry of 5 days left becomes the text "5".
            expirationDaysLeftText = String.valueOf(phoneGetExpirationDaysLeft);
            // A locked number hides linearLayout3, and an expired one hides fhnTvAdd.
            lockedVisibility = phoneIsNumberLocked ? View.GONE : View.VISIBLE;
            expiredVisibility = phoneNumberExpired ? View.GONE : View.VISIBLE;
        }

        String phoneFmtNumber = null;
        String phoneName = null;
        // 0x118 covers both name branches (0x8 and 0x10) and 0x100, so the value is read again
        // only when one of those bits was set above.
        if ((dirtyFlags & 0x118L) != 0) {
            if (phoneLiveData != null) {
                phoneValue = phoneLiveData.getValue();
            }
            // 0x108 is true on either name branch, so the formatted number is read whenever a
            // phone value exists.
            if ((dirtyFlags & 0x108L) != 0 && phoneValue != null) {
                // read phone.getFormattedPhoneNumber()
                phoneFmtNumber = phoneValue.getFormattedPhoneNumber();
            }
            // The name itself is read only on the with-name branch (0x10).
            if ((dirtyFlags & 0x10L) != 0 && phoneValue != null) {
                // read phone.getName()
                phoneName = phoneValue.getName();
            }
        }

        // With a name, fhnTvName shows it and fhnTvNumber shows the formatted number; without one,
        // fhnTvName shows the formatted number and fhnTvNumber is blank.
        boolean nameIsNull = false;
        if ((dirtyFlags & 0x6L) != 0) {
            // without a name the formatted number is shown in the name's place
            if (!phoneHasName) {
                phoneName = phoneFmtNumber;
            }
            if (!phoneHasName) {
                phoneFmtNumber = "";
            }
            nameIsNull = phoneName == null;
            if ((dirtyFlags & 0x6L) != 0) {
                // 0x1000 or 0x800 records whether the text chosen for the name slot is null.
                dirtyFlags |= nameIsNull ? 0x1000L : 0x800L;
            }
        }
        else {
            phoneFmtNumber = null;
            phoneName = null;
        }

        // A null name-slot text, as when there is no phone value, is replaced by the empty_value
        // string resource.
        String nameText = (dirtyFlags & 0x6L) != 0
                ? (nameIsNull ? fhnTvName.getResources().getString(R.string.empty_value) : phoneName)
                : null;
        if ((dirtyFlags & 0x6L) != 0) {
            this.fhnTvAdd.setVisibility(expiredVisibility);
            BindingUtils.setTextForHeaderFragmentButton(this.fhnTvAdd, phoneValue);
            TextViewBindingAdapter.setText(this.fhnTvCalendarData, expirationDaysLeftText);
            BindingUtils.setCountryNameByLocale(this.fhnTvCountry, phoneCountry);
            TextViewBindingAdapter.setText(this.fhnTvName, nameText);
            TextViewBindingAdapter.setText(this.fhnTvNumber, phoneFmtNumber);
            BindingUtils.setPhoneLabel(this.fhnTvStatus, phoneValue);
            // The colour int goes straight into a ColorDrawable; with no phone value it stays 0,
            // which gives a transparent background.
            this.headerRoot.setBackground(new ColorDrawable(phoneViewColorResId));
            this.linearLayout3.setVisibility(lockedVisibility);
            BindingUtils.setPhoneStatusColor(this.view10, phoneValue);
        }
        // Runs the included add-number binding's own pending work after this layout's views are
        // set.
        executeBindingsOn(viewAddNum);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
