package unnamed

import com.sollebex.lib.core.config.domain.entities.url.UrlsRotation

/**
 * The banner library's rotation code names an [EventMetaFilter] "UrlEntry" and reads its fields
 * under the names below.
 */
typealias UrlEntry = EventMetaFilter

/** The meta's own id; also the key under which a fixed URL is kept. */
val UrlEntry.name: String get() = metaUuid

/** The event that the meta answers. */
val UrlEntry.group: String get() = eventName

val UrlEntry.rotation: UrlsRotation get() = urls

val UrlEntry.urlsCount: UrlsRotation get() = urls

val UrlEntry.rules: List<ScreenState> get() = screen

val UrlEntry.conditions: List<RegionCheckResult> get() = orig

val UrlEntry.weights: List<ToggleState2> get() = mask

val UrlEntry.randomize: Boolean get() = enabled

val UrlEntry.fixUrl: Boolean get() = initialized

/** The rotation's URLs, as the precache step reads them. */
val UrlEntry.content: UrlsRotation get() = urls
