/*
 * Confirms the edit-name dialog. On click it packs the record id and the typed name into an
 * EditNameAction, publishes it as the fragment result for EditCallRecordNameTarget, then dismisses
 * the dialog.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.belrelix.second.phone.feature.callrecorder.ui.EditNameAction;

public final class EditNameClickListener implements View.OnClickListener {

    public final EditCallRecordNameDialog dialog;

    public final long recordId;

    public final EditNameDialogBinding binding;

    public EditNameClickListener(EditCallRecordNameDialog editCallRecordNameDialog, long recordId, EditNameDialogBinding binding) {
        this.dialog = editCallRecordNameDialog;
        this.recordId = recordId;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        EditCallRecordNameDialog.Companion companion = EditCallRecordNameDialog.Companion;
        // The name is taken exactly as typed, with no trimming or emptiness check, so empty input
        // yields an empty name.
        String name = this.binding.nameInput.getText().toString();
        long recordId = this.recordId;
        EditNameAction editNameAction = new EditNameAction(recordId, name);
        DialogFragment dialogFragment = this.dialog;
        FragmentResultKt.setResult(dialogFragment, EditCallRecordNameTarget.INSTANCE, editNameAction);
        dialogFragment.dismiss();
    }
}
