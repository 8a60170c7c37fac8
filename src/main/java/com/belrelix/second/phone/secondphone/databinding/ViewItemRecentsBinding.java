/*
 * Declares the recents row binding, which holds four image views and two text views from
 * view_item_recents, the bound recent entry and a click provider. Its static factories inflate the
 * layout or bind an existing view. Factories without a component forward to the deprecated
 * overloads using DataBindingUtil's default component.
 */
package com.belrelix.second.phone.secondphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrelix.second.phone.secondphone.R;
import com.belrelix.second.phone.secondphone.model.Recent;
import com.belrelix.second.phone.secondphone.recents.RecentClicksProvider;

public abstract class ViewItemRecentsBinding extends ViewDataBinding {
    public final ImageView imageView17;
    public final ImageView imageView18;
    public final ImageView imageView19;
    public final ImageView imageView20;
    public final TextView textView55;
    public final TextView textView56;
    /**
     * The subclass's listeners read this field when a click arrives, so it can be swapped without
     * rebinding views; it is null until setClickProvider runs.
     */
    public RecentClicksProvider mClickProvider;
    /**
     * Null until setRecent runs; the subclass reads its contact through getRecentsDbModel and
     * observes that contact for changes.
     */
    public Recent mRecent;

    public ViewItemRecentsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView17, ImageView imageView18, ImageView imageView19, ImageView imageView20, TextView textView55, TextView textView56) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView17 = imageView17;
        this.imageView18 = imageView18;
        this.imageView19 = imageView19;
        this.imageView20 = imageView20;
        this.textView55 = textView55;
        this.textView56 = textView56;
    }

    public abstract void setClickProvider(RecentClicksProvider clickProvider);

    public RecentClicksProvider getClickProvider() {
        return mClickProvider;
    }

    public abstract void setRecent(Recent recent);

    public Recent getRecent() {
        return mRecent;
    }

    /**
     * attachToRoot is passed through unchanged; with true the inflated row is added to root.
     */
    public static ViewItemRecentsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ViewItemRecentsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ViewItemRecentsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewItemRecentsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ViewItemRecentsBinding>inflateInternal(inflater, R.layout.view_item_recents, root, attachToRoot, component);
    }

    @Deprecated
    public static ViewItemRecentsBinding inflate(LayoutInflater inflater, Object component) {
        // Passes a null parent and false, so the row is inflated on its own and not attached.
        return ViewDataBinding.<ViewItemRecentsBinding>inflateInternal(inflater, R.layout.view_item_recents, null, false, component);
    }

    @Deprecated
    public static ViewItemRecentsBinding bind(View view, Object component) {
        // Casts the binding that the ViewDataBinding helper returns for the view_item_recents
        // layout id.
        return (ViewItemRecentsBinding)bind(component, view, R.layout.view_item_recents);
    }
}
