package unnamed;

import com.belrelix.second.phone.feature.dontdisturb.ui.DoNotDisturbFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DoNotDisturbObserver implements Function2 {
    public final DoNotDisturbFragment fragment;

    public DoNotDisturbObserver(DoNotDisturbFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        ScheduleItem item = (ScheduleItem) o;
        boolean value = (Boolean) o1;
        PropertyArray<Object>[] properties = DoNotDisturbFragment.bindingProperties;
        item.getClass();
        DoNotDisturbFragment f = this.fragment;
        DoNotDisturbViewModel viewModel = f.getViewModel();
        viewModel.getClass();
        ScheduleCoroutine coroutine = new ScheduleCoroutine(item, value, viewModel, null);

        CoroutineLauncher.launch(ViewModelScopeKt.viewModelScope(viewModel), null, null, coroutine, 3);
        return Unit.INSTANCE;
    }
}
