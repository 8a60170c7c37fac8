/*
 * A decorator over a Cronet request-finished listener.
 */
package unnamed;

import java.util.concurrent.Executor;

import org.chromium.net.RequestFinishedInfo;

/**
 * Forwards request-finished callbacks and the executor to the wrapped listener.
 */
public final class ForwardingRequestFinishedListener extends RequestFinishedInfo.Listener {
    public final RequestFinishedInfo.Listener delegate;

    public ForwardingRequestFinishedListener(RequestFinishedInfo.Listener d) {
        // The superclass needs an executor at construction, so the delegate's executor is read
        // here; a null delegate throws before the field is set.
        super(d.getExecutor());
        delegate = d;
    }

    @Override
    public final Executor getExecutor() {
        // Asks the delegate on every call instead of returning the executor captured by super.
        return delegate.getExecutor();
    }

    @Override
    public final void onRequestFinished(RequestFinishedInfo info) {
        delegate.onRequestFinished(info);
    }
}
