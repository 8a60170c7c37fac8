/*
 * Holds a zero constant; its static initializer also looks up the UTF-8 charset and discards the
 * result.
 */
package unnamed;

import java.nio.charset.Charset;

public final class Utf8Constants {
    public static final int defaultValue;

    public Utf8Constants() {
    }

    static {
        defaultValue = 0;
        Charset.forName("UTF-8");
    }
}
