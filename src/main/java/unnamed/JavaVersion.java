/*
 * Computes once, at class load, the running JVM's major version from the java.version property,
 * trying a dotted parse first, then leading digits, then falling back to 6.
 */
package unnamed;

public final class JavaVersion {
    public static final int MAJOR = parseMajorVersion();

    private static int parseMajorVersion() {
        String property = System.getProperty("java.version");
        int i = -1;
        try {
            // With limit 3, "1.8.0_292" splits into "1", "8", "0_292"; a leading 1 marks the old
            // scheme, so the second part, 8, is used, while "17.0.2" yields 17.
            String[] split = property.split("[._]", 3);
            int parseInt = Integer.parseInt(split[0]);
            i = (parseInt != 1 || split.length <= 1) ? parseInt : Integer.parseInt(split[1]);
        } catch (NumberFormatException ignored) {
        }
        if (i == -1) {
            i = -1;
            try {
                StringBuilder sb = new StringBuilder();
                // Collects only the leading digits, so "9-ea", which fails the split parse, yields
                // 9; no leading digit leaves an empty string whose parse throws and keeps -1.
                for (int i2 = 0; i2 < property.length(); i2++) {
                    char charAt = property.charAt(i2);
                    if (!Character.isDigit(charAt)) {
                        break;
                    }
                    sb.append(charAt);
                }
                i = Integer.parseInt(sb.toString());
            } catch (NumberFormatException ignored) {
            }
        }
        // -1 means both attempts failed.
        return i == -1 ? 6 : i;
    }
}
