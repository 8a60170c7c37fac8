/*
 * Callback for an IOException that records the failure by setting the owner's failed flag, then
 * returns Unit. The exception's details are not kept. Nothing here clears the flag again.
 */
package unnamed;

import java.io.IOException;
import java.util.TimeZone;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ExceptionHandler2 implements Function1 {
    public final HandlerOwner owner;

    public ExceptionHandler2(HandlerOwner owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object exception) {
        ((IOException) exception).getClass();
        TimeZone timeZone = Util.timeZone;
        HandlerOwner owner = this.owner;
        owner.failed = true;
        return Unit.INSTANCE;
    }
}
