/*
 * Credential exception with the fixed type-not-found error type string.
 */
package unnamed

class TypeNotFoundException : CredentialException("androidx.credentials.TYPE_NOT_FOUND_ERROR")
