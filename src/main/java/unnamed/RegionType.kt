package unnamed

/**
 * What a region rule of the banner config compares: the user's region name (found from the IP
 * location) or the country code found by the rule's detection methods.
 */
sealed class RegionType {
    object ContentState : RegionType()

    object DetectionState : RegionType()
}
