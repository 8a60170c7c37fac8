/*
 * Reports a finished HTTP request to every listener that should hear about it. notifyCallbacks
 * wraps the request URL, redirect chain, header size, response info and any failure into one
 * response object with placeholder metrics. It then snapshots the client's registered listeners,
 * appends the per-request listener, and posts a dispatch task for each one to that listener's own
 * executor. getMetrics hands back the placeholder object, logging a note on first use.
 */
package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.RejectedExecutionException;

import org.chromium.net.CronetException;
import org.chromium.net.RequestFinishedInfo;
import org.chromium.net.UrlResponseInfo;

public final class HttpEngineResponse extends BaseRequestFinishedInfo {
    public static final String logTag = BaseRequestFinishedInfo.class.getSimpleName();
    /**
     * Static, so it is shared by all responses in the process; once set, later getMetrics calls
     * skip the log.
     */
    public static boolean metricsWarningShown = false;

    public static void notifyCallbacks(
            WrappedHttpEngine client,
            String requestUrl,
            Collection urlChain,
            ForwardingRequestFinishedListener requestFinishedListener,
            int requestHeadersSize,
            WrappedUrlResponseInfo info,
            CronetException exception
    ) {
        HttpEngineResponse response = new HttpEngineResponse(requestUrl, urlChain, new UnsupportedMetrics(),
                requestHeadersSize, info, exception);

        ArrayList<ForwardingRequestFinishedListener> listeners = new ArrayList<>();
        // Copying under the map's lock lets the executor posts below run without holding it.
        synchronized (client.requestFinishedListeners) {
            listeners.addAll(client.requestFinishedListeners.values());
        }
        // The per-request listener is optional and, when present, is notified after the
        // client-wide ones.
        if (requestFinishedListener != null) {
            listeners.add(requestFinishedListener);
        }

        for (final ForwardingRequestFinishedListener wrapper : listeners) {
            try {
                // A rejection is caught per listener, so one executor shutting down does not stop
                // delivery to the listeners after it.
                wrapper.delegate.getExecutor().execute(new DispatchTask(0, wrapper, response));
            } catch (RejectedExecutionException e) {
                Log.e("HttpEngineWrapper", "Exception posting task to executor", e);
            }
        }
    }

    public HttpEngineResponse(
            String requestUrl,
            Collection urlChain,
            UnsupportedMetrics metrics,
            int requestHeadersSize,
            UrlResponseInfo info,
            CronetException exception
    ) {
        super(requestUrl, urlChain, metrics, requestHeadersSize, info, exception);
    }

    @Override
    public final RequestFinishedInfo.Metrics getMetrics() {
        if (!metricsWarningShown) {
            Log.i(logTag, "RequestFinishedInfo.getMetrics() is unsupported when HttpEngineNativeProvider is used. The Metrics object will return null values.");
            metricsWarningShown = true;
        }
        return metrics;
    }
}
