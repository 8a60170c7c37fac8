/*
 * Always throws an IllegalStateException whose message is the text followed by the value, so "size
 * " and 3 give "size 3".
 */
package unnamed;

public final class ThrowHelper {
  public static void throwIllegalState(int value, String message) {
    String text = new StringBuilder(message).append(value).toString();
    IllegalStateException illegalStateException = new IllegalStateException(text);
    throw illegalStateException;
  }
}
