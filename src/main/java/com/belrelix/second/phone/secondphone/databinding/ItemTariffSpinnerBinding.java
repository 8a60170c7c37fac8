/*
 * Declares the two views of a tariff spinner item, an image and a text view, with no binding
 * variables. Static factories inflate or bind R.layout.item_tariff_spinner. The short overloads
 * supply DataBindingUtil's default component and delegate to the deprecated overloads, which take
 * the component explicitly.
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

public abstract class ItemTariffSpinnerBinding extends ViewDataBinding {
    public final ImageView itemTariffImg;
    public final TextView itemTariffText;

    /**
     * The local field count comes from the subclass; for this layout there are no observed fields.
     */
    public ItemTariffSpinnerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView itemTariffImg, TextView itemTariffText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemTariffImg = itemTariffImg;
        this.itemTariffText = itemTariffText;
    }
    public static ItemTariffSpinnerBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        // Passes the default component; attachToRoot decides whether the root view is added to
        // root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemTariffSpinnerBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the caller adds the returned root view to a hierarchy.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemTariffSpinnerBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemTariffSpinnerBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        // Inflation always uses item_tariff_spinner, regardless of which overload was called.
        return ViewDataBinding.<ItemTariffSpinnerBinding>inflateInternal(inflater, R.layout.item_tariff_spinner, root, attachToRoot, component);
    }
    @Deprecated
    public static ItemTariffSpinnerBinding inflate(LayoutInflater inflater,
        Object component) {
        return ViewDataBinding.<ItemTariffSpinnerBinding>inflateInternal(inflater, R.layout.item_tariff_spinner, null, false, component);
    }
    @Deprecated
    public static ItemTariffSpinnerBinding bind(View view, Object component) {
        // The cast holds only for a view inflated from item_tariff_spinner.
        return (ItemTariffSpinnerBinding)bind(component, view, R.layout.item_tariff_spinner);
    }
}
