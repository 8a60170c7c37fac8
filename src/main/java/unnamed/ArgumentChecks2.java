/*
 * Static helpers that classify a small int code and build an IllegalArgumentException message.
 */
package unnamed;

public final class ArgumentChecks2
{

    public static boolean isSupportedType(int i)
    {
        // Codes 1 to 3 yield false, 4 and 5 yield true, and any other value throws.
        switch (i)
        {
        case 1:
        case 2:
        case 3:
            return false;

        case 4:
        case 5:
            return true;

        default:
            throw null;
        }
    }

    public static void throwInvalidArgument(int i, Object obj, String s)
    {
        String message = (new StringBuilder(s)).append(obj).append((char)i).toString();
        throw new IllegalArgumentException(message);
    }
}
