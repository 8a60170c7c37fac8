/*
 * Shows a full-screen dialog for renaming a call record. show() packs the record id and current
 * name into the arguments, and onViewCreated reads them back to prefill the field. Continue sends
 * an EditNameAction with the edited text as a fragment result, then closes.
 */
package unnamed

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import by.kirich1409.viewbindingdelegate.viewBinding
import com.belrelix.second.phone.R
import com.belrelix.second.phone.feature.callrecorder.ui.EditNameAction
import com.belrelix.second.phone.feature.callrecorder.ui.databinding.DialogEditCallRecordNameBinding

internal class EditCallRecordNameDialog : DialogFragment(R.layout.dialog_edit_call_record_name) {

    private val binding by viewBinding(DialogEditCallRecordNameBinding::bind)

    override fun getTheme(): Int = R.style.FullScreenDialogStyle

    /**
     * Back press and outside touches are both disabled, so only the two buttons close the dialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            this@EditCallRecordNameDialog.isCancelable = false
            setCanceledOnTouchOutside(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // getLong gives 0 when the key is absent, while a missing name throws, so the dialog
        // should be created through show().
        val id = requireArguments().getLong("Id")
        val previousName = requireNotNull(requireArguments().getString("PreviousName"))

        binding.etName.setText(previousName)
        binding.etName.requestFocus()

        // Clearing only empties the field; nothing is sent until Continue.
        binding.ivClear.setOnClickListener { binding.etName.setText("") }
        // Hands the new name to the screen that opened the dialog (EditCallRecordNameTarget),
        // then closes.
        binding.btnContinue.setOnClickListener {
            // The text is taken as typed, so an empty name is passed on too.
            val newName = binding.etName.text.toString()
            sendResultWithObject(EditCallRecordNameTarget, EditNameAction(id, newName))
            dismiss()
        }
        binding.btnCancel.setOnClickListener { dismiss() }
    }

    companion object {
        fun show(fragmentManager: FragmentManager, id: Long, previousName: String) {
            EditCallRecordNameDialog().apply {
                // These keys must match the ones read in onViewCreated.
                arguments = bundleOf(
                    "Id" to id,
                    "PreviousName" to previousName,
                )
            }.show(fragmentManager, "CreditsErrorDialogFragment")
        }
    }
}
