/*
 * Declares the plan row binding, which keeps the credits button, the best-offer and days text
 * views, and the bound plan. Its static factories inflate view_item_plans or bind an existing
 * view. Each factory without a component argument forwards to its deprecated overload with
 * DataBindingUtil's default component, and that overload calls the ViewDataBinding helpers with
 * the layout id.
 */
package com.belrelix.second.phone.secondphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrelix.second.phone.secondphone.R;
import com.belrelix.second.phone.secondphone.newdata.domain.PlanDomainModel;

public abstract class ViewItemPlansBinding extends ViewDataBinding {
    public final TextView viewItemPlansBtnCredits;
    public final TextView viewItemPlansTvBestOffer;
    public final TextView viewItemPlansTvDays;
    /**
     * Written by the subclass's setPlan; it is null until a plan is set, and getPlan returns it as
     * stored.
     */
    public PlanDomainModel mPlan;

    public ViewItemPlansBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView viewItemPlansBtnCredits, TextView viewItemPlansTvBestOffer, TextView viewItemPlansTvDays) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewItemPlansBtnCredits = viewItemPlansBtnCredits;
        this.viewItemPlansTvBestOffer = viewItemPlansTvBestOffer;
        this.viewItemPlansTvDays = viewItemPlansTvDays;
    }

    public abstract void setPlan(PlanDomainModel plan);

    public PlanDomainModel getPlan() {
        return mPlan;
    }

    /**
     * attachToRoot is passed through unchanged; with true the inflated row is added to root.
     */
    public static ViewItemPlansBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ViewItemPlansBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ViewItemPlansBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewItemPlansBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ViewItemPlansBinding>inflateInternal(inflater, R.layout.view_item_plans, root, attachToRoot, component);
    }

    @Deprecated
    public static ViewItemPlansBinding inflate(LayoutInflater inflater, Object component) {
        // Passes a null parent and false, so the row is inflated on its own and not attached to
        // any view group.
        return ViewDataBinding.<ViewItemPlansBinding>inflateInternal(inflater, R.layout.view_item_plans, null, false, component);
    }

    @Deprecated
    public static ViewItemPlansBinding bind(View view, Object component) {
        // Casts the binding that the ViewDataBinding helper returns for the view_item_plans layout
        // id.
        return (ViewItemPlansBinding)bind(component, view, R.layout.view_item_plans);
    }
}
