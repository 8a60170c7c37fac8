package unnamed

import com.sollebex.lib.banner.utils.Logger
import com.sollebex.lib.core.config.data.entities.JsonConfig
import com.sollebex.lib.core.config.data.entities.JsonMetaItem.JsonMeta.JsonFilter
import com.sollebex.lib.core.config.domain.entities.url.UrlsRotation
import java.util.Locale

private const val TAG = "JsonConfigParser"

/**
 * Turns the loaded banner config into the entries the URL rotation chooses from: one entry per
 * event of a meta and per filter of it (or one without conditions when the meta has no filters).
 * Ignored metas are left out. An event's value lists the weights of its rotation ("2,1"); a value
 * that is not a number counts as weight 1. A filter that can't be read is logged and skipped.
 */
internal fun parseJsonConfig(config: JsonConfig, logger: Logger): ArrayList<UrlEntry> {
    if (config.isEmpty()) throw AppError.EmptyConfigError
    val urlMapper = UrlCountMapper(logger)
    val entries = arrayListOf<UrlEntry>()
    for (item in config) {
        val meta = item.meta
        if (meta.ignore) continue
        for ((eventName, weights) in meta.events) {
            val mask = parseWeights(weights)
            val filters = meta.filters.orEmpty()
            if (filters.isEmpty()) {
                entries.add(
                    EventMetaFilter(
                        metaUuid = meta.uuid,
                        eventName = eventName,
                        mask = mask,
                        urls = UrlsRotation(urlMapper.parseUrlCounts(meta.urls)),
                        filterUuid = "",
                        screen = emptyList(),
                        orig = listOf(RegionCheckResult.Empty),
                        enabled = meta.randomize,
                        initialized = meta.fixurl,
                    )
                )
            }
            filters.forEachIndexed { index, filter ->
                val condition = try {
                    parseFilter(filter)
                } catch (e: AppError.ParseError) {
                    logger.logFailure(TAG, e)
                    return@forEachIndexed
                }
                entries.add(
                    EventMetaFilter(
                        metaUuid = meta.uuid,
                        eventName = eventName,
                        mask = mask,
                        urls = UrlsRotation(urlMapper.parseUrlCounts(filter.urls)),
                        filterUuid = index.toString(),
                        screen = emptyList(),
                        orig = listOf(condition),
                        enabled = meta.randomize,
                        initialized = meta.fixurl,
                    )
                )
            }
        }
    }
    return entries
}

private fun parseWeights(value: String): List<ToggleState2> {
    val levels = value.split(",").map { it.trim().toIntOrNull() }
    if (levels.any { it == null }) return listOf(ToggleState2.OnState(true, 1))
    return levels.map { level ->
        if (level!! > 0) ToggleState2.OnState(true, level) else ToggleState2.OffState(false, 0)
    }
}

/**
 * regionsType "region" compares region names, "country" country codes (upper case; exceptRegions
 * are always region names); detection
 * "ip" (the located country), "sim" (the SIM's country) or "reg" (the system region), tried in
 * turn ("any", the default) or all of them ("all").
 */
private fun parseFilter(filter: JsonFilter): RegionCheckResult {
    val types = filter.regionsType.map { name ->
        when (name.lowercase(Locale.ROOT)) {
            "region" -> RegionType.ContentState
            "country" -> RegionType.DetectionState
            else -> throw AppError.ParseError("Unknown regionsType: $name")
        }
    }
    val codes = { list: List<String> ->
        if (types.firstOrNull() == RegionType.DetectionState) list.map { it.uppercase(Locale.ROOT) } else list
    }
    val detection = (filter.regionsDetection ?: listOf("ip")).map { name ->
        when (name.lowercase(Locale.ROOT)) {
            "ip" -> DetectionMethod.Version
            "sim" -> DetectionMethod.Format
            "reg" -> DetectionMethod.Url
            else -> throw AppError.ParseError("Unknown regionsDetection: $name")
        }
    }
    val detectionType = when (filter.regionsDetectionType?.lowercase(Locale.ROOT)) {
        null, "any" -> Option.OptionAbsent
        "all" -> Option.OptionPresent
        else -> throw AppError.ParseError("Unknown regionsDetectionType: ${filter.regionsDetectionType}")
    }
    return RegionCheckResult.Region(
        regionsType = ArrayList(types),
        regions = codes(filter.regions),
        exceptRegions = filter.exceptRegions.orEmpty(),
        regionsDetection = detection,
        regionsDetectionType = detectionType,
        additionalConditions = filter.additionalConditions?.let { SealedMarker2.DefaultMarker },
    )
}
