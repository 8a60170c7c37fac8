/*
 * Passes the function's name, the expected count and the arguments to zzh.zza, then returns the
 * argument at index i; an out-of-range i throws from List.get.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzbk;
import com.google.android.gms.internal.measurement.zzh;

import java.util.List;

public final class CallHelper {
    public static Object call(zzbk function, int argumentCount, List arguments, int i) {
        zzh.zza(function.name(), argumentCount, arguments);
        return arguments.get(i);
    }
}
