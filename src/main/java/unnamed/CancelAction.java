/*
 * Kotlin no-argument function that cancels the owning connection's current handle and returns
 * Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Cancels the handle held by the owning connection.
 */
public final class CancelAction implements Function0 {
    public final WebSocketConnection owner;

    public CancelAction(WebSocketConnection owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        WebSocketConnection connection = this.owner;
        Cancelable handle = connection.handle;
        // getClass() serves only as a null check, so a null handle throws before cancel runs.
        handle.getClass();
        handle.cancel();
        return Unit.INSTANCE;
    }
}
