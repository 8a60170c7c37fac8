/*
 * Checks a list of credential options at construction and keeps it as given if it passes. Every
 * failure logs a message and then throws NullPointerException. A single option of any kind skips
 * all checks.
 */
package unnamed

class CredentialOptionList(
    options: List<CredentialRequestBase>,
) {
    val options: List<CredentialRequestBase>

    init {
        if (options.isEmpty()) {
            Logger2.fail("credentialOptions should not be empty")
            throw NullPointerException()
        } else if (options.size > 1) {
            var digitalCredentialCount = 0
            for (credential in options) {
                if (credential is DigitalCredentialOption) {
                    digitalCredentialCount++
                    if (digitalCredentialCount < 0) {
                        CollectionOps.throwCountOverflow()
                        throw NullPointerException()
                    }
                }
            }

            // Digital options must be all or none. For example, two digital options among three
            // fails, while three of three passes.
            if (digitalCredentialCount > 0 && digitalCredentialCount != options.size) {
                Logger2.fail("Digital Credential Option cannot be used with other credential option.")
                throw NullPointerException()
            }

            // This is reached only with two or more options, so any restore option here is
            // combined with others and rejected.
            for (
                credential in options
            ) {
                if (credential is RestoreCredentialOption) {
                    Logger2.fail("Only a single GetRestoreCredentialOption should be provided.")
                    throw NullPointerException()
                }
            }
        }
        this.options = options
    }
}
