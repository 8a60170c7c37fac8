package unnamed

/**
 * Remote-config variant: whether the onboarding asks for the number's two-factor check.
 */
enum class Onboarding2faAbTest(val value: String) {
    WITH_2FA("with_2fa"),
    WITHOUT_2FA("without_2fa");

    companion object {
        val all: List<Onboarding2faAbTest> = entries
    }
}
