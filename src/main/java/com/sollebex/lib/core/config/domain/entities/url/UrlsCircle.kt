/*
 * A URL list walked in order, repeats times, taking urls.size × repeats rotation positions.
 */
package com.sollebex.lib.core.config.domain.entities.url

import kotlinx.serialization.Serializable

@Serializable
data class UrlsCircle(
    val urls: List<String>,
    val repeats: Int
)
