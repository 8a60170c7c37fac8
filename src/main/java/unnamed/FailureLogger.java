/*
 * Groups three failure helpers. throwError always throws InvalidProtocolException with the given
 * message. logMessage joins its first two strings and passes the result, with the third string, to
 * q0.a. onFailure hands a failed task's exception to FirebaseCrashlytics.a.
 */
package unnamed;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class FailureLogger implements OnFailureListener {
    public static void throwError(String str) throws InvalidProtocolException {
        throw new InvalidProtocolException(str);
    }

    public static void logMessage(String str, String str2, String str3) {
        StringBuilder stringBuilder = new StringBuilder(str);
        stringBuilder.append(str2);
        com.mbridge.msdk.foundation.tools.q0.a(str3, stringBuilder.toString());
    }

    @Override
    public void onFailure(Exception exception) {
        FirebaseCrashlytics.a(exception);
    }
}
