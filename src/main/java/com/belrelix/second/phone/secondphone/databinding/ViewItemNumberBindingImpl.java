/*
 * Fills a phone-number card from a PhoneDbModel. It shows the name, or the formatted number when
 * there is no name, as the title. It shows the number on a second line only when a name exists,
 * formats message and missed-call counts whose icons hide at zero, and shows a selection mark. A
 * button, mboundView10 and a label are styled by BindingUtils from the whole phone. setPhone ORs
 * in bit 0x1 and invalidateAll sets 0x2, and each requests a rebind. executeBindings takes the
 * flags under the lock and, when either bit is set, recomputes every value and writes all views in
 * one pass. Higher bits are marks local to that pass, and only 0x800 is read later.
 */
package com.belrelix.second.phone.secondphone.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belrelix.second.phone.secondphone.R;

public class ViewItemNumberBindingImpl extends ViewItemNumberBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // imageView21 has an id but no binding tag, so it is mapped by id into slot 11. It is
        // passed to the parent but never written here, and its tag is never cleared.
        sViewsWithIds.put(R.id.imageView21, 11);
    }
    // views
    @NonNull
    public final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    public final android.view.View mboundView10;

    public ViewItemNumberBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 12 slots are: 0 for the CardView root, 1 to 10 for the tagged views, and 11 for
        // imageView21. These match the indices the next constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public ViewItemNumberBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            );
        this.button8.setTag(null);
        this.imageView28.setTag(null);
        this.imageView29.setTag(null);
        this.imageView30.setTag(null);
        // The parent has no public field for these two views. mboundView10 is kept because
        // executeBindings passes it to setVisibilityByPhoneStatus.
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.view.View) bindings[10];
        this.mboundView10.setTag(null);
        this.textView26.setTag(null);
        this.textView28.setTag(null);
        this.textView48.setTag(null);
        this.textView62.setTag(null);
        this.textView63.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2, so the first pass fills every view even
        // while mPhone is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is absorbed into this full refresh.
                mDirtyFlags = 0x2L;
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
        // Id 14 matches the id setPhone announces through notifyPropertyChanged. Any other id
        // returns false and the object is ignored.
        if (14 == variableId) {
            setPhone((com.belrelix.second.phone.secondphone.io.db.phone.PhoneDbModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPhone(@Nullable com.belrelix.second.phone.secondphone.io.db.phone.PhoneDbModel Phone) {
        this.mPhone = Phone;
        synchronized(this) {
            // There is no equality check. Changing fields inside the same model object does not
            // update the card until setPhone or invalidateAll is called.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is watched and this always reports no
        // change.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swapping the flags to zero inside one lock means a setPhone during this pass gets
            // its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int phoneValueHasName = 0;
        boolean phoneHasName = false;
        java.lang.String phoneName = null;
        boolean phoneSelected = false;
        java.lang.String messagesValue = null;
        int phoneSmsCount = 0;
        boolean messagesVisibilityValueZero = false;
        java.lang.String missedValue = null;
        java.lang.String phoneFormattedPhoneNumber = null;
        com.belrelix.second.phone.secondphone.io.db.phone.PhoneDbModel phone = mPhone;
        int phoneRecentsCount = 0;
        int phoneSmsCountVisibilityValueZero = 0;
        boolean missedVisibilityValueZero = false;
        int phoneSelectedBooleanVisibleBooleanInvisible = 0;
        int missedVisibilityValueZeroBooleanInvisible = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null phone leaves hasName and selected false, both counts 0 and the number
                // null. The title is then null, the second line and the selection mark are
                // INVISIBLE, and both counts are formatted as 0 with their icons INVISIBLE.
                if (phone != null) {
                    // read phone.hasName()
                    phoneHasName = phone.hasName();
                    // read phone.selected
                    phoneSelected = phone.isSelected();
                    // read phone.smsCount
                    phoneSmsCount = phone.getSmsCount();
                    // read phone.formattedPhoneNumber
                    phoneFormattedPhoneNumber = phone.getFormattedPhoneNumber();
                    // read phone.recentsCount
                    phoneRecentsCount = phone.getRecentsCount();
                }


            if((dirtyFlags & 0x3L) != 0) {
                if(phoneHasName) {
                        dirtyFlags |= 0x20L;
                        // 0x800 is set only when the phone has a name. It tells the block further
                        // down to fetch phone.getName, so the name is read only when it will
                        // actually be shown.
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(phoneSelected) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read phoneHasName ? View.VISIBLE : View.INVISIBLE
                phoneValueHasName = ((phoneHasName) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read phoneSelected ? View.VISIBLE : View.INVISIBLE
                phoneSelectedBooleanVisibleBooleanInvisible = ((phoneSelected) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));


                // read phoneSmsCount == 0
                messagesVisibilityValueZero = (phoneSmsCount) == (0);
                // format the messages count text
                messagesValue = java.lang.String.format(this.textView26.getResources().getString(R.string.my_numbers_messages), java.lang.Integer.valueOf(phoneSmsCount));

            // Example: smsCount 3 formats R.string.my_numbers_messages with 3 and leaves
            // imageView29 VISIBLE. With smsCount 0, textView26 still receives the text formatted
            // with 0, and only the icon becomes INVISIBLE.
            if((dirtyFlags & 0x3L) != 0) {
                if(messagesVisibilityValueZero) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read phoneSmsCount == 0 ? View.INVISIBLE : View.VISIBLE
                phoneSmsCountVisibilityValueZero = ((messagesVisibilityValueZero) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                // read phoneRecentsCount == 0
                missedVisibilityValueZero = (phoneRecentsCount) == (0);
                // format the missed calls count text
                missedValue = java.lang.String.format(this.textView63.getResources().getString(R.string.my_numbers_missed), java.lang.Integer.valueOf(phoneRecentsCount));
            // The missed-call count follows the same rule: recentsCount 0 makes imageView30
            // INVISIBLE, while textView63 still shows my_numbers_missed formatted with 0.
            if((dirtyFlags & 0x3L) != 0) {
                if(missedVisibilityValueZero) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read phoneRecentsCount == 0 ? View.INVISIBLE : View.VISIBLE
                missedVisibilityValueZeroBooleanInvisible = ((missedVisibilityValueZero) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }

        // Runs only when bit 0x800 was set in this pass, which needs a non-null phone with a name.
        // Otherwise phoneName stays null until the next step replaces it.
        if ((dirtyFlags & 0x800L) != 0) {

                if (phone != null) {
                    // read phone.name
                    phoneName = phone.getName();
                }
        }

        // Example: a phone without a name gets its formatted number as the title in textView48.
        // textView62 is then INVISIBLE, so the number is not shown twice.
        if ((dirtyFlags & 0x3L) != 0) {

                // read phone.hasName() ? phone.name : phone.formattedPhoneNumber
                phoneName = ((phoneHasName) ? (phoneName) : (phoneFormattedPhoneNumber));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // button8 gets both its visibility and its text from the whole phone model, including
            // when the phone is null. How each phone state maps to a result is decided in
            // BindingUtils.
            com.belrelix.second.phone.secondphone.util.BindingUtils.setVisibilityByPhoneStatus(this.button8, phone);
            com.belrelix.second.phone.secondphone.util.BindingUtils.setTextForHeaderFragmentButton(this.button8, phone);
            this.imageView28.setVisibility(phoneSelectedBooleanVisibleBooleanInvisible);
            this.imageView29.setVisibility(phoneSmsCountVisibilityValueZero);
            this.imageView30.setVisibility(missedVisibilityValueZeroBooleanInvisible);
            // mboundView10 follows the same status-based visibility rule as button8.
            com.belrelix.second.phone.secondphone.util.BindingUtils.setVisibilityByPhoneStatus(this.mboundView10, phone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView26, messagesValue);
            // textView28 gets both its label and its text colour from the phone. Both calls run on
            // every pass, in this order.
            com.belrelix.second.phone.secondphone.util.BindingUtils.setPhoneLabel(this.textView28, phone);
            com.belrelix.second.phone.secondphone.util.BindingUtils.setPhoneStatusColorText(this.textView28, phone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView48, phoneName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView62, phoneFormattedPhoneNumber);
            // The second line is VISIBLE only when the phone has a name, matching the title choice
            // above.
            this.textView62.setVisibility(phoneValueHasName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView63, missedValue);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
