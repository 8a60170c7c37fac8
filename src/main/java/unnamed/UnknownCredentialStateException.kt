/*
 * Fixes the credential exception type to the TYPE_UNKNOWN clear-state string.
 */
package unnamed

class UnknownCredentialStateException(errorMessage: String?) :
        CredentialException("android.credentials.ClearCredentialStateException.TYPE_UNKNOWN", errorMessage)
