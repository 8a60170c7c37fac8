/*
 * Holds one shared MD5 MessageDigest created when the class loads. If the algorithm is unavailable
 * the field is null, and the failure is logged at debug level only when that tag allows it.
 */
package unnamed;

import android.util.Log;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Md5Digest {
  public static final String TAG = HashUtils.class.getSimpleName();

  static {
    MessageDigest messageDigest1;
    try {
      messageDigest1 = MessageDigest.getInstance("MD5");
    } catch (NoSuchAlgorithmException noSuchAlgorithmException) {
      MessageDigest messageDigest2 = null;
      if (Log.isLoggable(TAG, 3))
        Log.d(TAG, "Error while instantiating messageDigest", noSuchAlgorithmException);
      messageDigest1 = messageDigest2;
    }
    MD5_DIGEST = messageDigest1;
  }

  public static final MessageDigest MD5_DIGEST;
}
