package unnamed

/**
 * An owner of an [ActivityResultRegistry].
 */
interface ActivityResultRegistryOwner {
    /**
     * The registry this owner holds for activity results.
     */
    val activityResultRegistry: ActivityResultRegistry
}
