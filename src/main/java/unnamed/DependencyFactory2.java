/*
 * Factory that builds a ProviderHolder2 on each get() call. It pulls one value from each of its
 * providers, creates a new RequestHelper and a Counter starting at 0, and passes the nine values
 * to the constructor in a fixed order. The providers are only queried inside get(), so each call
 * can see different instances if a provider returns new ones.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class DependencyFactory2 implements Factory {
    public final Provider<Context> contextProvider;
    public final Provider<TimeSource> tsProvider;
    public final Provider<QueueDispatcher> qdProvider;
    public final ProviderDelegate tpProvider;
    public final Provider<Executor> executorProvider;
    public final Provider<TaskRunner> nfProvider;
    public final Provider<AuthTokenProvider> atProvider;

    public DependencyFactory2(Provider contextProvider,
                              Provider tsProvider,
                              Provider qdProvider,
                              ProviderDelegate tpProvider,
                              Provider executorProvider,
                              Provider nfProvider,
                              Provider atProvider) {
        this.contextProvider = contextProvider;
        this.tsProvider = tsProvider;
        this.qdProvider = qdProvider;
        this.tpProvider = tpProvider;
        this.executorProvider = executorProvider;
        this.nfProvider = nfProvider;
        this.atProvider = atProvider;
    }

    @Override
    public final Object get() {
        Context context = contextProvider.get();
        TimeSource ts = tsProvider.get();
        QueueDispatcher qd = qdProvider.get();
        // tpProvider is an untyped ProviderDelegate, so its value is cast here, and anything other
        // than a TransactionManager throws ClassCastException.
        TransactionManager tp = (TransactionManager) tpProvider.get();
        Executor executor = executorProvider.get();
        TaskRunner nf = nfProvider.get();
        // RequestHelper and Counter are not injected; each get() creates new ones, so no two
        // holders share them.
        RequestHelper rh = new RequestHelper();
        Counter u = new Counter(0);
        AuthTokenProvider at = atProvider.get();
        return new ProviderHolder2(context, ts, qd, tp, executor, nf, rh, u, at);
    }

}
