/*
 * Reports whether Android system tracing is currently enabled by asking Trace.isEnabled.
 */
package unnamed;

import android.os.Trace;

public final class TraceUtils {
    public static boolean isTraceEnabled() {
        return Trace.isEnabled();
    }
}
