package com.belrelix.second.phone.core.ui.base

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import unnamed.ActionCallback
import unnamed.BaseViewModel
import unnamed.NavigationCollectBlock
import unnamed.ViewModelActionHandler

/**
 * Base activity typed by its view model.
 */
abstract class BaseActivity<Vm : BaseViewModel> : AppCompatActivity() {

    /**
     * Starts collecting this view model's navigation in the activity. The callback may be null.
     */
    internal fun Vm.launchCollect(callback: ActionCallback?) {
        val collector = navigation
        val handler = ViewModelActionHandler(this, 0)
        // Runs in the activity's lifecycle scope, so it is cancelled when the activity is destroyed.
        lifecycleScope.launch(block = NavigationCollectBlock(collector, this@BaseActivity, handler, callback, null))
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
