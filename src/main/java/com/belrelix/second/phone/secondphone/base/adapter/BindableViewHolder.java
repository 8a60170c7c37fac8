/*
 * Wraps the data binding inflated for a row so callers can reach its typed fields and the row's
 * context. Instances come from Companion.create, which inflates without attaching to the parent;
 * the static create method delegates to the single shared Companion.
 */
package com.belrelix.second.phone.secondphone.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingUtil;

public final class BindableViewHolder<T extends ViewDataBinding> extends RecyclerView.ViewHolder {
    public static final Companion Companion = new Companion();
    public final T bindings;

    public BindableViewHolder(T bindings) {
        super(bindings.getRoot());
        this.bindings = bindings;
    }

    public final T getBindings() {
        return bindings;
    }

    public final Context getContext() {
        View itemView = this.itemView;
        // The item view is the binding's root, so this is the context it was inflated with.
        return itemView.getContext();
    }

    /** Static forms of the Companion's factory methods, as Kotlin callers name them. */
    public static <B extends ViewDataBinding> BindableViewHolder<B> create(LayoutInflater inflater, int layout, ViewGroup parentView) {
        return Companion.create(inflater, layout, parentView);
    }

    public static final class Companion {
        public Companion() {}

        public final <B extends ViewDataBinding> BindableViewHolder<B> create(
                LayoutInflater inflater,
                int layout,
                ViewGroup parentView) {
            // B is inferred from the caller's target type, so the layout must generate that
            // binding class or the caller fails with a cast error.
            B binding = DataBindingUtil.inflate(inflater, layout, parentView, false);
            return new BindableViewHolder<>(binding);
        }
    }
}
