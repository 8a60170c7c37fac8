/*
 * Shows a full-screen rating prompt that back presses and outside taps cannot close. show passes a
 * source string as an argument. onViewCreated reads that string, reports a banner view through the
 * view model's analytics, and wires three views. One of them sends a rate click carrying the
 * source, opens the app's Google Play page and dismisses; the other two hand off to
 * ReviewDialogClickListener. The view model is resolved lazily, on first use, with the fragment's
 * component scope.
 */
package com.belrelix.second.phone.core.ui.dialog.review

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.belrelix.second.phone.R
import unnamed.CallSheetBinding
import unnamed.ErrorLogger
import unnamed.ReviewViewModel
import unnamed.ReviewDialogClickListener
import unnamed.fragmentViewBinding
import unnamed.RateEvent
import unnamed.componentScope
import unnamed.ViewBindingCallbacks
import unnamed.resolveViewModel
import unnamed.bundleOf
import androidx.viewbinding.ViewBindings
import com.belrelix.second.phone.secondphone.util.openGooglePlayAppPage

class ReviewDialogFragment : DialogFragment(R.layout.dialog_rate_review) {

    companion object {
        private const val SOURCE_ARGUMENT = "source"

        /**
         * This is the only place shown that sets the source argument; a fragment created any other
         * way fails in onViewCreated.
         */
        fun show(manager: FragmentManager, source: String) {
            ReviewDialogFragment()
                .apply { arguments = bundleOf(SOURCE_ARGUMENT to source) }
                .show(manager, "ReviewDialogFragment")
        }
    }

    // Looks up every required child view; a missing one fails with its resource name
    private val binding: CallSheetBinding by fragmentViewBinding(this, { fragment: Fragment ->
        val view = fragment.requireView()
        // id follows each lookup so the failure message names the first missing view. ivIcon,
        // tvSubtitle and tvTitle are only checked for presence and are not kept in the binding.
        var id = R.id.btnNotNow
        val notNowButton = ViewBindings.findChildViewById<View>(view, R.id.btnNotNow) as TextView?
        if (notNowButton != null) {
            id = R.id.btnRateUs
            val rateUsButton = ViewBindings.findChildViewById<View>(view, R.id.btnRateUs) as Button?
            if (rateUsButton != null) {
                id = R.id.ivClose
                val closeButton = ViewBindings.findChildViewById<View>(view, R.id.ivClose) as ImageView?
                if (closeButton != null) {
                    id = R.id.ivIcon
                    if ((ViewBindings.findChildViewById<View>(view, R.id.ivIcon) as ImageView?) != null) {
                        id = R.id.tvSubtitle
                        if ((ViewBindings.findChildViewById<View>(view, R.id.tvSubtitle) as TextView?) != null) {
                            id = R.id.tvTitle
                            if ((ViewBindings.findChildViewById<View>(view, R.id.tvTitle) as TextView?) != null) {
                                return@fragmentViewBinding CallSheetBinding(
                                    view as FrameLayout,
                                    notNowButton,
                                    rateUsButton,
                                    closeButton
                                )
                            }
                        }
                    }
                }
            }
        }
        ErrorLogger.fail("Missing required view with ID: " + view.resources.getResourceName(id))
    }, ViewBindingCallbacks.EMPTY)

    // Resolved from the fragment's own view model store and scope
    @JvmField
    val viewModelLazy: Lazy<ReviewViewModel> = run {
        val ownerProducer: () -> Fragment = { this }
        // NONE skips locking, so first access is expected on a single thread, as in onViewCreated
        // on the main thread.
        lazy<ReviewViewModel>(LazyThreadSafetyMode.NONE) {
            // ownerProducer returns this fragment, so the view model lives only as long as this
            // fragment's own store.
            val viewModelStore = ownerProducer().viewModelStore
            val fragment: Fragment = this
            val defaultViewModelCreationExtras = fragment.defaultViewModelCreationExtras
            val scope = componentScope(fragment)
            resolveViewModel(
                ReviewViewModel::class,
                viewModelStore,
                defaultViewModelCreationExtras,
                scope,
                null
            )
        }
    }

    private val viewModel: ReviewViewModel by viewModelLazy

    /**
     * DialogFragment's default onCreateDialog builds the dialog with this theme, so the
     * full-screen style takes effect through the super call below.
     */
    override fun getTheme() = R.style.FullScreenDialogStyle
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = super.onCreateDialog(savedInstanceState).apply {
        // A window feature must be requested before the dialog's content is set, so it is done
        // here on the freshly built dialog.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The fragment's flag is saved with its state and is applied to the dialog by
        // DialogFragment. Together with setCanceledOnTouchOutside(false), this means neither the
        // back button nor an outside tap closes the prompt.
        this@ReviewDialogFragment.isCancelable = false
        setCanceledOnTouchOutside(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing source throws IllegalStateException, so the fragment has to be opened through
        // show.
        val widgetName = requireArguments().getString(SOURCE_ARGUMENT) ?: error("Required value was null.")
        // This runs on every view creation, so a dialog that is recreated reports another banner
        // view.
        viewModel.analytics().send(RateEvent.RateBannerView)
        with(binding) {
            button.setOnClickListener {
                // The click event goes out before the Play page opens. dismiss() then closes the
                // prompt, so it is gone when the user comes back.
                viewModel.analytics().send(RateEvent.RateBannerClickRate(widgetName))
                openGooglePlayAppPage(requireActivity())
                dismiss()
            }

            // These two report the close and send the dialog's result before it closes.
            textView.setOnClickListener(ReviewDialogClickListener(this@ReviewDialogFragment))
            imageView.setOnClickListener(ReviewDialogClickListener(this@ReviewDialogFragment))
        }
    }
}
