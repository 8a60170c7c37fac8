/*
 * Backs a RecyclerView whose rows are data-binding layouts: each row is inflated from the
 * subclass's layout id, gets the shared view model attached at creation, and gets its item bound
 * on every bind. Items live in a mutable list; setData replaces them and addData appends, and both
 * end in a full dataset refresh. The view model must be set before rows are created, because it is
 * attached only in onCreateViewHolder.
 */
package com.belrelix.second.phone.secondphone.base.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAdapter<T> extends RecyclerView.Adapter<BaseAdapter.Holder<? super T>> {

    public List<T> items = new ArrayList<>();
    /**
     * Applied only to rows created after it is set; holders that already exist keep whatever was
     * attached when they were inflated.
     */
    public ViewModel vm;

    public final ViewModel getVm() {
        return vm;
    }

    public final void setVm(ViewModel vm) {
        this.vm = vm;
    }

    public abstract int getItemLayoutId();

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final T getItemByPosition(int position) {
        return items.get(position);
    }

    @Override
    public void onBindViewHolder(Holder<? super T> holder, int position) {
        holder.bind(getItemByPosition(position));
    }

    @Override
    public Holder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView attaches the row view itself.
        ViewDataBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), getItemLayoutId(), parent, false);
        ViewModel vm = this.vm;
        if (vm != null) {
            // data binding variable id of the view model
            binding.setVariable(22, vm);
        }
        return new Holder<>(binding);
    }

    public void setData(List<? extends T> list) {
        // Clearing and then delegating to addData means one notifyDataSetChanged covers both
        // steps, and an empty list leaves the adapter empty.
        items.clear();
        addData(list);
    }

    public void addData(List<? extends T> list) {
        items.addAll(list);
        notifyDataSetChanged();
    }

    public static final class Holder<T> extends RecyclerView.ViewHolder {
        public final ViewDataBinding binding;

        public Holder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final ViewDataBinding getBinding() {
            return binding;
        }

        public final void bind(T data) {
            // data binding variable id of the bound item
            binding.setVariable(11, data);
            // Forces the binding to apply now, so the row shows the new item before RecyclerView
            // measures it rather than after the next frame.
            binding.executePendingBindings();
        }
    }
}
