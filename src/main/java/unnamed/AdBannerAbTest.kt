package unnamed

/**
 * Remote-config variant of the ad-banner experiment.
 */
enum class AdBannerAbTest(val value: String) {
    GROUP_A("A"),
    GROUP_B("B");

    companion object {
        val all: List<AdBannerAbTest> = entries
    }
}
