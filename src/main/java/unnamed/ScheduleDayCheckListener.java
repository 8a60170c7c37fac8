/*
 * Forwards a day's checkbox change to the week view's toggle listener, together with the day item
 * it was created for.
 */
package unnamed;

import android.widget.CompoundButton;

import com.belrelix.second.phone.feature.dontdisturb.ui.ScheduleWeekView;

public final class ScheduleDayCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final ScheduleWeekView weekView;
    public final ScheduleItem dayItem;

    public ScheduleDayCheckListener(ScheduleWeekView weekView, ScheduleItem dayItem) {
        this.weekView = weekView;
        this.dayItem = dayItem;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int i = ScheduleWeekView.INITIAL_VALUE;
        // The listener is read from the week view on every event, so a later replacement takes
        // effect, and a null listener silently drops the change.
        DayToggleCallback toggleListener = weekView.toggleListener;
        if (toggleListener != null) {
            toggleListener.invoke(dayItem, Boolean.valueOf(isChecked));
        }
    }
}
