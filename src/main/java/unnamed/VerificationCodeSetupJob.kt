/*
 * Binds the verification code screen to its view model. When invoked with a coroutine scope, it
 * launches four collectors in that scope. Each collector keeps one part of the fragment's binding
 * in step with a flow: the four digit cells, the message that names the phone, the verify button's
 * enabled state, and the error view, loading frame and text color for each state. The collectors
 * run until the scope is cancelled, and they read binding on every emission rather than capturing
 * it once.
 */
package unnamed

import android.view.View
import androidx.core.content.ContextCompat
import com.belrelix.second.phone.R
import com.belrelix.second.phone.verification.ui.code.VerificationCodeFragment
import com.belrelix.second.phone.verification.ui.code.VerificationState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class VerificationCodeSetupJob(
    private val fragment: VerificationCodeFragment,
    completion: Any?,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Returns as soon as the collectors are launched, not when they finish.
     */
    override suspend fun invoke(scope: CoroutineScope) = scope.setupData()

    fun CoroutineScope.setupData() {
        launch {
            // Spread the four-character code over the digit fields
            fragment.viewModel.codeInputFlow.collect {
                fragment.binding.apply {
                    // Fewer than four typed digits leave the rest as dashes.
                    val code = it.padEnd(4, '-')
                    // padEnd never shortens the code, so a value longer than four characters shows
                    // only its first four.
                    firstNumber.text = code[0].toString()
                    secondNumber.text = code[1].toString()
                    thirdNumber.text = code[2].toString()
                    fourthNumber.text = code[3].toString()
                }
            }
        }
        launch {
            fragment.viewModel.phoneTextFlow.collect {
                // The phone text fills the placeholder of the string resource, and the message is
                // rebuilt on every new phone value.
                fragment.binding.messageText.text = fragment.getString(
                    R.string.verification_code_message,
                    it
                )
            }
        }
        launch {
            fragment.viewModel.isCodeValid.collect {
                // The button is enabled only while the view model reports the code as valid.
                fragment.binding.btnVerify.isEnabled = it
            }
        }
        launch {
            fragment.viewModel.stateFlow.collect { state ->
                fragment.apply {
                    // binding is read once per state, so all three updates go to the same binding.
                    val currentBinding = binding
                    val loadingFrame = currentBinding.loadingFrame
                    val errorView = currentBinding.errorView
                    // requireContext needs the fragment to be attached when a state arrives.
                    val dark = ContextCompat.getColor(requireContext(), R.color.dark)
                    val red = ContextCompat.getColor(requireContext(), R.color.red)
                    // Every branch sets the error view, the loading frame and the text color, so a
                    // new state never keeps the look of the previous one.
                    when(state) {
                        // Only the error state shows the error view and red text. INVISIBLE
                        // elsewhere keeps the view's space in the layout, so the screen does not
                        // shift.
                        VerificationState.ErrorState -> {
                            errorView.visibility = View.VISIBLE
                            loadingFrame.visibility = View.GONE
                            setTextColor(red)
                        }
                        VerificationState.IdleState -> {
                            errorView.visibility = View.INVISIBLE
                            loadingFrame.visibility = View.GONE
                            setTextColor(dark)
                        }
                        VerificationState.LoadingState -> {
                            errorView.visibility = View.INVISIBLE
                            // Loading is the only state that shows the loading frame. GONE
                            // elsewhere removes it from the layout.
                            loadingFrame.visibility = View.VISIBLE
                            setTextColor(dark)
                        }
                        VerificationState.SuccessState -> {
                            errorView.visibility = View.INVISIBLE
                            loadingFrame.visibility = View.GONE
                            setTextColor(dark)
                        }
                    }
                }
            }
        }
    }
}
