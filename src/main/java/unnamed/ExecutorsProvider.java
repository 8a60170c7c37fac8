/*
 * Each get() returns whatever ExecutorsRegistrar.c() yields, and nothing is cached here.
 */
package unnamed;

import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.inject.Provider;

public final class ExecutorsProvider implements Provider {
    @Override
    public final Object get() {
        return ExecutorsRegistrar.c();
    }
}
