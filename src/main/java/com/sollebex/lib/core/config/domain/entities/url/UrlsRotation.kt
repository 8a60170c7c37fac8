package com.sollebex.lib.core.config.domain.entities.url

import kotlinx.serialization.Serializable

@Serializable
class UrlsRotation(
    val urls: List<UrlCount>
) {

    val circles: MutableList<UrlsCircle> = mutableListOf()

    /**
     * Each pass peels off the smallest remaining count: a=3, b=1 give ([a,b],1) then ([a],2),
     * cycle a,b,a,a.
     */
    init {
        var shrink = urls
        while (shrink.isNotEmpty()) {
            val dgcd = shrink.minOf { it.count }
            circles.add(UrlsCircle(shrink.map { it.url }, dgcd))
            shrink = shrink.map { UrlCount(it.url, it.count - dgcd) }.filter { it.count > 0 }
        }
    }

    // Total length of one full rotation cycle
    val cycleLength: Int
        get() = circles.sumOf { it.urls.size * it.repeats }

    // Find a url for point i in the infinite chain
    fun getUrlAt(i: Int): String {

        // Wraps i into one cycle: i=5 with cycle length 4 gives point 1.
        var cycleI = i % cycleLength

        circles.forEachIndexed { index, circle ->

            // Have all previous circle points been already covered?
            val beforePoints = if (index > 0) {
                (0 until index).sumOf { circles[it].urls.size * circles[it].repeats }
            } else 0

            val circPoints = circle.repeats * circle.urls.size

            if (beforePoints+circPoints > cycleI) {
                return circle.urls[(cycleI-beforePoints).rem(circle.urls.size)]
            }
        }

        // This code won't happen, but the compiler is not so smart,
        // so we need a fallback
        return circles.first().urls.first()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as UrlsRotation

        // Only circles are compared, so inputs producing identical circles are equal.
        if (circles != other.circles) return false

        return true
    }

    override fun hashCode(): Int {
        return circles.hashCode() * 37
    }

}
