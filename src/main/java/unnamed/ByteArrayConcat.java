/*
 * Joins byte arrays end to end into one new array. It sums the lengths first and then copies each
 * array in argument order.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class ByteArrayConcat
{

    public static byte[] concat(byte[]... abyte0)
        throws GeneralSecurityException
    {
        int i = 0;
        for (int j = 0; j < abyte0.length; j++)
        {
            int l = abyte0[j].length;
            // Written as i > MAX - l rather than i + l > MAX so the check itself cannot overflow;
            // past the limit SecurityErrors.fail is called.
            if (i > 0x7fffffff - l)
            {
                SecurityErrors.fail("exceeded size limit");
                return null;
            }
            i += l;
        }

        byte abyte1[] = new byte[i];
        int k = 0;
        for (int i1 = 0; i1 < abyte0.length; i1++)
        {
            byte abyte2[] = abyte0[i1];
            int k1 = abyte2.length;
            System.arraycopy(abyte2, 0, abyte1, k, k1);
            k += k1;
        }

        return abyte1;
    }
}
