/*
 * NumberPicker formatter that renders every value through TimePeriodUtils.twoDigits.
 */
package unnamed;

import android.widget.NumberPicker;

public final class NumberFormatter implements NumberPicker.Formatter {

    @Override
    public final String format(int value) {
        TimePickerDialogFragment.Companion companion = TimePickerDialogFragment.Companion;
        return TimePeriodUtils.twoDigits(value);
    }
}
