/*
 * A full-screen dialog where the user types a greeting name. The dialog cannot be cancelled, so it
 * closes only through its buttons. Continue posts the typed text as the EDIT_GREETING success
 * result on the parent fragment manager and then dismisses. A text watcher updates the clear icon
 * and the Cancel button as the text changes.
 */
package com.belrelix.second.phone.feature.voicemail.ui.settings.dialog

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.Window
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import com.belrelix.second.phone.R
import com.belrelix.second.phone.feature.voicemail.ui.databinding.DialogEditGreetingsNameBinding
import unnamed.EDIT_GREETING
import by.kirich1409.viewbindingdelegate.viewBinding

class EditRecordingNameDialog :
    DialogFragment(R.layout.dialog_edit_greetings_name) {

    private val binding by viewBinding(DialogEditGreetingsNameBinding::bind)

    override fun getTheme(): Int {
        return R.style.FullScreenDialogStyle
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            // Making the fragment non-cancelable blocks dismissal by the back button. Together
            // with the next line, Cancel and Continue are the only ways to close the dialog.
            this@EditRecordingNameDialog.isCancelable = false
            setCanceledOnTouchOutside(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            etGreetingNameInput.addTextChangedListener(NameTextWatcher(binding = this))
            ivClear.setOnClickListener {
                etGreetingNameInput.text.clear()
            }
            btnCancel.setOnClickListener {
                dismiss()
            }
            btnContinue.setOnClickListener {
                // The result is posted before dismiss(), while parentFragmentManager is still
                // reachable. The text is sent exactly as typed, including blanks.
                EDIT_GREETING.setSuccessResult(parentFragmentManager, etGreetingNameInput.text.toString())
                dismiss()
            }
        }
    }

    private class NameTextWatcher(
        private val binding: DialogEditGreetingsNameBinding
    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // doNothing
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // doNothing
        }

        /**
         * Input that is empty or only whitespace hides the clear icon and disables Cancel. For
         * example, "  " counts as blank and "a" does not.
         */
        override fun afterTextChanged(editable: Editable?) {
            binding.ivClear.isVisible = !editable.isNullOrBlank()
            binding.btnCancel.isEnabled = !(editable.isNullOrBlank())
        }
    }
}
