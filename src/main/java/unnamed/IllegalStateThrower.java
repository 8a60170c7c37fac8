/*
 * Always throws IllegalStateException whose message is msg followed by the three values.
 */
package unnamed;

public final class IllegalStateThrower {

    public static void throwWithMessage(String msg, Object arg3, Object arg4, Object arg5) {
        StringBuilder sb = new StringBuilder(msg).append(arg3).append(arg4).append(arg5);
        throw new java.lang.IllegalStateException(sb.toString());
    }
}
