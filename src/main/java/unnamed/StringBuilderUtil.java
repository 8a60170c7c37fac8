/*
 * Appends z, str, z2 and str2 in that order; for example true, ", b=", false, ")" yields "true,
 * b=false)".
 */
package unnamed;

public final class StringBuilderUtil {
    public static void appendFlagsAndStrings(String str, String str2, StringBuilder stringBuilder, boolean z, boolean z2) {
        stringBuilder.append(z);
        stringBuilder.append(str);
        stringBuilder.append(z2);
        stringBuilder.append(str2);
    }
}
