/*
 * Function0 that serves two actions chosen by kind. Kind 0 treats the target as an
 * AddEditContactFragment, launches a ViewModelBlock in its view model's scope and returns Unit.
 * Any other kind treats the target as a ReviewsBlockView and returns a new ReviewsBlockAdapter
 * wired to that view's sliding-timer callbacks. If the target's type does not match the kind, the
 * cast throws ClassCastException.
 */
package unnamed;

import com.belrelix.second.phone.feature.contact.ui.add.AddEditContactFragment;
import com.belrelix.second.phone.feature.subscription.ui.subs.ReviewsBlockView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewActionFunction implements Function0 {
    public final int kind;
    public final Object target;

    public ViewActionFunction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object target = this.target;

        switch (kind) {
            case 0: {
                AddEditContactFragment fragment = (AddEditContactFragment) target;
                AddEditContactFragment.Companion companion = AddEditContactFragment.companion;

                AddEditContactViewModel vm = fragment.getViewModel2();

                // getClass() serves as a null check on the view model before the coroutine is
                // launched.
                vm.getClass();
                BuildersKt.launch(ViewModelScopes.getScope(vm), null, null, new ViewModelBlock(vm, null), 3);

                return Unit.INSTANCE;
            }

            default: {
                ReviewsBlockView view = (ReviewsBlockView) target;
                int initialPage = ReviewsBlockView.INITIAL_PAGE;

                // Function0 for stopSlidingTimer
                ReviewsBlockView.ClearScrollJobAction clearJob = new ReviewsBlockView.ClearScrollJobAction(
                        0,
                        view,
                        ReviewsBlockView.class,
                        "stopSlidingTimer",
                        "stopSlidingTimer()V",
                        0
                );

                // Function0 for startSlidingTimer
                ReviewsBlockView.RestartScrollJobAction restartJob = new ReviewsBlockView.RestartScrollJobAction(
                        0,
                        view,
                        ReviewsBlockView.class,
                        "startSlidingTimer",
                        "startSlidingTimer()V",
                        0
                );

                // Both callbacks are bound to this view and call its stopSlidingTimer and
                // startSlidingTimer, which lets the adapter stop and restart that timer.
                return new ReviewsBlockAdapter(clearJob, restartJob);
            }
        }
    }
}
