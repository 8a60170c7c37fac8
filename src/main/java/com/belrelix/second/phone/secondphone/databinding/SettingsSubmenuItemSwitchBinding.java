/*
 * Declares the views of a settings submenu row with a switch: a divider, a Switch and a title text
 * view. It also holds two variables, a Submenu and a SettingsSubmenuViewModel, whose setters are
 * left to a subclass. Static factories inflate or bind R.layout.settings_submenu_item_switch. The
 * short overloads fill in DataBindingUtil's default component and delegate to the deprecated
 * overloads that take one explicitly.
 */
package com.belrelix.second.phone.secondphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrelix.second.phone.secondphone.R;
import com.belrelix.second.phone.secondphone.settings.Submenu;
import com.belrelix.second.phone.secondphone.settings.submenu.SettingsSubmenuViewModel;

public abstract class SettingsSubmenuItemSwitchBinding extends ViewDataBinding {
    /**
     * The divider is held as a plain View, so only View methods apply to it.
     */
    public final View itemViewSettingsDivider;
    public final Switch settingsItemSwitch;
    public final TextView settingsItemTitle;
    /**
     * Both variable fields stay null until their setters run; the getters return whatever is
     * stored.
     */
    public Submenu mSubmenu;
    public SettingsSubmenuViewModel mViewModel;

    public SettingsSubmenuItemSwitchBinding(Object _bindingComponent, View _root,
        int _localFieldCount, View itemViewSettingsDivider, Switch settingsItemSwitch,
        TextView settingsItemTitle) {
        // The view fields are assigned once here and never reassigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.itemViewSettingsDivider = itemViewSettingsDivider;
        this.settingsItemSwitch = settingsItemSwitch;
        this.settingsItemTitle = settingsItemTitle;
    }
    /**
     * Abstract, so storing the value and scheduling a rebind belong to the subclass.
     */
    public abstract void setSubmenu(Submenu submenu);
    public Submenu getSubmenu() {
        return mSubmenu;
    }

    /**
     * Like setSubmenu, this leaves storing and rebinding to the concrete subclass.
     */
    public abstract void setViewModel(SettingsSubmenuViewModel viewModel);
    public SettingsSubmenuViewModel getViewModel() {
        return mViewModel;
    }

    public static SettingsSubmenuItemSwitchBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        // The default component is fetched on each call rather than cached here.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static SettingsSubmenuItemSwitchBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the caller attaches the root view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static SettingsSubmenuItemSwitchBinding bind(View view) {
        // Binds a view that is already inflated, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SettingsSubmenuItemSwitchBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        // Every inflate path ends in inflateInternal with the settings_submenu_item_switch layout
        // id.
        return ViewDataBinding.<SettingsSubmenuItemSwitchBinding>inflateInternal(inflater, R.layout.settings_submenu_item_switch, root, attachToRoot, component);
    }
    @Deprecated
    public static SettingsSubmenuItemSwitchBinding inflate(LayoutInflater inflater,
        Object component) {
        return ViewDataBinding.<SettingsSubmenuItemSwitchBinding>inflateInternal(inflater, R.layout.settings_submenu_item_switch, null, false, component);
    }
    @Deprecated
    public static SettingsSubmenuItemSwitchBinding bind(View view,
        Object component) {
        // The cast is valid only when the view was inflated from settings_submenu_item_switch.
        return (SettingsSubmenuItemSwitchBinding)bind(component, view, R.layout.settings_submenu_item_switch);
    }
}
