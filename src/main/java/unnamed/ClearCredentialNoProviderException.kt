package unnamed

/**
 * Represents an exception thrown when a clearCredentialState API call is
 * made without an provider dependency.
 *
 * @see ClearCredentialException
 */
class ClearCredentialNoProviderException : ClearCredentialException(
        type = "androidx.credentials.TYPE_CLEAR_CREDENTIAL_PROVIDER_CONFIGURATION_EXCEPTION",
        errorMessage =
        "clearCredentialStateAsync no provider dependencies found - please ensure the " +
            "desired provider dependencies are added"
)
