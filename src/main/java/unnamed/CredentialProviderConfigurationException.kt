package unnamed

import org.jetbrains.annotations.Nullable

/**
 * The type string passed to the superclass is what identifies this exception kind.
 */
class CredentialProviderConfigurationException : ty2 {

    /**
     * Constructs the exception with [errorMessage] detailing the error.
     */
    constructor(
        /**
         * additional detail on the exception message
         */
        @Nullable errorMessage: CharSequence?
    ) : super(
        "androidx.credentials.TYPE_GET_CREDENTIAL_PROVIDER_CONFIGURATION_EXCEPTION",
        errorMessage,
    )
}
