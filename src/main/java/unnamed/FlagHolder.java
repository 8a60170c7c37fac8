/*
 * Wraps one AtomicBoolean, initially false, that callers read and set atomically.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class FlagHolder {

    public final AtomicBoolean flag = new AtomicBoolean(false);
}
