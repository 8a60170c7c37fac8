package unnamed

/**
 * Remote-config variant of the free-number experiment.
 */
enum class FreeNumberAbTest(val value: String) {
    GROUP_A("A"),
    GROUP_B("B"),
    GROUP_C("C");

    /** Groups B and C are offered the free number. */
    val isGroupBOrC: Boolean
        get() = this == GROUP_B || this == GROUP_C

    companion object {
        val all: List<FreeNumberAbTest> = entries
    }
}
