/*
 * Sets up every subclass screen. onCreate inflates the subclass layout with data binding, ties the
 * binding to the activity lifecycle, binds the activity view model and calls its createdView hook.
 * onDestroy calls destroyView before the superclass tears the activity down.
 */
package com.belrelix.second.phone.secondphone.newpresentation.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class NewBaseActivity extends AppCompatActivity {
    public abstract int getLayoutResId();

    public abstract NewActivityViewModel getActivityViewModel();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Data binding sets the content view itself, so no separate setContentView call is made.
        ViewDataBinding dataBinding = DataBindingUtil.setContentView(this, this.getLayoutResId());
        dataBinding.setLifecycleOwner(this);
        // Binds the activity view model to the layout.
        dataBinding.setVariable(1, this.getActivityViewModel());
        this.getActivityViewModel().createdView();
    }

    @Override
    public void onDestroy() {
        this.getActivityViewModel().destroyView();
        super.onDestroy();
    }
}
