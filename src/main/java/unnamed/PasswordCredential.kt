/*
 * Credential of the platform password type; an empty password is logged as a failure and rejected
 * with a thrown exception.
 */
package unnamed

import android.os.Bundle

class PasswordCredential(password: String, data: Bundle) :
    CredentialBase("android.credentials.TYPE_PASSWORD_CREDENTIAL", data) {

    init {
        if (password.isEmpty()) {
            Logger2.fail("password should not be empty")
            throw NullPointerException()
        }
    }
}
