/*
 * Encodes a string in a named charset and copies those bytes, read as chars, into a slice of an
 * array, rethrowing any failure unchecked; also tests for QuicException.
 */
package unnamed;

import android.net.http.QuicException;

import java.nio.ByteBuffer;

public final class CharsetUtils
{

    public static void decodeToChars(String s, String s1, char ac[], int i, int j)
    {
        try
        {
            // asCharBuffer reads each pair of bytes as one big-endian char, so the encoding must
            // supply at least 2*j bytes or get throws.
            ByteBuffer.wrap(s.getBytes(s1)).asCharBuffer().get(ac, i, j);
        }
        catch (Throwable throwable)
        {
            throw sneakyThrow(throwable);
        }
    }

    public static boolean isQuicException(Object obj)
    {
        return obj instanceof QuicException;
    }

    // Rethrows any throwable without declaring checked exceptions.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable)
        throws T
    {
        throw (T)throwable;
    }
}
