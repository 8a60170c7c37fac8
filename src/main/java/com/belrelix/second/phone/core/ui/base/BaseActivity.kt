package com.belrelix.second.phone.core.ui.base

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import kotlinx.coroutines.launch
import unnamed.BaseViewModel
import unnamed.NavigationCollectBlock
import unnamed.ViewModelActionHandler

/**
 * Base activity typed by its view model.
 */
abstract class BaseActivity<Vm : BaseViewModel> : AppCompatActivity() {

    /** The view model of the activity's own screen, when it has one. */
    open val mainViewModel: Vm?
        get() = null

    /**
     * Starts collecting this view model's navigation in the activity. The nav controller may be
     * null when the activity hosts no navigation graph.
     */
    internal fun Vm.launchCollect(callback: NavController?) {
        val collector = navigation
        val handler = ViewModelActionHandler(this, 0)
        // Runs in the activity's lifecycle scope, so it is cancelled when the activity is destroyed.
        lifecycleScope.launch(block = NavigationCollectBlock(collector, this@BaseActivity, handler, callback, null))
    }

    /** The call form of [launchCollect] that the activities use. */
    @JvmName("launchCollectFor")
    internal fun launchCollect(viewModel: Vm, navController: NavController?) {
        viewModel.launchCollect(navController)
    }

    /** The same for another view model of the screen, such as its permission view model. */
    @JvmName("launchCollectOther")
    internal fun launchCollect(viewModel: BaseViewModel, navController: NavController?) {
        val handler = ViewModelActionHandler(viewModel, 0)
        lifecycleScope.launch(block = NavigationCollectBlock(viewModel.navigation, this, handler, navController, null))
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
