/*
 * Closes the call quality dialog with no rating chosen. On click it sends a result carrying the
 * enabled flag and a rating of -1, stores -1 as the selected rating in the view model, then
 * dismisses the dialog.
 */
package unnamed;

import android.view.View;

public final class CallQualityClickListener implements View.OnClickListener {
  public final CallQualityDialogFragment dialog;
  
  public final boolean enabled;
  
  public CallQualityClickListener(CallQualityDialogFragment callQualityDialogFragment, boolean enabled) {
    this.dialog = callQualityDialogFragment;
    this.enabled = enabled;
  }
  
  @Override
  public final void onClick(View view) {
    CallQualityDialogFragment.Companion companion = CallQualityDialogFragment.Companion;
    CallQualityReturnData callQualityReturnData = new CallQualityReturnData(this.enabled, -1);
    FragmentResultKt.sendResultWithData(this.dialog, CallQualityKey.INSTANCE, callQualityReturnData);
    this.dialog.getViewModel().getSelectedRating().setValue(-1);
    this.dialog.dismiss();
  }
}
