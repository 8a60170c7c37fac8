/*
 * Holds an event filter's identifiers, mask, url rotation and state flags. Equality covers every
 * field, but the custom toString prints only the ids, event name, mask and urls.
 */
package unnamed

import com.sollebex.lib.core.config.domain.entities.url.UrlsRotation

data class EventMetaFilter(
    val metaUuid: String,
    val eventName: String,
    val mask: List<ToggleState2>,
    val urls: UrlsRotation,
    val filterUuid: String,
    val screen: List<ScreenState>,
    val orig: List<RegionCheckResult>,
    val enabled: Boolean,
    val initialized: Boolean,
) {
    override fun toString(): String =
        "EventMetaFilter(metaUuid='$metaUuid', eventName='$eventName', mask=$mask, urls=$urls, filterUuid=$filterUuid)"
}
