package unnamed

/**
 * Remote-config variant of the new onboarding flow.
 */
enum class NewFlowOnboard(val value: String) {
    A("A"),
    B("B"),
    C("C");

    companion object {
        val all: List<NewFlowOnboard> = entries
    }
}
