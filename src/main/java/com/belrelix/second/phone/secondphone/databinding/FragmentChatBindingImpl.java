/*
 * Keeps the chat screen in step with a ChatViewModel in both directions. setVm and changes to six
 * registered observables set bits in mDirtyFlags and schedule a pass. executeBindings snapshots
 * and clears those bits and re-reads only the model values whose bits are set. It then moves the
 * observable registrations onto what it read and writes text, visibility and the message list to
 * the views. Text typed into the two EditTexts flows back into the model's string fields through
 * inverse listeners. Three buttons route their clicks to model actions through
 * _internalCallbackOnClick.
 */
package com.belrelix.second.phone.secondphone.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.belrelix.second.phone.R;
import com.belrelix.second.phone.secondphone.generated.callback.OnClickListener;
import com.belrelix.second.phone.secondphone.messages.Message;
import com.belrelix.second.phone.secondphone.messages.chat.ChatViewModel;
import com.belrelix.second.phone.secondphone.util.BindingUtils;

import java.util.List;

public class FragmentChatBindingImpl extends FragmentChatBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only ll_msg is found by id and lands in slot 10. The other bound views are located
        // through the binding tags the layout gives them, and the constructor then clears those
        // tags.
        sViewsWithIds.put(R.id.ll_msg, 10);
    }
    // views
    @NonNull
    public final View mboundView4;
    // Inverse Binding Event Handlers
    public InverseBindingListener edtMsgandroidTextAttrChanged = new InverseBindingListener() {
        // Two-way path for the message box: it reads the EditText's current text and writes it
        // into vm.messageField. When vm or the field is null, the typed text is dropped. A
        // successful write makes that observable fire, which sets bit 0x4, and the next pass sets
        // edtMsg back to the same value.
        @Override
        public void onChange() {
            // Inverse of vm.messageField.get()
            //         is vm.messageField.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(edtMsg);
            // localize variables for thread safety
            // vm.messageField;
            ObservableField<String> vmMessageField = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            ChatViewModel vm = mVm;
            // vm.messageField != null
            boolean vmMessageFieldJavaLangObjectNotNull = false;

            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {

                vmMessageField = vm.getMessageField();

                vmMessageFieldJavaLangObjectNotNull = (vmMessageField) != (null);
                if (vmMessageFieldJavaLangObjectNotNull) {

                    vmMessageField.set(callbackArg_0);
                }
            }
        }
    };
    public InverseBindingListener edtNumberToandroidTextAttrChanged = new InverseBindingListener() {
        // Same path as the message box, but for the recipient number. Text goes into
        // vm.numberToField, whose change raises bit 0x2 and rebinds edtNumberTo.
        @Override
        public void onChange() {
            // Inverse of vm.numberToField.get()
            //         is vm.numberToField.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(edtNumberTo);
            // localize variables for thread safety
            // vm.numberToField != null
            boolean vmNumberToFieldJavaLangObjectNotNull = false;
            // vm.numberToField;
            ObservableField<String> vmNumberToField = null;
            // vm
            ChatViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;

            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {

                vmNumberToField = vm.getNumberToField();

                vmNumberToFieldJavaLangObjectNotNull = (vmNumberToField) != (null);
                if (vmNumberToFieldJavaLangObjectNotNull) {

                    vmNumberToField.set(callbackArg_0);
                }
            }
        }
    };
    // Callbacks
    public final View.OnClickListener mCallback4;
    /**
     * The three click callbacks share this binding as their listener and differ only by the source
     * id given in the constructor.
     */
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback3;
    // dirty flag
    public long mDirtyFlags = -1L;
    /**
     * The 11 slots hold the bound views at indexes 0 to 9 and ll_msg at index 10. The casts in the
     * next constructor depend on this exact order; for example, slot 4 is the plain View whose
     * visibility follows isFirstMessageField.
     */
    public FragmentChatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public FragmentChatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six observable slots, 0 to 5, are reserved. They match the cases of onFieldChange and
        // the slot numbers passed to the registration calls in executeBindings.
        super(bindingComponent, root, 6
            , (ImageButton) bindings[6]
            , (ImageButton) bindings[3]
            , (EditText) bindings[7]
            , (EditText) bindings[2]
            , (LinearLayout) bindings[0]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[1]
            , (RecyclerView) bindings[5]
            , (ImageButton) bindings[8]
            , (ProgressBar) bindings[9]
            );
        this.attachBtn.setTag(null);
        this.chooseContact.setTag(null);
        this.edtMsg.setTag(null);
        this.edtNumberTo.setTag(null);
        this.llBase.setTag(null);
        this.llRecipient.setTag(null);
        this.mboundView4 = (View) bindings[4];
        this.mboundView4.setTag(null);
        this.rv.setTag(null);
        this.sendBtn.setTag(null);
        this.sendMessagePb.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new OnClickListener(this, 3);
        // The ids map to actions in _internalCallbackOnClick: 1 chooses a contact, 2 attaches a
        // file and 3 (mCallback4) sends. executeBindings gives mCallback2 to chooseContact,
        // mCallback3 to attachBtn and mCallback4 to sendBtn.
        mCallback2 = new OnClickListener(this, 1);
        mCallback3 = new OnClickListener(this, 2);
        // This raises only bit 0x80, but every expression mask in executeBindings includes 0x80.
        // So the first pass reads all model values and also attaches the click listeners and text
        // watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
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
        // 22 is the same id that setVm passes to notifyPropertyChanged; any other id is rejected
        // with false.
        if (22 == variableId) {
            setVm((ChatViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable ChatViewModel Vm) {
        // The model is stored before the flag is raised, so the pass scheduled below reads the new
        // model.
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x40 is part of every expression mask from 0xc1 to 0xe0. A new model, or null,
            // therefore makes the next pass re-read all six observables and move registrations off
            // the old model's fields. It does not include 0x80, so listeners are not attached
            // again.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given when the observable was registered. Each case sets
        // bit 1 << slot; for example, slot 3 (isMessageSending) sets 0x8.
        switch (localFieldId) {
            case 0 :
                // Slots 0 and 5 both hold what vm.isFirstMessageField() returns. Slot 0's bit
                // drives mboundView4, and slot 5's bit drives llRecipient.
                return onChangeVmIsFirstMessageField((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVmNumberToField((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeVmMessageField((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeVmIsMessageSending((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeVmMessageListField((MutableLiveData<List<Message>>) object, fieldId);
            case 5 :
                return onChangeVmIsFirstMessageField1((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmIsFirstMessageField(ObservableBoolean VmIsFirstMessageField, int fieldId) {
        // Only fieldId 0 marks the slot dirty and returns true; any other field id returns false
        // and leaves the flags unchanged. All six handlers below follow this rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmNumberToField(ObservableField<String> VmNumberToField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMessageField(ObservableField<String> VmMessageField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsMessageSending(ObservableBoolean VmIsMessageSending, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMessageListField(MutableLiveData<List<Message>> VmMessageListField, int fieldId) {
        // The message list follows the same rule: a change sets 0x10, which makes the next pass
        // re-read the LiveData value and pass it to the RecyclerView.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsFirstMessageField1(ObservableBoolean VmIsFirstMessageField1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Snapshot-and-clear under the lock. A change that arrives while the views are being
        // written sets its bit in mDirtyFlags for the next pass, instead of being wiped by this
        // one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local keeps its default (null, false or 0) when the model is null. With vm null,
        // both isFirstMessageField reads are false, so mboundView4 and llRecipient become GONE,
        // the send button VISIBLE and the progress bar INVISIBLE.
        ChatViewModel vm = mVm;
        ObservableBoolean vmIsFirstMessageField = null;
        boolean vmIsFirstMessageFieldGet = false;
        int mboundView4Visibility = 0;
        ObservableField<String> vmNumberToField = null;
        String vmNumberToFieldGet = null;
        ObservableField<String> vmMessageField = null;
        String vmMessageFieldGet = null;
        ObservableBoolean vmIsMessageSending = null;
        boolean vmIsMessageSendingGet = false;
        int sendBtnVisibility = 0;
        int sendMessagePbVisibility = 0;
        LiveData<List<Message>> vmMessageListField = null;
        List<Message> vmMessageListFieldGetValue = null;
        ObservableBoolean vmIsFirstMessageField1 = null;
        boolean vmIsFirstMessageField1Get = false;
        int llRecipientVisibility = 0;

        // 0xff covers bits 0 to 7, meaning any observable change, a new model or a full
        // invalidation.
        if ((dirtyFlags & 0xffL) != 0) {

                // 0xc1 is 0x80 | 0x40 | 0x1: a full invalidation, a new model or a change in slot
                // 0.
                if ((dirtyFlags & 0xc1L) != 0) {
                        if (vm != null) {
                            // read vm.isFirstMessageField
                            vmIsFirstMessageField = vm.isFirstMessageField();
                        }
                        // Moves slot 0's listener onto the field just read. Passing null drops the
                        // registration, so a previous model's field stops triggering passes.
                        updateRegistration(0, vmIsFirstMessageField);

                        if (vmIsFirstMessageField != null) {
                            // read vm.isFirstMessageField.get()
                            vmIsFirstMessageFieldGet = vmIsFirstMessageField.get();
                        }
                    if((dirtyFlags & 0xc1L) != 0) {
                        if(vmIsFirstMessageFieldGet) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }

                        // read vm.isFirstMessageField.get() ? View.VISIBLE : View.GONE
                        mboundView4Visibility = ((vmIsFirstMessageFieldGet) ? (View.VISIBLE) : (View.GONE));
                }
                if ((dirtyFlags & 0xc2L) != 0) {

                        if (vm != null) {
                            // read vm.numberToField
                            vmNumberToField = vm.getNumberToField();
                        }
                        // Slot 1 tracks numberToField, so a later change to the recipient string
                        // by the model rebinds edtNumberTo.
                        updateRegistration(1, vmNumberToField);

                        if (vmNumberToField != null) {
                            // read vm.numberToField.get()
                            vmNumberToFieldGet = vmNumberToField.get();
                        }
                }
                if ((dirtyFlags & 0xc4L) != 0) {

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
                // isMessageSending swaps the send button and the progress bar: true gives
                // INVISIBLE and VISIBLE, false gives VISIBLE and INVISIBLE. INVISIBLE keeps the
                // hidden view's space, so the swap does not shift the layout.
                if ((dirtyFlags & 0xc8L) != 0) {

                        if (vm != null) {
                            // read vm.isMessageSending
                            vmIsMessageSending = vm.isMessageSending();
                        }
                        updateRegistration(3, vmIsMessageSending);

                        if (vmIsMessageSending != null) {
                            // read vm.isMessageSending.get()
                            vmIsMessageSendingGet = vmIsMessageSending.get();
                        }
                    if((dirtyFlags & 0xc8L) != 0) {
                        if(vmIsMessageSendingGet) {
                                dirtyFlags |= 0x800L;
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x4000L;
                        }
                    }

                        // read vm.isMessageSending.get() ? View.INVISIBLE : View.VISIBLE
                        sendBtnVisibility = ((vmIsMessageSendingGet) ? (View.INVISIBLE) : (View.VISIBLE));
                        // read vm.isMessageSending.get() ? View.VISIBLE : View.INVISIBLE
                        sendMessagePbVisibility = ((vmIsMessageSendingGet) ? (View.VISIBLE) : (View.INVISIBLE));
                }
                if ((dirtyFlags & 0xd0L) != 0) {

                        if (vm != null) {
                            // read vm.messageListField
                            vmMessageListField = vm.getMessageListField();
                        }
                        // The list is a LiveData and so uses the LiveData registration. When vm,
                        // the LiveData or its value is null, null is passed on to
                        // BindingUtils.setMessages.
                        updateLiveDataRegistration(4, vmMessageListField);

                        if (vmMessageListField != null) {
                            // read vm.messageListField.getValue()
                            vmMessageListFieldGetValue = vmMessageListField.getValue();
                        }
                }
                // Slot 5 reads vm.isFirstMessageField() on its own and decides llRecipient's
                // visibility independently of slot 0.
                if ((dirtyFlags & 0xe0L) != 0) {

                        if (vm != null) {
                            // read vm.isFirstMessageField
                            vmIsFirstMessageField1 = vm.isFirstMessageField();
                        }
                        updateRegistration(5, vmIsFirstMessageField1);

                        if (vmIsFirstMessageField1 != null) {
                            // read vm.isFirstMessageField.get()
                            vmIsFirstMessageField1Get = vmIsFirstMessageField1.get();
                        }
                    if((dirtyFlags & 0xe0L) != 0) {
                        if(vmIsFirstMessageField1Get) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }

                        // read vm.isFirstMessageField.get() ? View.VISIBLE : View.GONE
                        llRecipientVisibility = ((vmIsFirstMessageField1Get) ? (View.VISIBLE) : (View.GONE));
                }
        }
        // Listeners and watchers are attached only when 0x80 is set, which only invalidateAll
        // raises. They read mVm at click or edit time, so a model change does not require
        // attaching them again.
        if ((dirtyFlags & 0x80L) != 0) {
            this.attachBtn.setOnClickListener(mCallback3);
            this.chooseContact.setOnClickListener(mCallback2);
            // Hooks the inverse listeners onto both EditTexts, so each edit writes back into the
            // matching model field.
            TextViewBindingAdapter.setTextWatcher(this.edtMsg, null, null, null, edtMsgandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.edtNumberTo, null, null, null, edtNumberToandroidTextAttrChanged);
            this.sendBtn.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            // TextViewBindingAdapter.setText skips the write when the text already matches.
            // Echoing back a value the inverse listener just stored therefore does not reset the
            // cursor.
            TextViewBindingAdapter.setText(this.edtMsg, vmMessageFieldGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            TextViewBindingAdapter.setText(this.edtNumberTo, vmNumberToFieldGet);
        }
        // Each view is written only when its own mask is set, so a change in one observable leaves
        // the other views untouched.
        if ((dirtyFlags & 0xe0L) != 0) {
            this.llRecipient.setVisibility(llRecipientVisibility);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            this.mboundView4.setVisibility(mboundView4Visibility);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            BindingUtils.setMessages(this.rv, vmMessageListFieldGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            this.sendBtn.setVisibility(sendBtnVisibility);
            this.sendMessagePb.setVisibility(sendMessagePbVisibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // sourceId is the id given to each OnClickListener in the constructor. Each case reads mVm
        // once, and a click while no model is set does nothing.
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                ChatViewModel vm = mVm;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    vm.sendNewMessage();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                ChatViewModel vm = mVm;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    vm.chooseContact();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                ChatViewModel vm = mVm;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    vm.attachFile();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm.isFirstMessageField
        flag 1 (0x2L): vm.numberToField
        flag 2 (0x4L): vm.messageField
        flag 3 (0x8L): vm.isMessageSending
        flag 4 (0x10L): vm.messageListField
        flag 5 (0x20L): vm.isFirstMessageField
        flag 6 (0x40L): vm
        flag 7 (0x80L): null
        flag 8 (0x100L): vm.isFirstMessageField.get() ? View.VISIBLE : View.GONE
        flag 9 (0x200L): vm.isFirstMessageField.get() ? View.VISIBLE : View.GONE
        flag 10 (0x400L): vm.isMessageSending.get() ? View.INVISIBLE : View.VISIBLE
        flag 11 (0x800L): vm.isMessageSending.get() ? View.INVISIBLE : View.VISIBLE
        flag 12 (0x1000L): vm.isFirstMessageField.get() ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): vm.isFirstMessageField.get() ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): vm.isMessageSending.get() ? View.VISIBLE : View.INVISIBLE
        flag 15 (0x8000L): vm.isMessageSending.get() ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
