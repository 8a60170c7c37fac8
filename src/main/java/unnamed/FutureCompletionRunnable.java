/*
 * Reports a watched future's outcome to its completer. A cancelled future clears the completer's
 * pendingFuture and then cancels the completer, a failure becomes the completer's exception, and a
 * successful value is dropped.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/**
 * Waits for a {@link ListenableFuture} to finish and passes its cancellation or failure on to a
 * {@link FutureCompleter}.
 */
public final class FutureCompletionRunnable implements Runnable {

    public final FutureCompleter completer;
    public final ListenableFuture future;

    public FutureCompletionRunnable(FutureCompleter completer, ListenableFuture future, int variant) {
        this.completer = completer;
        this.future = future;
    }

    @Override
    public final void run() {
        FutureCompleter completer = this.completer;
        Future future = this.future;
        try {
            if (future.isCancelled()) {
                completer.pendingFuture = null;
                completer.cancel(false);
            } else {
                try {
                    // An ExecutionException is unwrapped to its cause. Any other throwable,
                    // unchecked ones included, is passed on as it is.
                    Futures2.awaitResult(future);
                } catch (ExecutionException e) {
                    completer.setException(e.getCause());
                } catch (Throwable t) {
                    completer.setException(t);
                }
            }
        } finally {
            // This runs on every path, including when setException itself throws, so the
            // completer's future is cleared to null however the run ends.
            completer.setFuture(null);
        }
    }
}
