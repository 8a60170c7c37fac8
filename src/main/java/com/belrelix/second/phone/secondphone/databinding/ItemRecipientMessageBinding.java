/*
 * Declares the view fields and the item variable for an incoming text-message row, and leaves
 * setItem to a subclass. Static factories inflate or bind R.layout.item_recipient_message. The
 * short overloads supply DataBindingUtil's default component and delegate to the deprecated
 * overloads, which take an explicit component.
 */
package com.belrelix.second.phone.secondphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrelix.second.phone.secondphone.R;
import com.belrelix.second.phone.secondphone.messages.Message;

public abstract class ItemRecipientMessageBinding extends ViewDataBinding {
    public final TextView date;
    public final Guideline guideline2;
    public final IncludeMessageFullDateBinding include2;
    public final TextView message;
    /**
     * Holds the last message given to setItem; getItem returns it unchanged, and it may be null.
     */
    public Message mItem;

    public ItemRecipientMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView date, Guideline guideline2, IncludeMessageFullDateBinding include2,
        TextView message) {
        super(_bindingComponent, _root, _localFieldCount);
        this.date = date;
        this.guideline2 = guideline2;
        this.include2 = include2;
        // Makes this binding the container of the included one, so rebind requests from the
        // included binding go through this binding.
        setContainedBinding(this.include2);
        this.message = message;
    }
    public abstract void setItem(Message item);
    public Message getItem() {
        return mItem;
    }

    public static ItemRecipientMessageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Whether the inflated root is added to root depends on attachToRoot; root can also serve
        // only to supply layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemRecipientMessageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemRecipientMessageBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemRecipientMessageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ItemRecipientMessageBinding>inflateInternal(inflater, R.layout.item_recipient_message, root, attachToRoot, component);
    }
    @Deprecated
    public static ItemRecipientMessageBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // to a hierarchy.
        return ViewDataBinding.<ItemRecipientMessageBinding>inflateInternal(inflater, R.layout.item_recipient_message, null, false, component);
    }
    @Deprecated
    public static ItemRecipientMessageBinding bind(View view, Object component) {
        // The cast holds only when the view is the root of item_recipient_message, since the base
        // bind is keyed by that layout id.
        return (ItemRecipientMessageBinding)bind(component, view, R.layout.item_recipient_message);
    }
}
