/*
 * HTTP logging sink that forwards each log line to ApiClientFactory.logInfo, plus a small
 * hash-combining helper.
 */
package unnamed;

import com.belrelix.second.phone.core.ui.model.AlertText;

import okhttp3.logging.HttpLoggingInterceptor;

public final class LogSink2 implements HttpLoggingInterceptor.Logger {
    /**
     * Computes (hash + i) * i2 with wrapping int arithmetic; hash 5, i 2 and i2 31 give 217.
     */
    public static int combineHash(AlertText alertText, int i, int i2) {
        return (alertText.hashCode() + i) * i2;
    }

    @Override
    public void log(String message) {
        ApiClientFactory.logInfo(message);
    }
}
