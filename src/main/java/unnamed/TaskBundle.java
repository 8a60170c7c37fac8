/*
 * Immutable grouping of a start runnable, a dispatcher and a stop runnable, kept together as one
 * value.
 */
package unnamed;

public final class TaskBundle {
    public final Runnable onStart;
    public final TaskDispatcher dispatcher;
    public final Runnable onStop;

    public TaskBundle(Runnable onStart, TaskDispatcher dispatcher, Runnable onStop) {
        this.onStart = onStart;
        this.dispatcher = dispatcher;
        this.onStop = onStop;
    }
}
