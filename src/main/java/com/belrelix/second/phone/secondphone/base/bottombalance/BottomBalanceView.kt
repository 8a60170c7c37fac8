/*
 * A bottom balance bar that inflates its data-bound layout into itself and sends the get-more
 * button either to the demo screen or to the credits purchase screen, depending on demo mode. A
 * host must hand it a lifecycle owner and view model before the bound views show data or the
 * background can be switched.
 */
package com.belrelix.second.phone.secondphone.base.bottombalance

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.belrelix.second.phone.secondphone.analytics.AmplitudeAnalytics
import com.belrelix.second.phone.secondphone.credits.GetMoreCreditsActivity
import com.belrelix.second.phone.secondphone.databinding.ViewBottomBalanceBinding
import com.belrelix.second.phone.secondphone.lock.demo.DemoModeActivity
import com.belrelix.second.phone.secondphone.util.SharedPreferencesHelper

class BottomBalanceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: ViewBottomBalanceBinding = ViewBottomBalanceBinding
        .inflate(LayoutInflater.from(context), this, true)

    init {
        // Demo mode is read on each tap, not at construction, so a changed preference takes effect
        // on the next click. In demo mode the tap logs a banner view and opens the demo screen.
        // Otherwise it logs the get-more action and opens the credits screen with the flag set to
        // true.
        binding.fragmentPlansBtnGetMore.setOnClickListener {
            val analytics = AmplitudeAnalytics.get(it.context)
            val intent = when {
                SharedPreferencesHelper.getDemoMode(it.context) -> {
                    analytics.trackEventWithParam("view_banner", "banner_id", "get_more")
                    DemoModeActivity.getIntent(it.context)
                }
                else -> {
                    analytics.trackEvent("action_get_more")
                    GetMoreCreditsActivity.getIntent(it.context, true)
                }
            }
            it.context.startActivity(intent)
        }
    }

    fun setBottomBalanceViewModel(lifecycleOwner: LifecycleOwner, viewModel: BottomBalanceViewModel) {
        // Setting the lifecycle owner lets observable data in the view model refresh the bound
        // views while that owner is active.
        this.binding.lifecycleOwner = lifecycleOwner
        this.binding.viewModel = viewModel
    }

    fun setBlackBackground(){
        // This does nothing while no view model is set. invalidateAll makes the binding
        // re-evaluate its expressions so the new background is applied.
        binding.viewModel?.setBlackViewBackground(true)
        binding.invalidateAll()
    }
}
