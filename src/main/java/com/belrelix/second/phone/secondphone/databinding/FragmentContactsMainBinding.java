/*
 * Declares the typed handle for the contacts-main layout: final references to the balance view,
 * tab strip, pager and progress bar, plus the current ContactsMainViewModel. The inflate overloads
 * build the view tree from fragment_contacts_main, and the bind overloads wrap a tree that already
 * exists. Both hand off to ViewDataBinding, which returns the concrete subclass that fills these
 * fields and reacts to the model. Callers pass the model through setViewModel, whose body lives in
 * that subclass, and read it back with getViewModel.
 */
package com.belrelix.second.phone.secondphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.belrelix.second.phone.secondphone.R;
import com.belrelix.second.phone.secondphone.base.bottombalance.BottomBalanceView;
import com.belrelix.second.phone.secondphone.contacts.ContactsMainViewModel;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentContactsMainBinding extends ViewDataBinding {

    public final BottomBalanceView balanceView;
    public final TabLayout contactsTabLayout;
    public final ViewPager contactsViewPager;
    public final ProgressBar progressBar9;
    /**
     * Written only by the subclass's setViewModel. While it is null, the subclass treats the
     * loading flag as false and keeps the progress bar hidden.
     */
    public ContactsMainViewModel mViewModel;

    /**
     * The subclass locates the view arguments before this runs. _localFieldCount is the number of
     * observable slots that subclass registers.
     */
    public FragmentContactsMainBinding(Object _bindingComponent, View _root, int _localFieldCount
            , BottomBalanceView balanceView, TabLayout contactsTabLayout, ViewPager contactsViewPager
            , ProgressBar progressBar9) {
        super(_bindingComponent, _root, _localFieldCount);
        this.balanceView = balanceView;
        this.contactsTabLayout = contactsTabLayout;
        this.contactsViewPager = contactsViewPager;
        this.progressBar9 = progressBar9;
    }

    public abstract void setViewModel(ContactsMainViewModel viewModel);

    public ContactsMainViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentContactsMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default binding component so callers need not pass one. With attachToRoot
        // true, the inflated root is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentContactsMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentContactsMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentContactsMainBinding>inflateInternal(inflater, R.layout.fragment_contacts_main, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentContactsMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // view to a container itself.
        return ViewDataBinding.<FragmentContactsMainBinding>inflateInternal(inflater, R.layout.fragment_contacts_main, null, false, component);
    }

    public static FragmentContactsMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentContactsMainBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from fragment_contacts_main, because that layout id decides which
        // binding class is built before the cast.
        return (FragmentContactsMainBinding)bind(component, view, R.layout.fragment_contacts_main);
    }
}
