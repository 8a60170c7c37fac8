package unnamed;

public final class Validation {

    /**
     * Reports an entry whose key or value is null.
     *
     * @param key the entry key (may be null)
     * @param value the entry value (may be null)
     */
    public static void checkEntry(Object key, Object value) {
        // A null key is logged with its value, and value checking is skipped.
        if (key == null) {
            Logger2.log("null key in entry: null=" + value);
            return;
        }

        if (value == null) {
            var keyString = key.toString();
            // Capacity is the key length plus 26, the combined length of "null value in entry: "
            // (21) and "=null" (5).
            Logger2.log(StringConcat.concat(new StringBuilder(keyString.length() + 26), "null value in entry: ", keyString, "=null"));
            return;
        }
    }

    /**
     * Reports {@code value} if it is negative.
     *
     * @param value the value to check
     * @param name the name to insert into the {@link ArgumentChecks} message
     */
    public static void checkNonNegative(int value, String name) {
        if (value < 0) {
            // The first argument is a size built from the name and value lengths plus 29.
            ArgumentChecks.reportNegative(name.length() + 29 + String.valueOf(value).length(), value, name);
        }
    }
}
