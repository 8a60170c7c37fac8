/*
 * Subclasses supply createRequest, which receives every setting a request builder can carry:
 * priority, annotations, cache and connection-migration flags, stats tagging, finished listener,
 * handle, method, headers, and upload provider with its executor.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.concurrent.Executor;

import org.chromium.net.ExperimentalCronetEngine;
import org.chromium.net.ExperimentalUrlRequest;
import org.chromium.net.RequestFinishedInfo;
import org.chromium.net.UploadDataProvider;
import org.chromium.net.UrlRequest;

public abstract class BaseCronetEngine extends ExperimentalCronetEngine {
	public abstract ExperimentalUrlRequest createRequest(String url, UrlRequest.Callback callback, Executor executor, int priority, ArrayList annotations, boolean disableCache, boolean disableConnectionMigration, boolean allowDirectExecutor, int statsTag, boolean statsTagSet, int statsUid, @Nullable RequestFinishedInfo.Listener finishedListener, long handle, String method, ArrayList headers, UploadDataProvider uploadDataProvider, Executor uploadExecutor);

	@Override
	public final ExperimentalUrlRequest.Builder newUrlRequestBuilder(String url, UrlRequest.Callback callback, Executor executor) {
		// This method is final, so every builder made through any subclass is a UrlRequestBuilder
		// that holds a reference back to this engine.
		return new UrlRequestBuilder(url, callback, executor, this);
	}
}
