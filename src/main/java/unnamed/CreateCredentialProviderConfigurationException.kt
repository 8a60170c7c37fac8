package unnamed

/**
 * Thrown when the credential provider configuration has an issue in the "create" flow.
 */
public class CreateCredentialProviderConfigurationException(
    errorMessage: CharSequence?,
) :
    td1("androidx.credentials.TYPE_CREATE_CREDENTIAL_PROVIDER_CONFIGURATION_EXCEPTION", errorMessage)
