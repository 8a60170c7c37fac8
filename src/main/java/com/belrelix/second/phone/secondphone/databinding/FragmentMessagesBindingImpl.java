/*
 * Binds the messages screen's views to a MessageGroupViewModel held in mVm. It keeps them in step
 * with five observable values on that model and routes two button clicks back to it. Observable
 * changes and setVm set bits in mDirtyFlags under a lock and ask for a rebind. executeBindings
 * then takes and clears those bits, re-reads only the values whose bits are set, and re-registers
 * for changes on each. It then pushes text, visibility, the message list and click listeners into
 * the views. Clicks reach _internalCallbackOnClick through two listener objects, each carrying a
 * source id.
 */
package com.belrelix.second.phone.secondphone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrelix.second.phone.R;

public class FragmentMessagesBindingImpl extends FragmentMessagesBinding implements com.belrelix.second.phone.secondphone.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so null is passed on to mapBindings.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array. Only the bottom balance view is looked up by
     * id here; slots 0 to 5 are filled from the binding tags the layout carries.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 6 is later cast to BottomBalanceView and handed to the superclass.
        sViewsWithIds.put(R.id.bottom_view, 6);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Shows the message text, and is shown or hidden by vm.isVisibleMessage.
     */
    @NonNull
    public final android.widget.TextView mboundView2;
    /**
     * Visible only when vm.isNotCorrectDate is true; its clicks go to onClickSettingsDate.
     */
    @NonNull
    public final android.widget.Button mboundView3;
    /**
     * Visible exactly when mboundView3 is not; its clicks go to onClickCreateMessage.
     */
    @NonNull
    public final com.google.android.material.floatingactionbutton.FloatingActionButton mboundView5;
    // listeners
    public final android.view.View.OnClickListener mCallback27;
    /**
     * Each callback carries a source id, 1 for this one and 2 for mCallback27, which
     * _internalCallbackOnClick switches on.
     */
    public final android.view.View.OnClickListener mCallback26;

    /**
     * Collects the layout's views into seven slots, 0 to 6, and delegates to the constructor
     * below.
     */
    public FragmentMessagesBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public FragmentMessagesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five is the number of observable fields this binding watches, matching local field ids 0
        // to 4 in onFieldChange. Slots 6, 4 and 1 become the superclass's bottom view, progress
        // bar and RecyclerView.
        super(bindingComponent, root, 5
            , (com.belrelix.second.phone.secondphone.base.bottombalance.BottomBalanceView) bindings[6]
            , (android.widget.ProgressBar) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        // Clearing each view's tag after mapping removes the binding tag the lookup relied on.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[5];
        this.mboundView5.setTag(null);
        this.progressBar7.setTag(null);
        this.rv.setTag(null);
        // Stores this binding on the root view so the static bind helpers can find it again.
        setRootTag(root);
        // listeners
        mCallback27 = new com.belrelix.second.phone.secondphone.generated.callback.OnClickListener(this, 2);
        mCallback26 = new com.belrelix.second.phone.secondphone.generated.callback.OnClickListener(this, 1);
        // Runs after both callbacks exist, because the first pass attaches them to the buttons.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets the flags to flag 6 alone. Every condition in executeBindings includes
                // 0x40 in its mask, so this one bit refreshes every view and attaches the
                // listeners.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while some change has been recorded but not yet applied by executeBindings.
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
        if (22 == variableId) {
            setVm((com.belrelix.second.phone.secondphone.messages.group.MessageGroupViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.belrelix.second.phone.secondphone.messages.group.MessageGroupViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Flag 5 marks the whole view model as changed. Every read mask (0x61, 0x62, 0x64,
            // 0x68, 0x70) includes it, so all five values are fetched again from the new vm.
            mDirtyFlags |= 0x20L;
        }
        // Tells observers of this binding's own properties that the vm variable changed.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmIsNotCorrectDate((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVmIsLoadingMessage((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeVmMessageField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmIsVisibleMessage((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeVmMessageGroupListField((androidx.lifecycle.LiveData<java.util.List<com.belrelix.second.phone.secondphone.messages.Message>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmIsNotCorrectDate(androidx.databinding.ObservableBoolean VmIsNotCorrectDate, int fieldId) {
        // Each onChange helper sets its own dirty bit only for fieldId 0, meaning the value as a
        // whole changed; other field ids are ignored and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsLoadingMessage(androidx.databinding.ObservableBoolean VmIsLoadingMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMessageField(androidx.databinding.ObservableField<java.lang.String> VmMessageField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsVisibleMessage(androidx.databinding.ObservableBoolean VmIsVisibleMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMessageGroupListField(androidx.lifecycle.LiveData<java.util.List<com.belrelix.second.phone.secondphone.messages.Message>> VmMessageGroupListField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags together under the lock means a change that arrives while
        // the views are being updated sets fresh bits and causes another pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmMessageFieldGet = null;
        int vmIsNotCorrectDateViewVISIBLEViewGONE = 0;
        boolean vmIsNotCorrectDateGet = false;
        boolean vmIsLoadingMessageGet = false;
        boolean vmIsVisibleMessageGet = false;
        // Reading mVm once keeps one view model for the whole pass, even if setVm runs meanwhile.
        com.belrelix.second.phone.secondphone.messages.group.MessageGroupViewModel vm = mVm;
        java.util.List<com.belrelix.second.phone.secondphone.messages.Message> vmMessageGroupListFieldGet = null;
        int vmIsLoadingMessageViewVISIBLEViewGONE = 0;
        int vmIsNotCorrectDateViewGONEViewVISIBLE = 0;
        int vmIsVisibleMessageViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> vmMessageField = null;
        androidx.lifecycle.LiveData<java.util.List<com.belrelix.second.phone.secondphone.messages.Message>> vmMessageGroupListField = null;
        androidx.databinding.ObservableBoolean vmIsVisibleMessage = null;
        androidx.databinding.ObservableBoolean vmIsLoadingMessage = null;
        androidx.databinding.ObservableBoolean vmIsNotCorrectDate = null;

        // When none of flags 0 to 6 is set, every read below is skipped and all the view-update
        // checks further down fail too.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Each block re-reads one value when its own bit, the vm bit 0x20 or the full-refresh
            // bit 0x40 is set. For example, dirtyFlags 0x1 (only isNotCorrectDate changed) enters
            // this block and skips the other four.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (vm != null) {
                        // read vm.isNotCorrectDate
                        vmIsNotCorrectDate = vm.isNotCorrectDate();
                    }
                    // Re-registering moves the listener for slot 0 onto the current observable, or
                    // drops it when there is no vm or no observable.
                    updateRegistration(0, vmIsNotCorrectDate);


                    if (vmIsNotCorrectDate != null) {
                        // read vm.isNotCorrectDate.get()
                        vmIsNotCorrectDateGet = vmIsNotCorrectDate.get();
                    }
                if((dirtyFlags & 0x61L) != 0) {
                    if(vmIsNotCorrectDateGet) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x2000L;
                    }
                }
                    // A null vm or null observable leaves the boolean false, so the Button is GONE
                    // and the floating button VISIBLE.
                    vmIsNotCorrectDateViewVISIBLEViewGONE = ((vmIsNotCorrectDateGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    vmIsNotCorrectDateViewGONEViewVISIBLE = ((vmIsNotCorrectDateGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Drives the progress bar, which is visible only while the loading flag is true.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (vm != null) {
                        // read vm.isLoadingMessage
                        vmIsLoadingMessage = vm.isLoadingMessage();
                    }
                    updateRegistration(1, vmIsLoadingMessage);


                    if (vmIsLoadingMessage != null) {
                        // read vm.isLoadingMessage.get()
                        vmIsLoadingMessageGet = vmIsLoadingMessage.get();
                    }
                if((dirtyFlags & 0x62L) != 0) {
                    if(vmIsLoadingMessageGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                    vmIsLoadingMessageViewVISIBLEViewGONE = ((vmIsLoadingMessageGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Text for mboundView2, which stays null when the vm or the field is null.
            if ((dirtyFlags & 0x64L) != 0) {


                    if (vm != null) {
                        // read vm.messageField
                        vmMessageField = vm.getMessageField();
                    }
                    updateRegistration(2, vmMessageField);


                    if (vmMessageField != null) {
                        // read vm.messageField.get()
                        vmMessageFieldGet = vmMessageField.get();
                    }
            }
            // Visibility of the message text, GONE unless the flag is true.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (vm != null) {
                        // read vm.isVisibleMessage
                        vmIsVisibleMessage = vm.isVisibleMessage();
                    }
                    updateRegistration(3, vmIsVisibleMessage);


                    if (vmIsVisibleMessage != null) {
                        // read vm.isVisibleMessage.get()
                        vmIsVisibleMessageGet = vmIsVisibleMessage.get();
                    }
                if((dirtyFlags & 0x68L) != 0) {
                    if(vmIsVisibleMessageGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                    vmIsVisibleMessageViewVISIBLEViewGONE = ((vmIsVisibleMessageGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (vm != null) {
                        // read vm.messageGroupListField
                        vmMessageGroupListField = vm.getMessageGroupListField();
                    }
                    // LiveData gets its own kind of registration, which observes through the
                    // binding's lifecycle owner. The list is read with getValue and may be null.
                    updateLiveDataRegistration(4, vmMessageGroupListField);


                    if (vmMessageGroupListField != null) {
                        // read vm.messageGroupListField.getValue()
                        vmMessageGroupListFieldGet = vmMessageGroupListField.getValue();
                    }
            }
        }
        // The view-update masks mirror the read masks, so a view is touched only when a value it
        // depends on was re-read in this pass.
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmMessageFieldGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.mboundView2.setVisibility(vmIsVisibleMessageViewVISIBLEViewGONE);
        }
        // Listeners are attached only on a full refresh (flag 6), which the constructor triggers.
        // A later vm change needs no new listener, because the callbacks read mVm at click time.
        if ((dirtyFlags & 0x40L) != 0) {

            this.mboundView3.setOnClickListener(mCallback26);
            this.mboundView5.setOnClickListener(mCallback27);
        }
        // Both visibilities come from the same boolean, so exactly one of the settings Button and
        // the create button is shown.
        if ((dirtyFlags & 0x61L) != 0) {

            this.mboundView3.setVisibility(vmIsNotCorrectDateViewVISIBLEViewGONE);
            this.mboundView5.setVisibility(vmIsNotCorrectDateViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            this.progressBar7.setVisibility(vmIsLoadingMessageViewVISIBLEViewGONE);
        }
        // Hands the list, possibly null, to BindingUtils.setMessages for the RecyclerView.
        if ((dirtyFlags & 0x70L) != 0) {

            com.belrelix.second.phone.secondphone.util.BindingUtils.setMessages(this.rv, vmMessageGroupListFieldGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // mVm is read when the click happens, so a click after setVm reaches the current model;
        // with no vm the click does nothing.
        com.belrelix.second.phone.secondphone.messages.group.MessageGroupViewModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        // Source 1 is the Button mboundView3 (mCallback26); source 2 is the floating button
        // mboundView5 (mCallback27).
        switch(sourceId) {
            case 1: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    // vm.onClickSettingsDate()
                    vm.onClickSettingsDate();
                }
                break;
            }
            case 2: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    // vm.onClickCreateMessage()
                    vm.onClickCreateMessage();
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.isNotCorrectDate
        flag 1 (0x2L): vm.isLoadingMessage
        flag 2 (0x4L): vm.messageField
        flag 3 (0x8L): vm.isVisibleMessage
        flag 4 (0x10L): vm.messageGroupListField
        flag 5 (0x20L): vm
        flag 6 (0x40L): null
        flag 7 (0x80L): vm.isLoadingMessage.get()? View.VISIBLE: View.GONE
        flag 8 (0x100L): vm.isLoadingMessage.get()? View.VISIBLE: View.GONE
        flag 9 (0x200L): vm.isNotCorrectDate.get()? View.VISIBLE: View.GONE
        flag 10 (0x400L): vm.isNotCorrectDate.get()? View.VISIBLE: View.GONE
        flag 11 (0x800L): vm.isVisibleMessage.get()? View.VISIBLE: View.GONE
        flag 12 (0x1000L): vm.isVisibleMessage.get()? View.VISIBLE: View.GONE
        flag 13 (0x2000L): vm.isNotCorrectDate.get()? View.GONE: View.VISIBLE
        flag 14 (0x4000L): vm.isNotCorrectDate.get()? View.GONE: View.VISIBLE
    flag mapping end*/
}
