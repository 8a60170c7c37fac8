package com.belrelix.second.phone.core.api.model.request

/**
 * Which countries to list: those numbers are sold in, or all of them. type is the query value.
 */
enum class TariffCountryTypeRequest(val type: String) {
    SUPPORTED("supported"),
    ALL("all")
}
