/*
 * Declares the binding for the third onboarding bottom panel. It holds the continue and subscribe
 * buttons and five text views from view_onboarding_third_bottom, together with one bound value.
 * Its static factories inflate that layout or bind an existing view. Overloads without a component
 * use DataBindingUtil's default component and forward to the deprecated ones, which call the
 * ViewDataBinding helpers with the layout id.
 */
package com.belrelix.second.phone.secondphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrelix.second.phone.secondphone.R;
import com.belrelix.second.phone.secondphone.util.SubscriptionInfo;
import com.google.android.material.button.MaterialButton;

public abstract class ViewOnboardingThirdBottomBinding extends ViewDataBinding {
    public final Button continueButton;
    public final TextView descriptionTextView;
    public final TextView orTetView;
    public final TextView policyTextView;
    public final TextView restoreTextView;
    public final MaterialButton subscribeButton;
    public final TextView touTextView;
    public SubscriptionInfo mSi;

    /**
     * Each view argument is stored in the field of the same name. A concrete subclass must pass
     * them in this order, since every argument shares one type family and a swap would still
     * compile.
     */
    public ViewOnboardingThirdBottomBinding(Object _bindingComponent, View _root, int _localFieldCount, Button continueButton, TextView descriptionTextView, TextView orTetView, TextView policyTextView, TextView restoreTextView, MaterialButton subscribeButton, TextView touTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.continueButton = continueButton;
        this.descriptionTextView = descriptionTextView;
        this.orTetView = orTetView;
        this.policyTextView = policyTextView;
        this.restoreTextView = restoreTextView;
        this.subscribeButton = subscribeButton;
        this.touTextView = touTextView;
    }

    public abstract void setSi(SubscriptionInfo si);

    public SubscriptionInfo getSi() {
        // Returns the field as stored, which is null until a value has been set.
        return mSi;
    }

    /**
     * attachToRoot is passed through unchanged; with true the inflated panel is added to root.
     */
    public static ViewOnboardingThirdBottomBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ViewOnboardingThirdBottomBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ViewOnboardingThirdBottomBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewOnboardingThirdBottomBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ViewOnboardingThirdBottomBinding>inflateInternal(inflater, R.layout.view_onboarding_third_bottom, root, attachToRoot, component);
    }

    @Deprecated
    public static ViewOnboardingThirdBottomBinding inflate(LayoutInflater inflater, Object component) {
        // Passes a null parent and false, so the panel is inflated on its own and not attached to
        // any view group.
        return ViewDataBinding.<ViewOnboardingThirdBottomBinding>inflateInternal(inflater, R.layout.view_onboarding_third_bottom, null, false, component);
    }

    @Deprecated
    public static ViewOnboardingThirdBottomBinding bind(View view, Object component) {
        // Casts the binding that the ViewDataBinding helper returns for the
        // view_onboarding_third_bottom layout id.
        return (ViewOnboardingThirdBottomBinding)bind(component, view, R.layout.view_onboarding_third_bottom);
    }
}
