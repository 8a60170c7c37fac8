/*
 * One-argument callback whose kind picks between two uses: kind 0 finishes a ResourceSession, and
 * any other kind forwards search text from a SelectStateFragment to its view model.
 */
package unnamed;

import com.belrelix.second.phone.feature.number.ui.state.SelectStateFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SafeCallbackFunction implements Function1 {
    public final int kind;
    public final Object target;

    public SafeCallbackFunction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        Object target = this.target;
        switch (this.kind) {
            case 0: {
                ResourceSession session = (ResourceSession) target;
                LazyValue resource = session.resource;
                Throwable error = (Throwable) value;
                // With a null argument the completion is left untouched; a non-null throwable
                // completes it with a CompletionFailure.
                if (error != null) {
                    session.completion.complete(new CompletionFailure<>(error));
                }
                // Closes the resource only if the lazy value was already created, so this path
                // never builds it just to close it.
                if (resource.isInitialized()) {
                    ((CloseableResource) resource.getValue()).close();
                }
                return Unit.INSTANCE;
            }
            default: {
                SelectStateFragment fragment = (SelectStateFragment) target;
                String query = (String) value;
                SelectStateFragment.Companion companion = SelectStateFragment.companion;
                SelectStateViewModel viewModel = fragment.getViewModel();
                // A null query is sent on as the empty string.
                String text = query == null ? "" : query;
                viewModel.getClass();
                CoroutineLauncher.launch(ViewModelScopes.scopeOf(viewModel), null, null, new StateQueryBlock(viewModel, text, null), 3);
                return Unit.INSTANCE;
            }
        }
    }
}
