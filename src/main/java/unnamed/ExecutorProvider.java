/*
 * Provider that calls ExecutorsRegistrar.f() on each get() and returns its result.
 */
package unnamed;

import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.inject.Provider;

public final class ExecutorProvider implements Provider {
    @Override
    public final Object get() {
        return ExecutorsRegistrar.f();
    }
}
