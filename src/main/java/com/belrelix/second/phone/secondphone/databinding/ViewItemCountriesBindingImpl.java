/*
 * Turns a CountryDomainModel into the country row: a flag image, a name, and three labels that are
 * visible or invisible depending on whether voice, messages and MMS are allowed. setCountry stores
 * the model, ORs bit 0x1 into mDirtyFlags and requests a rebind. invalidateAll sets the flags to
 * 0x2 instead. executeBindings later takes and clears the flags under the lock and, if either bit
 * was set, reads the model and writes every view in one pass. Changes inside the model are not
 * observed, so the row refreshes only after setCountry or invalidateAll is called again.
 */
package com.belrelix.second.phone.secondphone.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ViewItemCountriesBindingImpl extends ViewItemCountriesBinding  {

    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every bound view is located through its layout tag, so no view has to be found
     * by id alone.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public ViewItemCountriesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into an array of 6 slots. Slot 0 is the ConstraintLayout
        // root, slots 1 to 4 are textView10 to textView13, and slot 5 is the ImageView, matching
        // the indices the next constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ViewItemCountriesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Clearing the tags used to locate the views leaves them free for other uses. setRootTag
        // then lets a later bind call on the same root find this binding.
        this.imageView3.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView10.setTag(null);
        this.textView11.setTag(null);
        this.textView12.setTag(null);
        this.textView13.setTag(null);
        setRootTag(root);
        // Field initializers have already set mDirtyFlags to all ones. invalidateAll narrows it to
        // 0x2, so the first pass still writes every view even before any country is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 from setCountry is absorbed into this
                // full refresh.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after each
            // setCountry or invalidateAll until the next pass runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 7 is the same id setCountry announces through notifyPropertyChanged. Any other id
        // returns false and the object is ignored. A value that is not a CountryDomainModel fails
        // the cast for id 7.
        if (7 == variableId) {
            setCountry((com.belrelix.second.phone.secondphone.newdata.domain.CountryDomainModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCountry(@Nullable com.belrelix.second.phone.secondphone.newdata.domain.CountryDomainModel Country) {
        this.mCountry = Country;
        synchronized(this) {
            // There is no equality check, so setting the same model again still marks the binding
            // dirty and schedules another pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is registered and field changes never
        // cause a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags inside one lock means a setCountry that arrives during
            // this pass sets a fresh bit and gets a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String countryName = null;
        boolean countryMessagesAllowed = false;
        boolean countryVoiceAllowed = false;
        java.lang.Integer countryCountryFlagResId = null;
        boolean countryMmsAllowed = false;
        int countryMessagesVisibility = 0;
        com.belrelix.second.phone.secondphone.newdata.domain.CountryDomainModel country = mCountry;
        int countryMmsVisibility = 0;
        int countryVoiceVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null country leaves the name and flag id null and all three booleans false.
                // Every permission label then ends INVISIBLE, not GONE, so it keeps its space in
                // the layout.
                if (country != null) {
                    // read country.name
                    countryName = country.getName();
                    // read country.messagesAllowed
                    countryMessagesAllowed = country.getMessagesAllowed();
                    // read country.voiceAllowed
                    countryVoiceAllowed = country.getVoiceAllowed();
                    // read country.countryFlagResId
                    countryCountryFlagResId = country.getCountryFlagResId();
                    // read country.mmsAllowed
                    countryMmsAllowed = country.getMmsAllowed();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(countryMessagesAllowed) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(countryVoiceAllowed) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(countryMmsAllowed) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read countryMessagesAllowed ? View.VISIBLE : View.INVISIBLE
                countryMessagesVisibility = ((countryMessagesAllowed) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read countryVoiceAllowed ? View.VISIBLE : View.INVISIBLE
                countryVoiceVisibility = ((countryVoiceAllowed) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read countryMmsAllowed ? View.VISIBLE : View.INVISIBLE
                countryMmsVisibility = ((countryMmsAllowed) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // Example: messages allowed, voice not allowed and MMS allowed leaves textView12 VISIBLE,
        // textView11 INVISIBLE and textView13 VISIBLE. Note that textView11 follows voice and
        // textView12 follows messages.
        if ((dirtyFlags & 0x3L) != 0) {

            // The flag resource id is passed as an Integer that may be null. How a null flag is
            // shown depends on BindingUtils.setCountryFlag.
            com.belrelix.second.phone.secondphone.util.BindingUtils.setCountryFlag(this.imageView3, countryCountryFlagResId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView10, countryName);
            this.textView11.setVisibility(countryVoiceVisibility);
            this.textView12.setVisibility(countryMessagesVisibility);
            this.textView13.setVisibility(countryMmsVisibility);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
