/*
 * Shows a full-screen dialog with no title bar, whose title, description and button text come from
 * a CreditsErrorType stored in its arguments. create puts the type into the arguments bundle, and
 * onViewCreated reads it back to fill the views. The dialog must therefore be built through
 * create, or otherwise given that argument. Only the continue button and the close icon dismiss
 * it.
 */
package unnamed

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.belrelix.second.phone.R
import com.belrelix.second.phone.core.ui.databinding.DialogCreditsErrorBinding

class CreditsErrorDialog : DialogFragment(R.layout.dialog_credits_error) {

    private val binding by viewBinding(DialogCreditsErrorBinding::bind)

    override fun getTheme() = R.style.FullScreenDialogStyle

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // With this and the outside-touch setting below, neither back press nor a tap outside
        // closes the dialog; only the two click listeners can.
        isCancelable = false
        dialog.setCanceledOnTouchOutside(false)

        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val type = requireArguments().getSerializableCompat<CreditsErrorType>(KEY_TYPE)

        // Throws IllegalArgumentException when the argument is absent, for example for a dialog
        // constructed without create.
        requireNotNull(type)

        with(binding) {
            tvTitle.setText(type.titleRes)
            tvDescription.setText(type.descriptionRes)
            btnContinue.run {
                setText(type.buttonRes)
                setOnClickListener { dismiss() }
            }
            ivClose.setOnClickListener { dismiss() }
        }
    }

    companion object {
        private const val KEY_TYPE = "CreditsErrorType"

        fun create(type: CreditsErrorType): CreditsErrorDialog =
            CreditsErrorDialog().apply { arguments = bundleOf(KEY_TYPE to type) }
    }
}
