/*
 * Abstract binding for the contact-editing layout. It holds references to the app bar, toolbar and
 * title, three text input layouts with their edit fields, a progress bar, an image, a guideline, a
 * background view and the EditContactViewModel variable. The static inflate and bind methods pass
 * R.layout.activity_edit_contact to ViewDataBinding, using DataBindingUtil's default component
 * when none is given. A subclass implements setViewModel.
 */
package com.belrelix.second.phone.secondphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrelix.second.phone.secondphone.R;
import com.belrelix.second.phone.secondphone.contacts.editcontact.EditContactViewModel;

public abstract class ActivityEditContactBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;

    /**
     * Typed as a TextInputLayout; the editable views are the TextInputEditText fields that follow.
     */
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout editText;

    @NonNull
    public final com.google.android.material.textfield.TextInputEditText editTextFirstName;

    @NonNull
    public final com.google.android.material.textfield.TextInputEditText editTextLastName;

    @NonNull
    public final com.google.android.material.textfield.TextInputEditText editTextPhone;

    @NonNull
    public final Guideline guideline7;

    @NonNull
    public final ImageView imageView13;

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout lastNameEditText;

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout phoneEditText;

    @NonNull
    public final ProgressBar progressBar5;

    @NonNull
    public final View rootBackground;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView toolbarTitle;

    /**
     * Written by the subclass's setViewModel; getViewModel only returns it.
     */
    public EditContactViewModel mViewModel;

    /**
     * Parameter order must match the subclass's super call, which passes the views in this exact
     * sequence.
     */
    public ActivityEditContactBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         com.google.android.material.appbar.AppBarLayout appBarLayout,
                                         com.google.android.material.textfield.TextInputLayout editText,
                                         com.google.android.material.textfield.TextInputEditText editTextFirstName,
                                         com.google.android.material.textfield.TextInputEditText editTextLastName,
                                         com.google.android.material.textfield.TextInputEditText editTextPhone,
                                         Guideline guideline7,
                                         ImageView imageView13,
                                         com.google.android.material.textfield.TextInputLayout lastNameEditText,
                                         com.google.android.material.textfield.TextInputLayout phoneEditText, ProgressBar progressBar5, View rootBackground, Toolbar toolbar,
                                         TextView toolbarTitle) {
        // _localFieldCount is the number of observable fields the subclass registers. This layout
        // has no included binding, so nothing is linked with setContainedBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.editText = editText;
        this.editTextFirstName = editTextFirstName;
        this.editTextLastName = editTextLastName;
        this.editTextPhone = editTextPhone;
        this.guideline7 = guideline7;
        this.imageView13 = imageView13;
        this.lastNameEditText = lastNameEditText;
        this.phoneEditText = phoneEditText;
        this.progressBar5 = progressBar5;
        this.rootBackground = rootBackground;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
    }

    @NonNull
    public static ActivityEditContactBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEditContactBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEditContactBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityEditContactBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // All inflation ends here, so the result is always tied to activity_edit_contact.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_edit_contact, root,
                attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityEditContactBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_edit_contact, null, false, component);
    }

    @Deprecated
    public static ActivityEditContactBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an activity_edit_contact layout for the cast to hold.
        return (ActivityEditContactBinding) bind(component, view, R.layout.activity_edit_contact);
    }

    @Nullable
    public EditContactViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Implementations store viewModel in mViewModel and mark the views for rebinding.
     */
    public abstract void setViewModel(@Nullable EditContactViewModel viewModel);
}
