/*
 * Drives a screen made of an sms-and-calls row, a verification row and a continue button. Callers
 * build its arguments through the companion, which packs one NumberPurposeArgs under a single key.
 * The lazily created view model reads that object back from the Bundle as its only creation
 * parameter. The binding checks every required child view and reports the first one that is
 * missing. After the views exist, the fragment launches a view task and wires three click
 * listeners, and it starts a view-model task on every resume.
 */
package com.belrelix.second.phone.feature.number.ui.v2.usage

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.belrelix.second.phone.R
import com.belrelix.second.phone.core.ui.view.SpaceNavigationBarView
import com.belrelix.second.phone.core.ui.view.SpaceStatusBarView
import com.google.android.material.button.MaterialButton
import org.koin.core.parameter.ParametersHolder
import unnamed.BaseViewModelFragment
import unnamed.ClickDispatcher
import unnamed.ClickRouter
import unnamed.DialogType
import unnamed.EntryPoint
import unnamed.FragmentNewNumberPutposeBinding
import unnamed.NumberPurposeResumeTask
import unnamed.NumberPurposeViewModel
import unnamed.NumberPurposeViewTask
import unnamed.SwitchingClickListener
import unnamed.ViewBindingHooks
import androidx.core.os.bundleOf as buildBundle
import unnamed.createViewModel
import unnamed.dependencyScope
import unnamed.findChildView
import unnamed.launchJob
import unnamed.lifecycleScopeOf
import unnamed.reportMissingView
import unnamed.viewBinding
import unnamed.viewModelScopeOf

