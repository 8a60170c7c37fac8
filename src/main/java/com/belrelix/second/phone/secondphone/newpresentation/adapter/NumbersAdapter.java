/*
 * Shows phones in a RecyclerView through ListAdapter, which diffs each submitted list using
 * PhoneDbModel's ITEM_CALLBACK. Every row binds one phone to a data-binding layout. Three clicks
 * (the whole row, imageView21 and button8) go to the single OnItemClickListener given to the
 * constructor.
 */
package com.belrelix.second.phone.secondphone.newpresentation.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.belrelix.second.phone.secondphone.databinding.ViewItemNumberBinding;
import com.belrelix.second.phone.secondphone.io.db.phone.PhoneDbModel;

public final class NumbersAdapter extends ListAdapter<PhoneDbModel, NumbersAdapter.NumberViewHolder> {
    public final OnItemClickListener onItemClickListener;

    @Override
    public void onBindViewHolder(NumberViewHolder holder, int position) {
        // Listeners are set again on every bind and capture this position's phone, so a recycled
        // holder reports its current item rather than an earlier one.
        final PhoneDbModel phone = this.getItem(position);
        holder.bindTo(phone);
        holder.getBinding().getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                NumbersAdapter.this.onItemClickListener.onItemClick(phone);
            }
        });
        holder.getBinding().imageView21.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                OnItemClickListener listener = NumbersAdapter.this.onItemClickListener;
                PhoneDbModel clickedPhone = phone;
                // Unlike the other callbacks, the popup click also passes the view that was
                // tapped.
                listener.onPopupClick(clickedPhone, it);
            }
        });
        holder.getBinding().button8.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                NumbersAdapter.this.onItemClickListener.onButtonClick(phone);
            }
        });
    }

    @Override
    public NumberViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        // attachToParent is false because RecyclerView adds the row view itself.
        ViewItemNumberBinding binding = ViewItemNumberBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new NumberViewHolder(binding);
    }

    public NumbersAdapter(OnItemClickListener onItemClickListener) {
        super(PhoneDbModel.CREATOR.getITEM_CALLBACK());
        this.onItemClickListener = onItemClickListener;
    }

    public static final class NumberViewHolder extends RecyclerView.ViewHolder {
        public final ViewItemNumberBinding binding;

        public final void bindTo(PhoneDbModel phone) {
            this.binding.setPhone(phone);
            // The new phone is applied at once, so a recycled row never shows its previous phone
            // for a frame.
            this.binding.executePendingBindings();
        }

        public final ViewItemNumberBinding getBinding() {
            return this.binding;
        }

        public NumberViewHolder(ViewItemNumberBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Implemented by the screen that owns the list to react to row, button8 and popup taps.
     */
    public interface OnItemClickListener {
        void onButtonClick(PhoneDbModel phone);

        void onItemClick(PhoneDbModel phone);

        void onPopupClick(PhoneDbModel phone, View view);
    }
}
