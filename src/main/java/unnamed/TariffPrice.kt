/*
 * One price in credits between two countries, with its direction and type.
 */
package unnamed

data class TariffPrice(
    val fromCountry: String,
    val toCountry: String,
    val credits: Int,
    val direction: TariffDirection,
    val type: TariffType,
)
