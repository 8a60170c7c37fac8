/*
 * Declares the fields for an incoming MMS row: date text, guideline, included full-date binding
 * and image. It holds the item variable and leaves setItem to a subclass. Static factories inflate
 * or bind R.layout.item_recipient_message_mms. Each short overload supplies DataBindingUtil's
 * default component and delegates to the deprecated overload that takes a component.
 */
package com.belrelix.second.phone.secondphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrelix.second.phone.secondphone.R;
import com.belrelix.second.phone.secondphone.messages.Message;

public abstract class ItemRecipientMessageMmsBinding extends ViewDataBinding {
    public final TextView date;
    public final Guideline guideline2;
    public final IncludeMessageFullDateBinding include;
    public final ImageView mmsImage;
    /**
     * Last message passed to setItem, or null before any call; getItem only reads it.
     */
    public Message mItem;

    public ItemRecipientMessageMmsBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView date, Guideline guideline2,
        IncludeMessageFullDateBinding include, ImageView mmsImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.date = date;
        this.guideline2 = guideline2;
        this.include = include;
        // Sets this binding as the container of the included binding, so the included binding's
        // rebind requests are routed through this one.
        setContainedBinding(this.include);
        this.mmsImage = mmsImage;
    }
    public abstract void setItem(Message item);
    public Message getItem() {
        return mItem;
    }

    public static ItemRecipientMessageMmsBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false and a non-null root, the parent only supplies layout parameters,
        // and the caller adds the view itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemRecipientMessageMmsBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout parameters are not taken from any
        // container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemRecipientMessageMmsBinding bind(View view) {
        // Uses the default component; the deprecated overload below performs the cast.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemRecipientMessageMmsBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ItemRecipientMessageMmsBinding>inflateInternal(inflater, R.layout.item_recipient_message_mms, root, attachToRoot, component);
    }
    @Deprecated
    public static ItemRecipientMessageMmsBinding inflate(LayoutInflater inflater,
        Object component) {
        // Both inflate paths end here or in the overload above, always with the
        // item_recipient_message_mms layout id.
        return ViewDataBinding.<ItemRecipientMessageMmsBinding>inflateInternal(inflater, R.layout.item_recipient_message_mms, null, false, component);
    }
    @Deprecated
    public static ItemRecipientMessageMmsBinding bind(View view,
        Object component) {
        // The cast fails unless the view was inflated from item_recipient_message_mms.
        return (ItemRecipientMessageMmsBinding)bind(component, view, R.layout.item_recipient_message_mms);
    }
}
