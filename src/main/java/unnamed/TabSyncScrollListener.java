/*
 * Saves the time picker's schedule, for the currently selected tab position, when a NumberPicker
 * stops scrolling.
 */
package unnamed;

import android.widget.NumberPicker;

public final class TabSyncScrollListener implements NumberPicker.OnScrollListener {
    public final TimePickerDialogFragment fragment;

    public TabSyncScrollListener(TimePickerDialogFragment this$0) {
        this.fragment = this$0;
    }

    @Override // android.widget.NumberPicker.OnScrollListener
    public final void onScrollStateChange(NumberPicker view, int scrollState) {
        TimePickerDialogFragment.Companion companion = TimePickerDialogFragment.INSTANCE;
        // State 0 is the idle scroll state, so the save runs when a scroll gesture ends rather
        // than on each intermediate value.
        if (scrollState == 0) {
            this.fragment.saveSchedule(this.fragment.getBinding().tabLayout.getSelectedTabPosition());
        }
    }
}
