/*
 * Credential request base with all three constructor arguments set to null.
 */
package unnamed

internal class EmptyBase protected constructor() : CredentialRequestBase(null, null, null)
