package unnamed

/** The connection the app keeps while its main screen is in the background (connect/disconnect). */
typealias ConnectionManager = NetworkConnectivity
