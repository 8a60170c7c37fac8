package com.belrelix.second.phone.secondphone.newpresentation.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class NewBaseActivity : AppCompatActivity() {
    abstract val layoutResId: Int

    abstract val activityViewModel: NewActivityViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The lifecycle owner lets LiveData used in the layout update the views while the activity
        // is active.
        val dataBinding: ViewDataBinding = DataBindingUtil.setContentView(this, layoutResId)
        dataBinding.lifecycleOwner = this
        // Binds the activity view model to the layout.
        dataBinding.setVariable(1, activityViewModel)
        // This runs only after the layout is inflated and bound.
        activityViewModel.createdView()
    }

    override fun onDestroy() {
        // The view model is notified before the activity finishes tearing down.
        activityViewModel.destroyView()
        super.onDestroy()
    }
}
