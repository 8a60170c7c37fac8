/*
 * Reports whether the context's user is unlocked, asking UserManager, whose isUserUnlocked needs
 * API 24.
 */
package unnamed;

import android.content.Context;
import android.os.UserManager;

public final class UserStateUtils {
    public static boolean isUserUnlocked2(Context context) {
        return context.getSystemService(UserManager.class).isUserUnlocked();
    }
}
