package unnamed

/**
 * Remote-config variant of the opt-in experiment; value is the variant's remote-config string.
 */
enum class OptinAbTest(val value: String) {
    GROUP_A("A"),
    GROUP_B("B");

    companion object {
        val all: List<OptinAbTest> = entries
    }
}
