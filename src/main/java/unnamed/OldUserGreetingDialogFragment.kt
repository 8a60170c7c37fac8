/*
 * Shows a full-screen, non-cancelable dialog whose description text follows the view model's
 * greetingState; the Continue button is its only exit. Each emitted value is resolved against the
 * current context and passed through applyAnnotations before it is bound.
 */
package unnamed

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.fragment.app.DialogFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.belrelix.second.phone.R
import com.belrelix.second.phone.secondphone.databinding.DialogOldUserGreetingBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.belrelix.second.phone.secondphone.view.fragment.dialog.OldUserGreetingViewModel

class OldUserGreetingDialogFragment : DialogFragment(R.layout.dialog_old_user_greeting) {

    /**
     * Resolved lazily through Koin on first access, so it is first touched inside onViewCreated.
     */
    private val viewModel by viewModel<OldUserGreetingViewModel>()
    private val binding by viewBinding(DialogOldUserGreetingBinding::bind)

    override fun getTheme(): Int {
        return R.style.FullScreenDialogStyle
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            // Set on the fragment, because DialogFragment copies its own cancelable flag onto the
            // dialog and would overwrite a value set directly on it.
            this@OldUserGreetingDialogFragment.isCancelable = false
            // Together with the line above, this blocks both back-press and outside-tap dismissal.
            setCanceledOnTouchOutside(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // launchIn(this) ties the collection to the scope this block provides.
        launchInViewLifecycle {
            viewModel.greetingState.onEach { text ->
                val context = requireContext()
                // The binding is read per emission, after the view exists.
                binding.tvFeatureThreeDescription.text = text.resolveText(context).applyAnnotations()
            }.launchIn(this)
        }
        // Continue is the only way out of this dialog.
        binding.btnContinue.setOnClickListener { dismiss() }
    }
}
