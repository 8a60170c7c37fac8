package unnamed

/**
 * Remote-config variant of the push-notification experiment; group B syncs the profile's push group.
 */
enum class PushAbTest(val value: String) {
    GROUP_A("A"),
    GROUP_B("B");

    companion object {
        val all: List<PushAbTest> = entries
    }
}
