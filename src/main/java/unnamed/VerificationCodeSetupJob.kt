package unnamed

import android.view.View
import androidx.core.content.ContextCompat
import com.belrelix.second.phone.R
import com.belrelix.second.phone.verification.ui.code.VerificationCodeFragment
import com.belrelix.second.phone.verification.ui.code.VerificationState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class VerificationCodeSetupJob(private val fragment: VerificationCodeFragment) {

    /**
     * Each flow is collected in its own launch inside the caller's scope, so one collector
     * suspending never holds up the others.
     */
    fun CoroutineScope.setupData() {
        launch {
            // Spread the four-character code over the digit fields
            fragment.viewModel.digits.collect {
                fragment.binding.apply {
                    // The digits are read by index, so a value shorter than four characters throws
                    // here and ends this collector.
                    digit1.setText(it[0].toString())
                    digit2.setText(it[1].toString())
                    digit3.setText(it[2].toString())
                    digit4.setText(it[3].toString())
                }
            }
        }
        launch {
            fragment.viewModel.message.collect {
                val formatted = DisplayFormatter.format(it)
                fragment.binding.messageText.text = fragment.getString(
                    R.string.verification_code_message,
                    TextJoiner.join("\n", formatted)
                )
            }
        }
        launch {
            fragment.viewModel.enabled.collect {
                fragment.binding.btnVerify.isEnabled = it
            }
        }
        launch {
            fragment.viewModel.state.collect { state ->
                fragment.apply {
                    val currentBinding = binding
                    val frames = currentBinding.frames
                    val errorView = currentBinding.errorView
                    // Colors are resolved on each state change, and requireContext throws if the
                    // fragment is detached.
                    val dark = ContextCompat.getColor(requireContext(), R.color.dark)
                    val red = ContextCompat.getColor(requireContext(), R.color.red)
                    // Every branch sets the error view, the loading frame and the text color, so a
                    // new state never keeps the look of the previous one. With .exhaustive the
                    // when is an expression, so it must cover every state to compile.
                    when(state) {
                        VerificationState.ErrorState -> {
                            errorView.visibility = View.VISIBLE
                            frames.topFrame.visibility = View.GONE
                            setTextColor(red)
                        }
                        VerificationState.IdleState -> {
                            // INVISIBLE rather than GONE keeps the error view's space, so the
                            // layout does not shift when an error appears.
                            errorView.visibility = View.INVISIBLE
                            frames.topFrame.visibility = View.GONE
                            setTextColor(dark)
                        }
                        VerificationState.LoadingState -> {
                            errorView.visibility = View.INVISIBLE
                            frames.topFrame.visibility = View.VISIBLE
                            setTextColor(dark)
                        }
                        VerificationState.SuccessState -> {
                            errorView.visibility = View.INVISIBLE
                            frames.topFrame.visibility = View.GONE
                            setTextColor(dark)
                        }
                    }.exhaustive
                }
            }
        }
    }
}
