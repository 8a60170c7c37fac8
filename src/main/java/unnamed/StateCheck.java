/*
 * Always throws IllegalStateException whose message is messageTemplate, then errorMessage, o1, o2
 * and o3, joined with no separators; the template is not formatted.
 */
package unnamed;

public final class StateCheck {
    public static void throwIllegalState(Object errorMessage, String messageTemplate, Object o1, Object o2, Object o3) {
        String message = new StringBuilder(messageTemplate).append(errorMessage).append(o1).append(o2).append(o3).toString();
        throw new IllegalStateException(message.toString());
    }
}
