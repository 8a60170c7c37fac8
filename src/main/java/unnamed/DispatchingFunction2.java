/*
 * Two-argument function whose behavior is picked by the variant given at construction. Variant 0
 * creates a scoped definition from a DiScope and DiParameters. Any other variant fails a pending
 * DataStore update with the given throwable.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DispatchingFunction2 implements Function2 {

    public final int variant;

    public DispatchingFunction2(int i) {
        this.variant = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Throwable th;
        switch (this.variant) {
            case 0:
                return ScopedDefinitions.createScoped((DiScope) p1, (DiParameters) p2);
            default:
                DataStoreMessage.Update update = (DataStoreMessage.Update) p1;
                Throwable th2 = (Throwable) p2;
                // A null cause is replaced by a CancellationException, so the update's ack is
                // always completed exceptionally.
                if (th2 == null) {
                    th = new CancellationException("DataStore scope was cancelled before updateData could complete");
                } else {
                    th = th2;
                }
                update.ack.completeExceptionally(th);
                return Unit.INSTANCE;
        }
    }
}
