/*
 * A click listener for the time picker dialog. It sends a cancel result under the schedule-time
 * result key through FragmentResults, then dismisses the dialog, so the result goes out before the
 * dialog closes.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.DialogFragment;

public final class DialogClickListener implements View.OnClickListener {
   public final TimePickerDialogFragment dialog;

   public DialogClickListener(TimePickerDialogFragment dialog) {
      this.dialog = dialog;
   }

   @Override
   public void onClick(View view) {
      TimePickerDialogFragment.Companion companion = TimePickerDialogFragment.Companion;
      ScheduleTimeFragmentResultKey resultKey = ScheduleTimeFragmentResultKey.key;
      DialogFragment dialogFragment = this.dialog;
      FragmentResults.sendResultCancel(dialogFragment, resultKey);
      dialogFragment.dismiss();
   }
}
