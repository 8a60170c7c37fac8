/*
 * Pairs a URL with its count; UrlsRotation splits these counts into repeated circles.
 */
package com.sollebex.lib.core.config.domain.entities.url

import kotlinx.serialization.Serializable

@Serializable
data class UrlCount(
    val url: String,
    val count: Int
)
