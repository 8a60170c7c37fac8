/*
 * RecyclerView list adapter for messages that diffs each submitted list with the shared callback
 * from Message and binds each item into its holder's data binding.
 */
package com.belrelix.second.phone.secondphone.messages;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseMessageAdapter<T extends BaseMessageAdapter.Holder> extends ListAdapter<Message, T> {
    public BaseMessageAdapter() {
        super(Message.Companion.getMESSAGE_DIFF_CALLBACK());
    }

    @Override
    public void onBindViewHolder(T holder, int position) {
        holder.bind(getItem(position));
    }

    public void setMessages(List<? extends Message> list) {
        // The raw cast lets a list of any Message subtype be submitted to a ListAdapter typed on
        // Message.
        submitList((List) list);
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final ViewDataBinding binding;

        public Holder(ViewDataBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
        }

        public final ViewDataBinding getBinding() {
            return binding;
        }

        public void bind(Message obj) {
            // Applies the binding right away instead of on the next frame, so a recycled row does
            // not briefly show its previous message.
            binding.setVariable(11, obj);
            binding.executePendingBindings();
        }
    }
}
