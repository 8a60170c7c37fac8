/*
 * A no-argument callback that starts TitleLaunchCoroutine in the view model's scope for the stored
 * region and result callback, and returns at once without waiting for it.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LaunchCallback implements Function0 {
    public final TitleViewModel viewModel;
    public final CountryRegionEvent.Region event;
    public final Function1 callback;

    public LaunchCallback(TitleViewModel titleViewModel, CountryRegionEvent.Region region, Function1 function1) {
        this.viewModel = titleViewModel;
        this.event = region;
        this.callback = function1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        TitleViewModel titleViewModel = this.viewModel;
        titleViewModel.getClass();
        // Each invocation launches a new coroutine, so calling it twice runs the work twice.
        BuildersKt.launch(ViewModelScopes.getViewModelScope(titleViewModel), null, null, new TitleLaunchCoroutine(null, this.event, titleViewModel, this.callback), 3);
        return Unit.INSTANCE;
    }
}
