package unnamed

/** What a tariff price is charged for. */
enum class TariffType {
    CALL,
    SMS,
    MMS
}
