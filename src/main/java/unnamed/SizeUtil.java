package unnamed;

import com.google.android.gms.internal.measurement.zzada;

public final class SizeUtil {
    /** Adds the size computed for {@code value} to three other sizes. */
    public static int sumEncodedSizes(int value, int size1, int size2, int size3) {
        // Example: with sizes 2, 3 and 4, the result is zzada.zzE(value) + 9.
        return zzada.zzE(value) + size1 + size2 + size3;
    }
}
