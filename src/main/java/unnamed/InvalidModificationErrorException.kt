/*
 * Credential error that passes the type string
 * androidx.credentials.TYPE_INVALID_MODIFICATION_ERROR to CredentialError.
 */
package unnamed

class InvalidModificationErrorException :
        CredentialError("androidx.credentials.TYPE_INVALID_MODIFICATION_ERROR")
