/*
 * Models a serialized config item: a wrapper around one meta record, which nests its filters and
 * reads three flags through BooleanFieldSerializer.
 */
package com.sollebex.lib.core.config.data.entities

import kotlinx.serialization.Serializable
import unnamed.BooleanFieldSerializer

@Serializable
data class JsonMetaItem(
    val meta: JsonMeta
) {
    /**
     * Only uuid and events are required; absent urls and filters become null, absent flags false.
     */
    @Serializable
    data class JsonMeta(
        val uuid: String,
        val events: Map<String, String>,
        val urls: List<String>? = null,
        val filters: List<JsonFilter>? = null,
        @Serializable(with = BooleanFieldSerializer::class) val ignore: Boolean = false,
        @Serializable(with = BooleanFieldSerializer::class) val randomize: Boolean = false,
        @Serializable(with = BooleanFieldSerializer::class) val fixurl: Boolean = false
    ) {
        /**
         * Here urls, regions and regionsType are required; other fields default to null.
         */
        @Serializable
        data class JsonFilter(
            val regionsType: List<String>,
            val regions: List<String>,
            val regionsDetection: List<String>? = null,
            val regionsDetectionType: String? = null,
            val exceptRegions: List<String>? = null,
            val additionalConditions: String? = null,
            val urls: List<String>
        )
    }
}
