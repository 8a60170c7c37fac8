/*
 * Holds one country entry shown in the tariff spinner.
 */
package com.belrelix.second.phone.secondphone.tariff

data class TariffCountryModel(
    val code: String,
    val displayName: String,
    val flagResId: Int
)
