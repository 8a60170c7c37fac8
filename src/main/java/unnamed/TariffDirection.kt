package unnamed

/** Which way a tariff price applies: calls or messages in, out, or both ways. */
enum class TariffDirection {
    INCOMING,
    OUTGOING,
    BOTH
}
