package unnamed

/**
 * Remote-config variant of the captcha experiment.
 */
enum class CaptchaAbTest(val value: String) {
    GROUP_A("A"),
    GROUP_B("B");

    companion object {
        val all: List<CaptchaAbTest> = entries
    }
}
