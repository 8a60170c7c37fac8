/*
 * Creates a stopwatch and starts it at construction, storing its start time from System.nanoTime.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class StopwatchTimer {

    @NotNull
    public final Stopwatch stopwatch;


    public StopwatchTimer() {
        // The wall-clock reading is discarded.
        System.currentTimeMillis();
        Stopwatch stopwatch = new Stopwatch();
        Checks.checkState(!stopwatch.running, "This stopwatch is already running.");
        stopwatch.running = true;
        stopwatch.startNanos = System.nanoTime();
        this.stopwatch = stopwatch;
    }
}
