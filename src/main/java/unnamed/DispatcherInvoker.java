/*
 * One Function0 that does one of two jobs, chosen by kind. Kind 0 treats target as a
 * DispatcherOwner and registers a new BackCallback on its back-press dispatcher; any other kind
 * treats target as a NewSelectNumberFragment and returns its arguments.
 */
package unnamed;

import com.belrelix.second.phone.feature.number.ui.v2.number.NewSelectNumberFragment;

import kotlin.jvm.functions.Function0;

public final class DispatcherInvoker implements Function0 {
    public final int kind;
    public final Object target;

    public DispatcherInvoker(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                DispatcherOwner dialog = (DispatcherOwner) target;
                BackCallback callback = new BackCallback();
                dialog.getOnBackPressedDispatcher().b().c.b(callback);
                // The registered instance itself is returned, so the caller holds the exact
                // callback that was added.
                return callback;
            // Every kind other than 0 lands here, so target must then be a NewSelectNumberFragment
            // or the cast fails.
            default:
                NewSelectNumberFragment fragment = (NewSelectNumberFragment) target;
                return NewSelectNumberFragment.getArgs(fragment);
        }
    }
}
