/*
 * Provides two shared executors. mainThread posts each runnable through MainHandler.get() and
 * returns before it runs. immediate runs it on the caller's thread before execute returns.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

public final class CallbackExecutors {

    public static final Executor mainThread = new MainThreadExecutor();

    public static final Executor immediate = new DirectExecutor();

    public static final class MainThreadExecutor implements Executor {
        MainThreadExecutor() {
        }

        @Override // java.util.concurrent.Executor
        public final void execute(@NonNull Runnable runnable) {
            MainHandler.get().post(runnable);
        }
    }

    public static final class DirectExecutor implements Executor {
        DirectExecutor() {
        }

        @Override // java.util.concurrent.Executor
        public final void execute(@NonNull Runnable runnable) {
            // Any exception thrown by the runnable reaches the caller of execute.
            runnable.run();
        }
    }
}
