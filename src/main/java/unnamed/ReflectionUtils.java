/*
 * Static helpers: a size sum built on zzicw.zzF, indexing a list from its end, and throwing a
 * checked IOException from code that does not declare it.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzicw;

import java.io.IOException;
import java.util.List;

public final class ReflectionUtils {
    public static int computeFieldSize(int fieldNumber, int dataSize, int originalValue) {
        return zzicw.zzF(fieldNumber) + dataSize + originalValue;
    }

    public static Object getFromEnd(int i, List list) {
        // i counts from the end: for [a, b, c], i = 1 gives c and i = 3 gives a; i = 0 or i above
        // the size throws IndexOutOfBoundsException.
        return list.get(list.size() - i);
    }

    public static void throwIoException(String msg) {
        try {
            throw new IOException(msg);
        } catch (IOException e) {
            // sneakyThrow rethrows the same IOException unchecked, so the return value is never
            // reached.
            throw sneakyThrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
