/*
 * Enables or disables an app component through the PackageManager and logs the outcome through
 * WorkLogger. It skips the write when the current setting already matches the request. Any
 * exception is caught and logged with its stack trace, but only when the logger's minimum level is
 * 3 or lower.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.util.Log;

public final class PackageManagerHelper {
    public static final String TAG = WorkLogger.createTag("PackageManagerHelper");

    public static void setComponentEnabled(Context context, Class<?> klass, boolean enabled) {
        String disabled = "disabled";
        String tag = TAG;
        try {
            String name = klass.getName();
            int state = context.getPackageManager().getComponentEnabledSetting(new ComponentName(context, name));
            // Only an explicit "enabled" state counts as enabled.
            if (enabled == (state != 0 && state == 1)) {
                WorkLogger.getInstance().debug(tag, "Skipping component enablement for ".concat(klass.getName()));
                return;
            }
            // Writes state 1 for enabled or 2 for disabled, with flag 1,
            // PackageManager.DONT_KILL_APP, so the change does not kill the app process.
            context.getPackageManager().setComponentEnabledSetting(new ComponentName(context, klass.getName()), enabled ? 1 : 2, 1);
            WorkLogger.getInstance().debug(tag, klass.getName() + " " + (enabled ? "enabled" : "disabled"));
        } catch (Exception e) {
            WorkLogger logger = WorkLogger.getInstance();
            String message = klass.getName() + "could not be " + (enabled ? "enabled" : disabled);
            if (((WorkLogger.LogcatLogger) logger).minLevel <= 3) {
                Log.d(tag, message, e);
            }
        }
    }
}
