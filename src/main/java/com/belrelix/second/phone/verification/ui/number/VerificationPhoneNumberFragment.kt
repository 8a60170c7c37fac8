/*
 * Collects a phone number for verification and forwards each edit to the view model. The binding
 * factory checks twelve children in a fixed order and builds the binding, wrapping the progress
 * FrameLayout in its own ProgressIndicatorBinding. initViews starts PhoneNumberStateCollector
 * through launchInViewLifecycle. setupCallbacks reads two boolean arguments to choose the title
 * and message, wires the back, country and submit clicks, and installs a text watcher. That
 * watcher writes the raw text into rawInput and, for non-blank text, resets state to Idle and
 * publishes the text on inputChanges.
 */
package com.belrelix.second.phone.verification.ui.number

import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.belrelix.second.phone.R
import com.belrelix.second.phone.core.ui.view.SpaceNavigationBarView
import com.google.android.material.imageview.ShapeableImageView
import unnamed.BaseViewModelFragment
import unnamed.CloseClickListener
import unnamed.CountryClickListener
import unnamed.EmptyViewBindingCallback
import unnamed.FragmentVerificationPhoneNumberBinding
import unnamed.PhoneNumberStateCollector
import unnamed.ProgressIndicatorBinding
import unnamed.VerificationSubmitClickListener as SubmitClickListener
import unnamed.applyFitSystemWindowsMargin
import unnamed.applyNavigationBarAppearance
import unnamed.applyStatusBarAppearance
import androidx.viewbinding.ViewBindings
import unnamed.fragmentScope
import unnamed.launchInViewLifecycle
import unnamed.resolveViewModel
import unnamed.throwError
import by.kirich1409.viewbindingdelegate.viewBinding