class NumberPurposeFragment : BaseViewModelFragment<NumberPurposeViewModel>(
    R.layout.fragment_new_number_putpose
) {

    companion object {
        /**
         * Single Bundle key shared by the argument builders below and by the view model's
         * parameter lookup, so changing it on one side alone leaves the view model with null
         * arguments.
         */
        private const val ARG_NUMBER = "ARG_NUMBER"

        /**
         * The onboarding flag is always false here. For example, createArguments(e, d, 5) yields a
         * Bundle whose ARG_NUMBER entry is NumberPurposeArgs(5, false, e, d).
         */
        fun createArguments(
            entryPoint: EntryPoint,
            dialogType: DialogType,
            tariffId: Int?,
        ): Bundle {
            val args = NumberPurposeArgs(
                tariffId = tariffId,
                isOnboarding = false,
                subscriptionSource = entryPoint,
                subscriptionType = dialogType,
            )
            return buildBundle(ARG_NUMBER to args)
        }

        /** The same arguments under the name and parameter names most callers use. */
        fun createArgs(
            entryPoint: EntryPoint,
            screenKind: DialogType,
            tariffGroupId: Int?,
        ): Bundle = createArguments(entryPoint, screenKind, tariffGroupId)

        /** The same arguments as the contacts tab asks for them (SubscriptionSourceArgs). */
        fun createBundle(entryPoint: EntryPoint, referer: DialogType, tariffId: Int?): Bundle =
            createArguments(entryPoint, referer, tariffId)
    }

    /**
     * Built once on first access without synchronization; requireArguments inside the parameter
     * lambda throws if the fragment has no arguments when that lambda runs.
     */
    override val viewModel: NumberPurposeViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // Passes the screen arguments to the view model as its creation parameters
        val parameters: () -> ParametersHolder = {
            val bundle = requireArguments()
            val args: Parcelable? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // From API 33 the typed overload is used; both branches give null when the key is
                // absent.
                bundle.getParcelable(ARG_NUMBER, NumberPurposeArgs::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<Parcelable>(ARG_NUMBER)
            }
            ParametersHolder(arrayOf<Any?>(args).toMutableList())
        }
        // The fragment itself owns the view model store, so the view model lives as long as this
        // fragment, not its activity.
        val ownerProducer: () -> Fragment = { this }
        val viewModelStore = ownerProducer().viewModelStore
        val fragment: Fragment = this
        val extras = fragment.defaultViewModelCreationExtras
        createViewModel(
            NumberPurposeViewModel::class,
            viewModelStore,
            extras,
            dependencyScope(fragment),
            parameters,
        )
    }

    /**
     * Each access goes through the binding delegate rather than a stored copy.
     */
    override val navigator get() = binding
    private val binding by viewBinding(this, { fragment: Fragment ->
        val view = fragment.requireView()
        // missingId is advanced just before each lookup, so when the chain stops it names the view
        // that failed; if only title is absent, the message reports R.id.title.
        var missingId = R.id.btnContinue
        val btnContinue = findChildView<MaterialButton>(R.id.btnContinue, view)
        if (btnContinue != null) {
            missingId = R.id.navigationBarSpace
            // navigationBarSpace, statusBarSpace and title are only checked for presence; they are
            // not passed to the binding.
            if (findChildView<SpaceNavigationBarView>(R.id.navigationBarSpace, view) != null) {
                missingId = R.id.smsAndCalls
                val smsAndCalls = findChildView<LinearLayout>(R.id.smsAndCalls, view)
                if (smsAndCalls != null) {
                    missingId = R.id.smsAndCallsIsSelected
                    val smsAndCallsIsSelected = findChildView<ImageView>(R.id.smsAndCallsIsSelected, view)
                    if (smsAndCallsIsSelected != null) {
                        missingId = R.id.statusBarSpace
                        if (findChildView<SpaceStatusBarView>(R.id.statusBarSpace, view) != null) {
                            missingId = R.id.title
                            if (findChildView<TextView>(R.id.title, view) != null) {
                                missingId = R.id.verification
                                val verification = findChildView<LinearLayout>(R.id.verification, view)
                                if (verification != null) {
                                    missingId = R.id.verificationImage
                                    val verificationImage = findChildView<ImageView>(R.id.verificationImage, view)
                                    if (verificationImage != null) {
                                        missingId = R.id.verificationIsSelected
                                        val verificationIsSelected =
                                            findChildView<ImageView>(R.id.verificationIsSelected, view)
                                        if (verificationIsSelected != null) {
                                            missingId = R.id.verificationMessage
                                            val verificationMessage =
                                                findChildView<TextView>(R.id.verificationMessage, view)
                                            if (verificationMessage != null) {
                                                missingId = R.id.verificationTitle
                                                val verificationTitle =
                                                    findChildView<TextView>(R.id.verificationTitle, view)
                                                if (verificationTitle != null) {
                                                    // The cast throws if the layout's root view is not a
                                                    // ConstraintLayout.
                                                    return@viewBinding FragmentNewNumberPutposeBinding(
                                                        view as ConstraintLayout,
                                                        btnContinue,
                                                        smsAndCalls,
                                                        smsAndCallsIsSelected,
                                                        verification,
                                                        verificationImage,
                                                        verificationIsSelected,
                                                        verificationMessage,
                                                        verificationTitle,
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the integer id into its full resource name for the message.
        reportMissingView("Missing required view with ID: " + view.resources.getResourceName(missingId))
        // Null is returned after the report, so the binding has no value when any required view is
        // missing.
        null
    }, ViewBindingHooks.DEFAULT)

    /**
     * No extra dependencies or launch state are needed; the view model gets everything from its
     * parameters.
     */
    override fun initDependencies() = Unit

    override fun initViews() {
        // The task runs in the scope of viewLifecycleOwner rather than the fragment, so it is
        // bound to the current view and starts afresh each time the view is recreated.
        launchJob(lifecycleScopeOf(viewLifecycleOwner), block = NumberPurposeViewTask(this, null))
    }

    override fun initLaunchState() = Unit

    override fun setupCallbacks() {
        val views = binding
        // Reports the screen as shown every time callbacks are set up, not only on first display.
        viewModel.screenTracker.onShown()
        val clickGuard = Companion
        // Each listener gets this fragment and the value 1; the three rows use three different
        // listener types.
        views.smsAndCalls.setOnClickListener(ClickRouter(this, 1))
        views.verification.setOnClickListener(SwitchingClickListener(this, 1))
        views.btnContinue.setOnClickListener(ClickDispatcher(this, 1))
    }

    override fun onResume() {
        super.onResume()
        val model = viewModel
        // Runs on every resume, so the task starts again each time the screen returns to the
        // foreground, and it uses the view model's scope rather than the view's.
        launchJob(viewModelScopeOf(model), block = NumberPurposeResumeTask(model, null))
    }

}
