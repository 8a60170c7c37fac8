/*
 * Runs the code-entry screen. Its ViewModel is built with the phone number from the fragment
 * arguments, and setupCallbacks wires the views to it. Typed text goes to updateCodeInput, and the
 * verify button calls verify only when isCodeValid is true. The resend and back controls go to
 * requestAnotherCode and navigateUp, and tapping the code container focuses the input and raises
 * the keyboard.
 */
package com.belrelix.second.phone.verification.ui.code

import android.view.inputmethod.InputMethodManager
import androidx.annotation.ColorInt
import androidx.core.widget.addTextChangedListener

import by.kirich1409.viewbindingdelegate.viewBinding

import com.belrelix.second.phone.R
import com.belrelix.second.phone.feature.verification.ui.databinding.FragmentVerificationCodeBinding

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

import com.belrelix.second.phone.verification.ui.number.VerificationPhoneNumberViewModel
import unnamed.BaseViewModelFragment
import unnamed.hideKeyboard
import unnamed.VerificationCodeSetupJob
import unnamed.applyFixWindowInsets
import unnamed.observeWithViewLifecycle

class VerificationCodeFragment : BaseViewModelFragment<VerificationCodeViewModel>(
    R.layout.fragment_verification_code
) {

    // region viewBinding
    val binding by viewBinding(FragmentVerificationCodeBinding::bind)
    override val navigator get() = binding
    /**
     * The phone number is read from the arguments under ARG_PHONE_NUMBER, and the ViewModel
     * receives null when it is absent.
     */
    override val viewModel: VerificationCodeViewModel by viewModel(
        parameters = { parametersOf(arguments?.getString(VerificationPhoneNumberViewModel.ARG_PHONE_NUMBER)) }
    )

    // endregion

    // region lifecycle
    override fun initViews() {
        observeWithViewLifecycle(VerificationCodeSetupJob(this, null))
    }

    override fun initDependencies() = Unit

    override fun initLaunchState() = Unit

    override fun setupCallbacks() {
        binding.run {
            statusBarSpace.applyFixWindowInsets()

            // Runs after every edit, so the ViewModel's padded code follows the field. A null
            // Editable is passed on and ignored there.
            codeInput.addTextChangedListener(afterTextChanged = {
                viewModel.updateCodeInput(it?.toString())
            })

            btnVerify.setOnClickListener {
                // Reads the flow's current value instead of collecting it, so a press with an
                // incomplete code such as "12--" does nothing.
                if (viewModel.isCodeValid.value) {
                    viewModel.verify()
                    hideKeyboard()
                }
            }

            requestAnotherCode.setOnClickListener {
                viewModel.requestAnotherCode()
            }

            ivBack.setOnClickListener { viewModel.navigateUp() }
            // The input is made focusable before requestFocus because a view that is not focusable
            // cannot take focus. The soft keyboard is then shown for that input.
            codeContainer.setOnClickListener {
                codeInput.run {
                    isClickable = true
                    isFocusable = true
                    isFocusableInTouchMode = true
                    requestFocus()
                    context.getSystemService(InputMethodManager::class.java).showSoftInput(this, 0)
                }
            }
        }
    }

    // endregion

    // region functions
    fun setTextColor(@ColorInt textColor: Int) {
        binding.run {
            firstNumber.setTextColor(textColor)
            secondNumber.setTextColor(textColor)
            thirdNumber.setTextColor(textColor)
            fourthNumber.setTextColor(textColor)
        }
    }
    // endregion

    companion object
}
