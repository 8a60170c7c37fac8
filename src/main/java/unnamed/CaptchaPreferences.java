/*
 * Opens one preferences file named "_GRECAPTCHA" when built and exposes it as a final field for
 * callers to read and edit.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import org.jetbrains.annotations.NotNull;

public final class CaptchaPreferences {
    @NotNull
    public final SharedPreferences prefs;

    public CaptchaPreferences(@NotNull Application app) {
        // MODE_PRIVATE keeps the file to this app alone.
        prefs = app.getSharedPreferences("_GRECAPTCHA", Context.MODE_PRIVATE);
    }
}
