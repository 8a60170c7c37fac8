package unnamed

/**
 * Remote-config switch of the third-number offer.
 */
enum class Number3AbTest(val value: String) {
    ON("on"),
    OFF("off");

    companion object {
        val all: List<Number3AbTest> = entries
    }

    /** Whether a third number may be bought. */
    fun allowsThirdNumber(): Boolean = this == ON
}
