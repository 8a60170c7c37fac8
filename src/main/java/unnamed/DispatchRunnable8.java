/*
 * Runnable that makes one of two deferred calls on target: kind 0 passes it to c2.E, and any other
 * kind passes it to j0.l. target must be of the class that matches kind, or the cast throws.
 */
package unnamed;

public final class DispatchRunnable8 implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchRunnable8(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object part = target;
        switch (kind) {
            case 0:
                com.applovin.impl.c2.E((com.applovin.impl.c2) part);
                return;
            default:
                com.applovin.impl.j0.l((com.applovin.impl.j0) part);
                return;
        }
    }
}
