package unnamed

/**
 * Remote-config variant of the business-verification experiment.
 */
enum class BusinessVerificationAbTest(val value: String) {
    GROUP_A("A"),
    GROUP_B("B");

    companion object {
        val all: List<BusinessVerificationAbTest> = entries
    }
}
