/*
 * Defers opening: when invoked, it asks the runner's factory to open the runner's cache key and
 * returns what it gets.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class OpenFlowInvoker implements Function0 {

    public final LazySessionRunner flow;

    public OpenFlowInvoker(LazySessionRunner lazySessionRunner) {
        this.flow = lazySessionRunner;
    }

    @Override
    public final Object invoke() {
        LazySessionRunner lazySessionRunner = this.flow;
        // The factory and cache key are read at invoke time, so changes made to the runner after
        // construction are seen.
        Object open = lazySessionRunner.factory.open(lazySessionRunner.cacheKey);
        return open;
    }
}
