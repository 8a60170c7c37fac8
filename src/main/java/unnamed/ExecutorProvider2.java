/*
 * Provider whose get delegates to ExecutorsRegistrar.b on every call, caching nothing here.
 */
package unnamed;

import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.inject.Provider;

public final class ExecutorProvider2
    implements Provider
{

    @Override
    public final Object get()
    {
        return ExecutorsRegistrar.b();
    }
}
