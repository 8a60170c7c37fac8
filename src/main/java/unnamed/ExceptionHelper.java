/*
 * Static helpers that only throw. One builds an IllegalArgumentException message from a length and
 * a suffix; the other wraps a cause in a GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class ExceptionHelper {
  public static void throwLengthTooLarge(int length, int suffix) {
    // suffix is appended as an int with no separator, so length 70000 and suffix 8 give "Length
    // too large: 700008".
    String message = new StringBuilder().append("Length too large: ").append(length).append(suffix).toString();
    IllegalArgumentException illegalArgumentException = new IllegalArgumentException(message);
    throw illegalArgumentException;
  }

  public static void throwSecurityException(String message, Throwable cause) throws GeneralSecurityException {
    GeneralSecurityException generalSecurityException = new GeneralSecurityException(message, cause);
    throw generalSecurityException;
  }
}
