/*
 * Decides reflective access in two parts. resolveAccess asks an ordered list of AccessDecider
 * objects and takes the first answer that decides. AccessibleChecker picks once, at class load,
 * how to test whether an AccessibleObject can be reached from a given object. The checker it picks
 * is kept in CHECKER and shared by every caller.
 */
package unnamed;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;

public final class AccessPolicy {
    /**
     * List order sets priority: each decider is asked in turn, and the first result other than
     * INDECISIVE is returned without asking the rest. An empty list, or one where every decider
     * answers INDECISIVE, yields ALLOW.
     */
    public static AccessDecider.Decision resolveAccess(Class cls, List list) {
        Iterator it = list.iterator();
        while (true) {
            boolean hasNext = it.hasNext();
            AccessDecider.Decision decision = AccessDecider.Decision.ALLOW;
            if (hasNext) {
                AccessDecider.Decision decide = ((AccessDecider) it.next()).decide();
                if (decide != AccessDecider.Decision.INDECISIVE) {
                    return decide;
                }
            } else {
                return decision;
            }
        }
    }

    public abstract static class AccessibleChecker {
        public static final AccessibleChecker CHECKER;

        public abstract boolean canAccess(Object obj, AccessibleObject accessibleObject);

        static {
            AccessibleChecker reflectionAccessChecker;
            // AccessibleObject.canAccess exists only from Java 9 on; otherwise everything counts as accessible
            if (JavaVersion.majorVersion >= 9) {
                try {
                    // Found by reflection rather than called directly; if the lookup throws
                    // NoSuchMethodException, the always-true checker below is used instead.
                    final Method declaredMethod = AccessibleObject.class.getDeclaredMethod("canAccess", new Class[]{Object.class});
                    reflectionAccessChecker = new AccessibleChecker() {
                        @Override
                        public final boolean canAccess(Object obj, AccessibleObject accessibleObject) {
                            try {
                                // Calls canAccess on the member with obj as its argument. Any
                                // exception, including a failed invoke or unboxing a null result,
                                // is logged and counts as no access.
                                return ((Boolean) declaredMethod.invoke(accessibleObject, new Object[]{obj})).booleanValue();
                            } catch (Exception e) {
                                Diagnostics.logError("Failed invoking canAccess", e);
                                return false;
                            }
                        }
                    };
                } catch (NoSuchMethodException unused) {
                    reflectionAccessChecker = null;
                }
            } else {
                reflectionAccessChecker = null;
            }
            // Both fallback paths leave null here, so old runtimes and a failed lookup both get
            // the permissive checker.
            if (reflectionAccessChecker == null) {
                reflectionAccessChecker = new AccessibleChecker() {
                    @Override
                    public final boolean canAccess(Object obj, AccessibleObject accessibleObject) {
                        return true;
                    }
                };
            }
            CHECKER = reflectionAccessChecker;
        }
    }
}
