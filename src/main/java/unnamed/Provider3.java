/*
 * Each get call builds a new DependencyHolder from the context held by contextSource, plus a fresh
 * ResourceCache and ObjectCache(0), so nothing is shared between calls.
 */
package unnamed;

import android.content.Context;

public final class Provider3 implements Provider3Source {
    public final ContextSource contextSource;

    public Provider3(ContextSource contextSource) {
        this.contextSource = contextSource;
    }

    @Override
    public final Object get() {
        Context context = (Context) this.contextSource.context;
        return new DependencyHolder(context, new ResourceCache(), new ObjectCache(0));
    }
}
