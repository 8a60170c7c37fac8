/*
 * Fills the incoming, outgoing, SMS and MMS tariff rows from four ObservableField<String> values
 * of TariffViewModel. Each value is written into its row's value view and passed to
 * BindingUtils.setTextColorForTariff for the title, description and value views of that row.
 * Changes arrive in two ways: setViewModel marks bit 0x10, and a listener registered on each field
 * calls onFieldChange, which marks that row's bit. executeBindings then reads and clears the bits
 * and reruns only the rows whose mask matches, registering again on each field it rereads. Every
 * change to the bits happens while holding the binding's own lock.
 */
package com.belrelix.second.phone.secondphone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belrelix.second.phone.secondphone.R;
import com.belrelix.second.phone.secondphone.tariff.TariffViewModel;

public class FragmentTariffBindingImpl extends FragmentTariffBinding  {

    /**
     * No layouts are included, so mapBindings receives a null include table.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tariff_info_title_background_incoming, 13);
        sViewsWithIds.put(R.id.tariff_info_background_incoming, 14);
        sViewsWithIds.put(R.id.tariff_info_divider_incoming, 15);
        sViewsWithIds.put(R.id.tariff_info_title_background_mms, 16);
        sViewsWithIds.put(R.id.tariff_info_background_mms, 17);
        sViewsWithIds.put(R.id.tariff_info_divider_mms, 18);
        sViewsWithIds.put(R.id.tariff_info_title_background_sms, 19);
        sViewsWithIds.put(R.id.tariff_info_background_sms, 20);
        sViewsWithIds.put(R.id.tariff_info_divider_sms, 21);
        sViewsWithIds.put(R.id.description, 22);
        sViewsWithIds.put(R.id.from, 23);
        sViewsWithIds.put(R.id.guideline6, 24);
        sViewsWithIds.put(R.id.guideline10, 25);
        sViewsWithIds.put(R.id.to, 26);
        sViewsWithIds.put(R.id.spinner_from, 27);
        sViewsWithIds.put(R.id.title, 28);
        sViewsWithIds.put(R.id.spinner_to, 29);
        sViewsWithIds.put(R.id.tariff_info_title_background, 30);
        sViewsWithIds.put(R.id.tariff_info_background, 31);
        sViewsWithIds.put(R.id.tariff_info_divider, 32);
        sViewsWithIds.put(R.id.guideline11, 33);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentTariffBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 34 is the size of the bindings array, one entry for each index 0 to 33 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    /**
     * Each bindings index must line up with the parameter order of FragmentTariffBinding's
     * constructor; for example, slot 1 is tariffIncomingValue and slot 22 is description. The 4
     * passed to super reserves observable slots 0 to 3, which updateRegistration and onFieldChange
     * use.
     */
    public FragmentTariffBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (androidx.constraintlayout.widget.Guideline) bindings[25]
            , (androidx.constraintlayout.widget.Guideline) bindings[33]
            , (androidx.constraintlayout.widget.Guideline) bindings[24]
            , (android.widget.Spinner) bindings[27]
            , (android.widget.Spinner) bindings[29]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[26]
            );
        // Index 0 is the root ConstraintLayout. Once mapping is done, the tags of the root and of
        // the twelve row text views are cleared.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tariffIncomingDescription.setTag(null);
        this.tariffIncomingTitle.setTag(null);
        this.tariffIncomingValue.setTag(null);
        this.tariffMmsDescription.setTag(null);
        this.tariffMmsTitle.setTag(null);
        this.tariffMmsValue.setTag(null);
        this.tariffOutgoingDescription.setTag(null);
        this.tariffOutgoingTitle.setTag(null);
        this.tariffOutgoingValue.setTag(null);
        this.tariffSmsDescription.setTag(null);
        this.tariffSmsTitle.setTag(null);
        this.tariffSmsValue.setTag(null);
        // setRootTag ties the root view to this binding, and invalidateAll then queues the first
        // full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone is enough for a full refresh because every row mask in
                // executeBindings (0x31, 0x32, 0x34, 0x38) includes it. It replaces any pending
                // bits rather than adding to them.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including one set by a field listener, means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 21 is the only variable this binding accepts, and it is the same id setViewModel
        // passes to notifyPropertyChanged. Any other id returns false and changes nothing.
        if (21 == variableId) {
            setViewModel((TariffViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable TariffViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in all four row masks, so a new model, or null, makes every row be read
            // again.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(21);
        // This only schedules the work; the views change when executeBindings runs.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration: 0 is MMS, 1 SMS, 2 incoming
        // and 3 outgoing. An unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMmsValue((ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSmsValue((ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelIncomingValue((ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelOutgoingValue((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMmsValue(ObservableField<java.lang.String> ViewModelMmsValue, int fieldId) {
        // fieldId 0 is the whole-object change an ObservableField reports from set. Other ids
        // return false and trigger no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSmsValue(ObservableField<java.lang.String> ViewModelSmsValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIncomingValue(ObservableField<java.lang.String> ViewModelIncomingValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOutgoingValue(ObservableField<java.lang.String> ViewModelOutgoingValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a change that arrives while views are
        // being written sets new bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelOutgoingValueGet = null;
        ObservableField<java.lang.String> viewModelSmsValue = null;
        java.lang.String viewModelMmsValueGet = null;
        java.lang.String viewModelSmsValueGet = null;
        ObservableField<java.lang.String> viewModelMmsValue = null;
        // The model is read once into a local, so all four rows use the same instance during this
        // pass.
        com.belrelix.second.phone.secondphone.tariff.TariffViewModel viewModel = mViewModel;
        java.lang.String viewModelIncomingValueGet = null;
        ObservableField<java.lang.String> viewModelOutgoingValue = null;
        ObservableField<java.lang.String> viewModelIncomingValue = null;

        // 0x3f covers all six bits, so this block is skipped only when nothing is pending.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Worked example: an MMS change sets 0x1, and 0x1 & 0x31 is nonzero, so only this
            // block and the matching MMS update below run. The masks 0x32, 0x34 and 0x38 all give
            // zero.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mmsValue
                        viewModelMmsValue = viewModel.getMmsValue();
                    }
                    // This runs even when the model is null, and then passes null, so slot 0 stops
                    // following the previous model's field. With a model, the slot follows the
                    // current field and routes its changes to onFieldChange case 0.
                    updateRegistration(0, viewModelMmsValue);


                    // With a null model or a null field, the value stays null, and null is what
                    // the MMS views receive.
                    if (viewModelMmsValue != null) {
                        // read viewModel.mmsValue.get()
                        viewModelMmsValueGet = viewModelMmsValue.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.smsValue
                        viewModelSmsValue = viewModel.getSmsValue();
                    }
                    // Same slot handling as for MMS, using slot 1, which onFieldChange routes to
                    // the SMS handler.
                    updateRegistration(1, viewModelSmsValue);


                    if (viewModelSmsValue != null) {
                        // read viewModel.smsValue.get()
                        viewModelSmsValueGet = viewModelSmsValue.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.incomingValue
                        viewModelIncomingValue = viewModel.getIncomingValue();
                    }
                    // Slot 2 follows the incoming field and matches onFieldChange case 2.
                    updateRegistration(2, viewModelIncomingValue);


                    if (viewModelIncomingValue != null) {
                        // read viewModel.incomingValue.get()
                        viewModelIncomingValueGet = viewModelIncomingValue.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.outgoingValue
                        viewModelOutgoingValue = viewModel.getOutgoingValue();
                    }
                    // Slot 3 follows the outgoing field and matches onFieldChange case 3.
                    updateRegistration(3, viewModelOutgoingValue);


                    if (viewModelOutgoingValue != null) {
                        // read viewModel.outgoingValue.get()
                        viewModelOutgoingValueGet = viewModelOutgoingValue.get();
                    }
            }
        }
        // Each update uses the same mask as its read block above. A row's views are therefore
        // written only in a pass where its value was just read, never with the null default left
        // by a skipped read.
        if ((dirtyFlags & 0x34L) != 0) {

            com.belrelix.second.phone.secondphone.util.BindingUtils.setTextColorForTariff(this.tariffIncomingDescription, viewModelIncomingValueGet);
            com.belrelix.second.phone.secondphone.util.BindingUtils.setTextColorForTariff(this.tariffIncomingTitle, viewModelIncomingValueGet);
            // The value view gets both the text and the color, while the title and description
            // only get the color worked out from the same string.
            TextViewBindingAdapter.setText(this.tariffIncomingValue, viewModelIncomingValueGet);
            com.belrelix.second.phone.secondphone.util.BindingUtils.setTextColorForTariff(this.tariffIncomingValue, viewModelIncomingValueGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            com.belrelix.second.phone.secondphone.util.BindingUtils.setTextColorForTariff(this.tariffMmsDescription, viewModelMmsValueGet);
            com.belrelix.second.phone.secondphone.util.BindingUtils.setTextColorForTariff(this.tariffMmsTitle, viewModelMmsValueGet);
            TextViewBindingAdapter.setText(this.tariffMmsValue, viewModelMmsValueGet);
            com.belrelix.second.phone.secondphone.util.BindingUtils.setTextColorForTariff(this.tariffMmsValue, viewModelMmsValueGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            com.belrelix.second.phone.secondphone.util.BindingUtils.setTextColorForTariff(this.tariffOutgoingDescription, viewModelOutgoingValueGet);
            com.belrelix.second.phone.secondphone.util.BindingUtils.setTextColorForTariff(this.tariffOutgoingTitle, viewModelOutgoingValueGet);
            TextViewBindingAdapter.setText(this.tariffOutgoingValue, viewModelOutgoingValueGet);
            com.belrelix.second.phone.secondphone.util.BindingUtils.setTextColorForTariff(this.tariffOutgoingValue, viewModelOutgoingValueGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            com.belrelix.second.phone.secondphone.util.BindingUtils.setTextColorForTariff(this.tariffSmsDescription, viewModelSmsValueGet);
            com.belrelix.second.phone.secondphone.util.BindingUtils.setTextColorForTariff(this.tariffSmsTitle, viewModelSmsValueGet);
            TextViewBindingAdapter.setText(this.tariffSmsValue, viewModelSmsValueGet);
            com.belrelix.second.phone.secondphone.util.BindingUtils.setTextColorForTariff(this.tariffSmsValue, viewModelSmsValueGet);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mmsValue
        flag 1 (0x2L): viewModel.smsValue
        flag 2 (0x4L): viewModel.incomingValue
        flag 3 (0x8L): viewModel.outgoingValue
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
