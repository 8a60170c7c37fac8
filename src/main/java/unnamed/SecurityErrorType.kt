/*
 * A CredentialError fixed to the androidx credentials security-error type string.
 */
package unnamed

class SecurityError : CredentialError("androidx.credentials.TYPE_SECURITY_ERROR") {

}
