package unnamed

/** The state of the device's default network, as the system's network callback reports it. */
enum class ConnectionStatus {
    AVAILABLE,
    LOST,
    UNAVAILABLE,
}
