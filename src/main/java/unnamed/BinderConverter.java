/*
 * Declares a single conversion from an IBinder to a plain Object.
 */
package unnamed;

import android.os.IBinder;

public interface BinderConverter {
    Object fromBinder(IBinder iBinder);
}
