/*
 * Holds the application, the service configuration, a mutex from MutexFactory and an optional
 * repository, and checks request arguments before use.
 */
package unnamed;

import android.app.Application;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ConfigHolder {
    @NotNull
    public final Application context;
    @NotNull
    public final ServiceConfig config;
    @NotNull
    public final ConnectionMutex clock;
    /**
     * Starts as null and is not set by the constructor.
     */
    @Nullable
    public ConfigRepository listener;

    public ConfigHolder(@NotNull Application application, @NotNull ServiceConfig serviceConfig) {
        this.context = application;
        this.config = serviceConfig;
        this.clock = MutexFactory.create();
    }

    /**
     * Checks run in order and the first failure throws: an empty str gives EMPTY_VALUE, a value
     * below 5000 gives VALUE_TOO_SMALL (4999 fails, 5000 passes), and an INTERNET permission check
     * that returns nonzero gives MISSING_INTERNET_PERMISSION.
     */
    public static final void validateRequest(ConfigHolder holder, long value, String str) throws ServiceException {
        if (str.length() == 0) {
            throw new ServiceException(ErrorCategory.VALIDATION, ErrorCode.EMPTY_VALUE, null, 12);
        } else if (value < 5000L) {
            throw new ServiceException(ErrorCategory.RANGE, ErrorCode.VALUE_TOO_SMALL, null, 12);
        } else if (ContextColors.checkSelfPermission(holder.context, "android.permission.INTERNET") != 0) {
            throw new ServiceException(ErrorCategory.PERMISSION, ErrorCode.MISSING_INTERNET_PERMISSION, null, 12);
        }
    }
}
