/*
 * Always throws an IllegalArgumentException whose text is message, fragment and activity joined
 * with no separator, so "x: ", 1, 2 gives "x: 12".
 */
package unnamed;

public final class ArgumentChecks {
    public static void throwIllegalArgument(String message, Object fragment, Object activity) {
        StringBuilder builder = new StringBuilder(message);
        builder.append(fragment);
        builder.append(activity);
        throw new IllegalArgumentException(builder.toString());
    }
}
