/*
 * Binds the bottom panel of the third onboarding screen to a SubscriptionInfo object. Its
 * monthly-subscribe text goes onto subscribeButton, its sub-text Spannable goes onto
 * descriptionTextView, and clicks on five views are routed back to it. Setting Si, or a change in
 * either of its ObservableFields, sets a bit in mDirtyFlags and asks for a rebind. executeBindings
 * then takes and clears those bits and refreshes only the views they cover. The click listeners
 * are created once in the constructor, attached on the first pass, and each forwards its numeric
 * id to _internalCallbackOnClick, which calls the matching Si handler.
 */
package com.belrelix.second.phone.secondphone.databinding;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belrelix.second.phone.secondphone.R;

public class ViewOnboardingThirdBottomBindingImpl extends ViewOnboardingThirdBottomBinding implements com.belrelix.second.phone.secondphone.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    public final android.view.View.OnClickListener mCallback74;
    @Nullable
    public final android.view.View.OnClickListener mCallback72;
    @Nullable
    public final android.view.View.OnClickListener mCallback73;
    @Nullable
    public final android.view.View.OnClickListener mCallback70;
    @Nullable
    public final android.view.View.OnClickListener mCallback71;
    /**
     * Bits of pending work as listed in the flag mapping at the end: 0x1 monthly text, 0x2 sub
     * text, 0x4 Si, 0x8 full refresh; starts at -1 and is overwritten by invalidateAll in the
     * constructor.
     */
    public long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.orTetView, 7);
    }
    @SuppressWarnings("unchecked")

    public ViewOnboardingThirdBottomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                        @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ViewOnboardingThirdBottomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 2 is the number of observable fields this binding can watch, matching slots 0 and 1
        // used by updateRegistration; the array indices fix which view fills each slot, e.g. index
        // 7 is the view mapped from orTetView.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.continueButton.setTag(null);
        this.descriptionTextView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.policyTextView.setTag(null);
        this.restoreTextView.setTag(null);
        this.subscribeButton.setTag(null);
        this.touTextView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback74 = new com.belrelix.second.phone.secondphone.generated.callback.OnClickListener(this, 5);
        // The ids given here are the sourceId values switched on in _internalCallbackOnClick: 1
        // continue, 2 subscribe, 3 terms of use, 4 privacy policy, 5 restore.
        mCallback72 = new com.belrelix.second.phone.secondphone.generated.callback.OnClickListener(this, 3);
        mCallback73 = new com.belrelix.second.phone.secondphone.generated.callback.OnClickListener(this, 4);
        mCallback70 = new com.belrelix.second.phone.secondphone.generated.callback.OnClickListener(this, 1);
        mCallback71 = new com.belrelix.second.phone.secondphone.generated.callback.OnClickListener(this, 2);
        // Sets only the 0x8 bit, which lies inside both the 0xd and 0xe masks, so the first
        // executeBindings attaches the listeners and reads both texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 alone already makes every branch of
                // executeBindings run.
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
        // 19 is the variable id for Si; any other id returns false so the caller knows this
        // binding has no such variable.
        if (19 == variableId) {
            setSi((com.belrelix.second.phone.secondphone.util.SubscriptionInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSi(@Nullable com.belrelix.second.phone.secondphone.util.SubscriptionInfo Si) {
        // The object is stored before 0x4 is flagged so the rebind reads it; 0x4 falls in both
        // text masks, so both texts are re-read and both watch slots moved to the new object's
        // fields, while the listeners are not attached again.
        this.mSi = Si;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSiSubscribeMonthlyText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeSiSubTextInfo((androidx.databinding.ObservableField<android.text.Spannable>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSiSubscribeMonthlyText(androidx.databinding.ObservableField<java.lang.String> SiSubscribeMonthlyText, int fieldId) {
        // An ObservableField reports a change of its value with field id 0; only that marks the
        // monthly text dirty (0x1), and the 0xd mask then refreshes subscribeButton.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSiSubTextInfo(androidx.databinding.ObservableField<android.text.Spannable> SiSubTextInfo, int fieldId) {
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
        // Flags are taken and cleared under the lock, so a change arriving during this pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String siSubscribeMonthlyTextGet = null;
        android.text.Spannable siSubTextInfoGet = null;
        com.belrelix.second.phone.secondphone.util.SubscriptionInfo Si = mSi;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1|0x4|0x8: the monthly text is re-read when its field changed, Si was
            // replaced or all was invalidated. Example: setSi gives 0x4, and 0x4 & 0xd = 0x4, so
            // this branch runs.
            if ((dirtyFlags & 0xdL) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> SiSubscribeMonthlyText = Si != null ? Si.getSubscribeMonthlyText() : null;
                    // Points watch slot 0 at the current field, or drops it when Si or the field
                    // is null, so a replaced object's field no longer marks this binding dirty.
                    updateRegistration(0, SiSubscribeMonthlyText);
                    if (SiSubscribeMonthlyText != null) {
                        siSubscribeMonthlyTextGet = SiSubscribeMonthlyText.get();
                    }
            }
            // 0xe is 0x2|0x4|0x8, the same rule for the sub-text field in slot 1; a change to only
            // the monthly field gives 0x1 & 0xe = 0, so this is skipped.
            if ((dirtyFlags & 0xeL) != 0) {
                    androidx.databinding.ObservableField<android.text.Spannable> SiSubTextInfo = Si != null ? Si.getSubTextInfo() : null;
                    updateRegistration(1, SiSubTextInfo);
                    if (SiSubTextInfo != null) {
                        siSubTextInfoGet = SiSubTextInfo.get();
                    }
            }
        }
        // Only invalidateAll sets 0x8, so listeners are attached on the first pass and not after
        // setSi; they keep working because each reads mSi at click time.
        if ((dirtyFlags & 0x8L) != 0) {
            this.continueButton.setOnClickListener(mCallback70);
            this.policyTextView.setOnClickListener(mCallback73);
            this.restoreTextView.setOnClickListener(mCallback74);
            this.subscribeButton.setOnClickListener(mCallback71);
            this.touTextView.setOnClickListener(mCallback72);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionTextView, siSubTextInfoGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subscribeButton, siSubscribeMonthlyTextGet);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // Si != null
        boolean siNotNull = false;
        // Si
        com.belrelix.second.phone.secondphone.util.SubscriptionInfo Si = mSi;


        // sourceId is the id given to each listener in the constructor; when Si is null at click
        // time the click does nothing.
        switch(sourceId) {
            case 1: {
                // Si != null
                siNotNull = (Si) != (null);
                if (siNotNull) {
                    // Si.onContinueClick()
                    Si.onContinueClick();
                }
                break;
            }
            case 2: {
                // Si != null
                siNotNull = (Si) != (null);
                if (siNotNull) {
                    // Si.onSubscribeClick()
                    Si.onSubscribeClick();
                }
                break;
            }
            case 3: {
                // Si != null
                siNotNull = (Si) != (null);
                if (siNotNull) {
                    // Si.onToUClick()
                    Si.onToUClick();
                }
                break;
            }
            case 4: {
                // Si != null
                siNotNull = (Si) != (null);
                if (siNotNull) {
                    // Si.onPrivacyPolicyClick()
                    Si.onPrivacyPolicyClick();
                }
                break;
            }
            case 5: {
                // Si != null
                siNotNull = (Si) != (null);
                if (siNotNull) {
                    // Si.onRestoreClick()
                    Si.onRestoreClick();
                }
                break;
            }
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): Si.subscribeMonthlyText
        flag 1 (0x2L): Si.subTextInfo
        flag 2 (0x4L): Si
        flag 3 (0x8L): null
    flag mapping end*/
}
