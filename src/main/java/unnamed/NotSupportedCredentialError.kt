/*
 * Credential exception that always carries the fixed type-not-supported error type string.
 */
package unnamed

class NotSupportedCredentialError : CredentialException("androidx.credentials.TYPE_NOT_SUPPORTED_ERROR")
