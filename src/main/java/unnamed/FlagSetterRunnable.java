/*
 * Sets the shared StateHolder's value to true when run, on whichever thread executes it.
 */
package unnamed;

public final class FlagSetterRunnable implements Runnable {

    public final StateHolder state;

    public FlagSetterRunnable(StateHolder state) {
        this.state = state;
    }

    @Override
    public final void run() {
        state.value = true;
    }
}
