/*
 * Credential exception fixed to the androidx.credentials no-modification-allowed error type.
 */
package unnamed

class NoModificationAllowedException :
    CredentialException("androidx.credentials.TYPE_NO_MODIFICATION_ALLOWED_ERROR")
