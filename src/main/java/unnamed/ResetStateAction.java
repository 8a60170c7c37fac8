package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Restores retryCount and sessionInfo on the given session to their shared default values. Returns
 * Unit.
 */
public final class ResetStateAction implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        SessionState session = (SessionState) obj;
        // Throws if the session is null.
        session.getClass();
        session.retryCount = FlagImages.placeholderIcon;
        session.sessionInfo = SessionDefaults.DEFAULT.info;
        return Unit.INSTANCE;
    }
}
