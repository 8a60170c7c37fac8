/*
 * Declares the typed handle for the external-contacts layout. It exposes final references to its
 * button, contact list, three guidelines, image, progress bar and three text views, plus the
 * current ContactsExternalViewModel. The inflate overloads create the tree from
 * fragment_external_contacts_main, and the bind overloads wrap an existing one. Each goes through
 * ViewDataBinding, which builds the concrete subclass that fills these fields and drives list
 * content, visibility, button text and clicks from the model. setViewModel is implemented in that
 * subclass; getViewModel returns the shared field.
 */
package com.belrelix.second.phone.secondphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belrelix.second.phone.secondphone.R;
import com.belrelix.second.phone.secondphone.contacts.external.ContactsExternalViewModel;

public abstract class FragmentExternalContactsMainBinding extends ViewDataBinding {

    public final Button button2;
    public final RecyclerView fragmentContactsRv;
    public final Guideline guideline7;
    public final Guideline guideline8;
    public final Guideline guideline9;
    public final ImageView imageView2;
    public final ProgressBar progressBar7;
    public final TextView textView4;
    public final TextView textView5;
    public final TextView textView54;
    /**
     * Null until the subclass's setViewModel runs. While it is null, button clicks do nothing and
     * the list receives null.
     */
    public ContactsExternalViewModel mViewModel;

    /**
     * The subclass locates these views before calling. _localFieldCount is 4 there, one slot per
     * observable it watches.
     */
    public FragmentExternalContactsMainBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button button2, RecyclerView fragmentContactsRv, Guideline guideline7, Guideline guideline8
            , Guideline guideline9, ImageView imageView2, ProgressBar progressBar7, TextView textView4
            , TextView textView5, TextView textView54) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button2 = button2;
        this.fragmentContactsRv = fragmentContactsRv;
        this.guideline7 = guideline7;
        this.guideline8 = guideline8;
        this.guideline9 = guideline9;
        this.imageView2 = imageView2;
        this.progressBar7 = progressBar7;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView54 = textView54;
    }

    public abstract void setViewModel(ContactsExternalViewModel viewModel);

    public ContactsExternalViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentExternalContactsMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default binding component. With attachToRoot false, the caller must add the
        // returned root itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentExternalContactsMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentExternalContactsMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentExternalContactsMainBinding>inflateInternal(inflater, R.layout.fragment_external_contacts_main, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentExternalContactsMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false.
        return ViewDataBinding.<FragmentExternalContactsMainBinding>inflateInternal(inflater, R.layout.fragment_external_contacts_main, null, false, component);
    }

    public static FragmentExternalContactsMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentExternalContactsMainBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must have been inflated from fragment_external_contacts_main, which selects the
        // binding class before the cast.
        return (FragmentExternalContactsMainBinding)bind(component, view, R.layout.fragment_external_contacts_main);
    }
}
