/*
 * Picks a display URL for a group from the configured entries and records an impression, so later
 * calls move through each entry's rotation. selectUrl filters entries by group, non-empty
 * rotation, retry rules and region conditions, then sorts them and moves "what_is_new" to the
 * front. It merges one set of duplicate entries and takes the first entry whose weight, chosen
 * from the validator's result, is enabled with a positive level. pickIndex turns the stored
 * impression count and seed into a rotation index, or returns -1 when a fixed URL is already
 * cached. applyRotation then saves an impression for that entry and for entries with the same name
 * and rotation in other groups.
 */
package unnamed

import com.sollebex.lib.core.config.domain.entities.url.UrlsRotation
import kotlinx.coroutines.flow.MutableStateFlow
import unnamed.AppError.MissingEventError
import unnamed.AppError.NewsConditionsError
import unnamed.AppError.NoDisplayUrlError
import unnamed.AppError.ParseError

class UrlRotator(
    val urls: ArrayList<UrlEntry>,
    val rotationStore: ImpressionRepository,
    val urlValidator: RequestHandler,
    val ruleEvaluator: RetryPolicyChecker,
    val conditionEvaluator: RegionFilter,
    val rotationConfig: RotationConfig,
) {
    /**
     * Fixed entries return -1 once a URL is cached under the entry name. Otherwise they cache the
     * URL at seed[0] (randomized) or at index 0, and return that index. Non-fixed randomized
     * entries read the seed at count modulo cycleLength, so count 7 with cycle 3 reads seed[1].
     * Non-fixed sequential entries return the raw impression count.
     */
    suspend fun pickIndex(urlData: UrlEntry, previousSeed: List<Int>): Int {
        return when {
            urlData.fixUrl && urlData.randomize -> {
                val cachedUrl = PreferenceManager.readValue(urlData.name)
                if (!cachedUrl.isNullOrEmpty()) -1 // FROM CACHE
                else {
                    val lastImpression = rotationStore.findLatestImpression(urlData)
                    // A stored seed takes precedence over previousSeed, so one shuffle persists
                    // until an impression is saved without a seed.
                    val lastSeed = lastImpression?.seed ?: previousSeed
                    val currentImpression = lastSeed[0]
                    val currentUrl = urlData.rotation.getUrlAt(currentImpression)
                    PreferenceManager.saveValue(urlData.name, currentUrl)
                    currentImpression
                }
            }

            urlData.fixUrl && !urlData.randomize -> {
                val cachedUrl = PreferenceManager.readValue(urlData.name)
                if (!cachedUrl.isNullOrEmpty()) -1 // FROM CACHE
                else {
                    val currentImpression = 0
                    val currentUrl = urlData.rotation.getUrlAt(0)
                    PreferenceManager.saveValue(urlData.name, currentUrl)
                    currentImpression
                }
            }

            !urlData.fixUrl && urlData.randomize -> {
                val numberOfImpressions = rotationStore.countImpressions(urlData)
                val lastImpression = rotationStore.findLatestImpression(urlData)
                val lastSeed = lastImpression?.seed ?: previousSeed
                lastSeed[numberOfImpressions % urlData.rotation.cycleLength]
            }

            !urlData.fixUrl && !urlData.randomize -> {
                rotationStore.countImpressions(urlData)
            }

            else -> throw ParseError("Unexpected app state: incorrect combination of fixUrl/randomize parameters")
        }
    }

    /**
     * True when the next impression completes a cycle of a non-fixed entry; with cycleLength 4 and
     * 3 stored impressions, (3 + 1) % 4 == 0.
     */
    suspend fun isRotationEnd(urlData: UrlEntry): Boolean {
        return (rotationStore.countImpressions(urlData) + 1) % urlData.rotation.cycleLength == 0 && !urlData.fixUrl
    }

    /**
     * Throws MissingEventError when the group has no named entries and NoDisplayUrlError when no
     * rotation is non-empty or the final URL fails isValidUrl. Throws NewsConditionsError when the
     * filters leave nothing or no weight qualifies.
     */
    suspend fun selectUrl(group: String): String? {
        val sameGroupsUrls: ArrayList<UrlEntry> = arrayListOf()
        var urls = this.urls.filter { it.group == group && it.name.isNotEmpty() }
        if (urls.isEmpty()) {
            throw MissingEventError(group)
        }
        // Filter by empty rotation
        urls = urls.filter { it.rotation.cycleLength > 0 }
        if (urls.isEmpty()) {
            throw NoDisplayUrlError
        }
        // Logic for handling rules
        urls =
            urls.filter { it.rules.map { rule -> ruleEvaluator.checkRetryDelay(rule, it) }.allTrue() }
        // Logic for handling conditions
        urls = urls.filter {
            it.conditions.map { condition -> conditionEvaluator.evaluate(condition) }.allTrue()
        }
        // If some urls have specified conditions, only those are used
        val filteredUrlWithConditions = urls.filter { url -> url.conditions.any { it !is RegionCheckResult.Empty } }
        // Entries with at least one non-Empty condition result replace the rest, but only if any
        // survived the rule and condition filters.
        if (filteredUrlWithConditions.isNotEmpty()) {
            urls = filteredUrlWithConditions
        }
        urls = urls.sortedWith(UrlComparator())
        var lastValidUrl = MutableStateFlow<UrlEntry?>(null)
        if (urls.isEmpty()) throw NewsConditionsError
        // "what_is_new" goes first
        val isWhatsNewLoaded = urls.filter { it.name == "what_is_new" }.getOrNull(0)
        val updatedUrls = ArrayList(urls)
        if (isWhatsNewLoaded != null) {
            updatedUrls.remove(isWhatsNewLoaded)
            updatedUrls.add(0, isWhatsNewLoaded)
        }
        // In any case if we have multiple similar urls, we will merge their rotations
        var mergedUrls: List<UrlEntry> = listOf()
        // Only the first duplicate set found is merged. Its rotation URLs are joined in list order
        // into a copy of the last entry, which goes to the end of updatedUrls.
        for (url in urls) {
            val groupedUrls =
                urls.filter { it.name == url.name && it.group == url.group && url.conditions.contains(
                    RegionCheckResult.Empty).not()}
            if (groupedUrls.count() > 1) {
                mergedUrls = groupedUrls
                break
            }
        }
        if (mergedUrls.count() > 1) {
            val mergedRotation = UrlsRotation(mergedUrls.flatMap { it.rotation.urls })
            val mergedUrl = mergedUrls.last().copy(urls = mergedRotation)
            updatedUrls.removeAll(mergedUrls)
            updatedUrls.add(mergedUrl)
        }
        // Validate urls
        for ((urlData, impressionDelay) in updatedUrls.map { it to urlValidator.sendRequestWithRetry(it) }) {
            val weights = urlData.weights
            val sumOfWeights = weights.sumOf { it.level }
            // When the levels sum to zero the first weight is used; an empty weights list makes
            // first() throw NoSuchElementException.
            val weight = if (sumOfWeights != 0) {
                // Picks the first weight whose running sum exceeds the position in the cycle
                val position = (impressionDelay as Int) % sumOfWeights
                // With levels 2 and 3 and position 3, the running sums are 2 and then 5, so the
                // second weight is chosen.
                var runningSum = 0
                weights.firstOrNull {
                    runningSum += it.level
                    runningSum > position
                } ?: weights.first()
            } else weights.first()

            urlValidator.sendRequest(urlData)

            // If weight is enabled and weight level is greater than 0, we will use this URL,
            // otherwise we will check next url
            if (weight.enabled && weight.level > 0) {
                lastValidUrl.value = urlData
                break
            }
        }
        if (lastValidUrl.value == null && urls.isNotEmpty()) throw NewsConditionsError
        // Urls with the same name and rotation in other groups share the rotation state
        sameGroupsUrls.clear()
        if (lastValidUrl.value != null) {
            val allGroups = this.urls.filter {
                it.name == lastValidUrl.value!!.name
                        && it.rotation == lastValidUrl.value!!.rotation
                        && it.group != lastValidUrl.value!!.group
            }
            sameGroupsUrls.addAll(allGroups)
        }
        val currentUrl = lastValidUrl.value ?: return null
        val cycleLength = currentUrl.rotation.cycleLength
        // This fresh seed matters only when no stored impression carries one.
        val previousSeed: List<Int> =
            if (currentUrl.randomize) (0..<cycleLength).shuffled() else (0..<cycleLength).toList()
        // choosing url based on impression round
        val currentImpression: Int =
            pickIndex(currentUrl, previousSeed)
        val lastImpression = rotationStore.findLatestImpression(currentUrl)
        val lastSeed = lastImpression?.seed ?: previousSeed
        // isRotationEnd inside applyRotation counts impressions before this save, and every save
        // here passes request time 0.
        applyRotation(currentUrl, 0, lastSeed)
        // Apply to the same urls in the other groups
        sameGroupsUrls.forEach { applyRotation(it, 0, lastSeed) }
        // -1 means pickIndex found a fixed URL already cached, so the cached value is returned in
        // place of a rotation lookup.
        val url = if (currentImpression == -1) {
            PreferenceManager.readValue(currentUrl.name)
        } else {
            currentUrl.rotation.getUrlAt(currentImpression)
        }
        if(url.isValidUrl().not()) throw NoDisplayUrlError
        return url
    }

    /**
     * On the impression that ends a cycle, the seed is stored as null, so the next selection draws
     * a new seed.
     */
    suspend fun applyRotation(url: UrlEntry, previousRequestTime: Long, lastSeed: List<Int>) {
        if (isRotationEnd(url)) rotationStore.saveImpression(url, previousRequestTime, null)
        else rotationStore.saveImpression(url, previousRequestTime, lastSeed)
    }

}
