/*
 * A CredentialException carrying a fixed syntax-error type string.
 */
package unnamed

class CredentialSyntaxErrorException :
    CredentialException("androidx.credentials.TYPE_SYNTAX_ERROR")
