/*
 * Declares typed handles for the chat screen's views, together with the ChatViewModel slot. These
 * are the recipient-number and message inputs, the attach, contact-picker and send buttons, the
 * message list, a sending progress bar and three container layouts. Static inflate and bind
 * methods create a binding for fragment_chat or attach one to an existing view. The methods
 * without a component argument fill in DataBindingUtil's default component before delegating. A
 * subclass must implement setVm and decides how the model reaches the views.
 */
package com.belrelix.second.phone.secondphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belrelix.second.phone.secondphone.R;
import com.belrelix.second.phone.secondphone.messages.chat.ChatViewModel;

public abstract class FragmentChatBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton attachBtn;
    @NonNull
    public final ImageButton chooseContact;
    @NonNull
    public final EditText edtMsg;
    @NonNull
    public final EditText edtNumberTo;
    @NonNull
    public final LinearLayout llBase;
    @NonNull
    public final LinearLayout llMsg;
    @NonNull
    public final LinearLayout llRecipient;
    @NonNull
    public final RecyclerView rv;
    @NonNull
    public final ImageButton sendBtn;
    @NonNull
    public final ProgressBar sendMessagePb;
    /**
     * Set by the subclass's setVm; getVm returns it as is, and it stays null until then.
     */
    @Bindable
    public ChatViewModel mVm;

    public FragmentChatBinding(Object bindingComponent, View root, int localFieldCount
        , ImageButton attachBtn
        , ImageButton chooseContact
        , EditText edtMsg
        , EditText edtNumberTo
        , LinearLayout llBase
        , LinearLayout llMsg
        , LinearLayout llRecipient
        , RecyclerView rv
        , ImageButton sendBtn
        , ProgressBar sendMessagePb
        ) {
        // localFieldCount tells ViewDataBinding how many observable slots the subclass registers;
        // the chat subclass passes 6.
        super(bindingComponent, root, localFieldCount);
        // Each view is assigned once to a final field, so the binding keeps pointing at the views
        // of this single inflation for its whole lifetime.
        this.attachBtn = attachBtn;
        this.chooseContact = chooseContact;
        this.edtMsg = edtMsg;
        this.edtNumberTo = edtNumberTo;
        this.llBase = llBase;
        this.llMsg = llMsg;
        this.llRecipient = llRecipient;
        this.rv = rv;
        this.sendBtn = sendBtn;
        this.sendMessagePb = sendMessagePb;
    }
    public abstract void setVm(@Nullable ChatViewModel vm);
    @Nullable
    public ChatViewModel getVm() {
        return mVm;
    }
    @NonNull
    public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root may be null; when attachToRoot is true, the inflated layout is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentChatBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Supplying R.layout.fragment_chat is how ViewDataBinding knows which layout to inflate
        // and bind.
        return ViewDataBinding.<FragmentChatBinding>inflateInternal(inflater, R.layout.fragment_chat, root, attachToRoot, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so the root view has no parent layout params until the caller
        // adds it somewhere.
        return ViewDataBinding.<FragmentChatBinding>inflateInternal(inflater, R.layout.fragment_chat, null, false, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static FragmentChatBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Casts the bound result, so the view must come from fragment_chat for the cast to
        // succeed.
        return (FragmentChatBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_chat);
    }
}
