package unnamed;

import com.belrelix.second.phone.feature.dontdisturb.ui.DoNotDisturbFragment;

/** A day's checkbox of the do-not-disturb week: the day is saved switched on or off. */
public final class DoNotDisturbObserver implements DayToggleCallback {
    public final DoNotDisturbFragment fragment;

    public DoNotDisturbObserver(DoNotDisturbFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void invoke(ScheduleItem item, boolean value) {
        DoNotDisturbFragment f = this.fragment;
        DoNotDisturbViewModel viewModel = f.getViewModel();
        viewModel.scheduleAdd(item, value);
    }
}
