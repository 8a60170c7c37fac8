/*
 * Shared PrivilegedExceptionAction whose run returns ReflectionUtil.lookup(), so that lookup can
 * be handed to AccessController.doPrivileged; exceptions propagate.
 */
package unnamed;

import java.security.PrivilegedExceptionAction;

public final class PrivilegedCaller implements PrivilegedExceptionAction {
    public static final PrivilegedCaller INSTANCE = new PrivilegedCaller();

    @Override
    public final Object run() throws Exception {
        return ReflectionUtil.lookup();
    }
}
