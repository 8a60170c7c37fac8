package unnamed

/**
 * Neither constructor stores anything, so both give identical instances.
 */
open class ConfigHolder3 {
    constructor()

    // The argument is ignored.
    @Suppress("UNUSED_PARAMETER")
    constructor(value: Int)
}
