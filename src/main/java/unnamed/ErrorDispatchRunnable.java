/*
 * A runnable that either reports missing provider data to a ResultCallback7 as a failure or, for
 * any other kind, passes its target to a static method of the target's type.
 */
package unnamed;

public final class ErrorDispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ErrorDispatchRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Kind 0 builds a fresh ProviderDataException on each run.
            case 0:
                ((ResultCallback7) this.target).onFailure(new ProviderDataException("No provider data returned."));
                return;
            default:
                com.ironsource.v9.h((com.ironsource.v9) this.target);
                return;
        }
    }
}