class VerificationPhoneNumberFragment :
    BaseViewModelFragment<VerificationPhoneNumberViewModel>(R.layout.fragment_verification_phone_number) {

    /**
     * Created on first access without locking, so that access must stay on one thread.
     * resolveViewModel receives this fragment's store, its default extras and fragmentScope().
     */
    override val viewModel: VerificationPhoneNumberViewModel by lazy(LazyThreadSafetyMode.NONE) {
        val store = viewModelStore
        val extras = defaultViewModelCreationExtras
        resolveViewModel(VerificationPhoneNumberViewModel::class, store, extras, fragmentScope(), null)
    }

    val binding: FragmentVerificationPhoneNumberBinding by viewBinding(bindingFactory@{ fragment: Fragment ->
        val view = fragment.requireView()
        // Tracks the view that is checked, so a missing one can be reported.
        var id = R.id.btnCheckNumber
        // Each lookup runs only when the previous one succeeded, so the first missing child
        // decides the ID in the error. For example, with countryCode missing, id holds countryCode
        // and no later view is checked. codeContainer and navigationBarSpace are required but not
        // stored in the binding.
        val checkButton = ViewBindings.findChildViewById<Button>(view, R.id.btnCheckNumber)
        if (checkButton != null) {
            id = R.id.codeContainer
            if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.codeContainer) != null) {
                id = R.id.countryCode
                val countryCode = ViewBindings.findChildViewById<TextView>(view, R.id.countryCode)
                if (countryCode != null) {
                    id = R.id.countryIcon
                    val countryIcon = ViewBindings.findChildViewById<ShapeableImageView>(view, R.id.countryIcon)
                    if (countryIcon != null) {
                        id = R.id.errorMessage
                        val errorMessage = ViewBindings.findChildViewById<TextView>(view, R.id.errorMessage)
                        if (errorMessage != null) {
                            id = R.id.ivBack
                            val backButton = ViewBindings.findChildViewById<AppCompatImageButton>(view, R.id.ivBack)
                            if (backButton != null) {
                                id = R.id.message
                                val message = ViewBindings.findChildViewById<TextView>(view, R.id.message)
                                if (message != null) {
                                    id = R.id.navigationBarSpace
                                    if (ViewBindings.findChildViewById<SpaceNavigationBarView>(view, R.id.navigationBarSpace) != null) {
                                        id = R.id.numberInput
                                        val numberInput = ViewBindings.findChildViewById<EditText>(view, R.id.numberInput)
                                        if (numberInput != null) {
                                            id = R.id.progressIndicator
                                            val progressView = ViewBindings.findChildViewById<View>(view, R.id.progressIndicator)
                                            if (progressView != null) {
                                                // The same FrameLayout is passed as both arguments
                                                // of ProgressIndicatorBinding. A view of another
                                                // type fails this cast with ClassCastException
                                                // before any error message is built.
                                                val progressLayout = progressView as FrameLayout
                                                val progressIndicator = ProgressIndicatorBinding(progressLayout, progressLayout)
                                                id = R.id.statusBarSpace
                                                val statusBarSpace = ViewBindings.findChildViewById<Space>(view, R.id.statusBarSpace)
                                                if (statusBarSpace != null) {
                                                    id = R.id.title
                                                    val title = ViewBindings.findChildViewById<TextView>(view, R.id.title)
                                                    if (title != null) {
                                                        return@bindingFactory FragmentVerificationPhoneNumberBinding(
                                                            view as ConstraintLayout,
                                                            checkButton,
                                                            countryCode,
                                                            countryIcon,
                                                            errorMessage,
                                                            backButton,
                                                            message,
                                                            numberInput,
                                                            progressIndicator,
                                                            statusBarSpace,
                                                            title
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
        }
        throwError("Missing required view with ID: " + view.resources.getResourceName(id))
    }, EmptyViewBindingCallback.DEFAULT)

    /**
     * Reading navigator builds the binding on first access, which calls requireView, so the view
     * must already exist.
     */
    override val navigator get() = binding

    var phoneNumberWatcher: PhoneNumberFormattingTextWatcher? = null

    override fun initDependencies() = Unit

    override fun initLaunchState() = Unit

    override fun initViews() {
        launchInViewLifecycle(PhoneNumberStateCollector(this, null))
    }

    override fun setupStatusBar() {
        applyStatusBarAppearance()
    }

    override fun setupNavigationBar() {
        applyNavigationBarAppearance()
    }

    override fun setupCallbacks() {
        // A missing arguments bundle or a missing key gives false, so with no arguments the title
        // and message keep the texts set in the layout.
        val fromBusiness = arguments?.getBoolean("args_from_business") ?: false
        val fromWhiteList = arguments?.getBoolean("args_from_whitelist") ?: false

        binding.apply {
            if (fromBusiness) {
                title.setText(R.string.verification_business_title)
                message.setText(R.string.verification_business_message)
            }
            // This runs after the business branch. With both flags true, the title ends as the
            // whitelist text while the message keeps the business text.
            if (fromWhiteList) {
                viewModel.showBusinessPrompt.post(Unit)
                title.setText(R.string.whitelist_verification_dialog_message)
            }

            statusBarSpace.applyFitSystemWindowsMargin()
            // Each listener receives this fragment rather than the binding; the extra 1 passed to
            // the close and submit listeners is forwarded as is.
            ivBack.setOnClickListener(CloseClickListener(this@VerificationPhoneNumberFragment, 1))
            countryIcon.setOnClickListener(CountryClickListener(this@VerificationPhoneNumberFragment))
            btnCheckNumber.setOnClickListener(SubmitClickListener(this@VerificationPhoneNumberFragment, 1))
            // Only afterTextChanged does any work; the other two callbacks are left empty.
            numberInput.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {
                    val viewModel = this@VerificationPhoneNumberFragment.viewModel
                    // A null editable is treated as empty text.
                    val input = editable?.toString() ?: ""
                    // Store the entered number, retrying until the swap succeeds.
                    val inputState = viewModel.rawInput
                    // The loop re-reads value and retries whenever another write got in between,
                    // so this text is stored even under a concurrent update. Blank text is stored
                    // too.
                    do {
                        val current = inputState.value
                    } while (!inputState.compareAndSet(current, input))
                    // Blank text such as "   " is stored in rawInput but leaves state unchanged
                    // and is not published. Text such as "5" resets state to Idle and is then
                    // published.
                    if (!input.isBlank()) {
                        val state = viewModel.state
                        // An earlier Success, Error or Loading state is replaced by Idle as soon
                        // as non-blank text is typed, before the new text goes out.
                        do {
                            val current = state.value
                        } while (!state.compareAndSet(current, PhoneNumberState.Idle))
                        // Published after both writes, so rawInput already holds this text when it
                        // is sent.
                        viewModel.inputChanges.publish(input)
                    }
                }

                override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}
            })
        }
    }

    companion object
}
