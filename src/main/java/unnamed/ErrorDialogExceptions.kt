package unnamed

/** The number asked for is not available any more. */
class NumberNotAvailableException : Exception()

/** The server is down for maintenance. */
class ServerMaintenanceException : Exception()

/** An error the server describes itself: [message] is its title, [reason] its text. */
class CustomErrorException(message: String?, val reason: String?) : Exception(message)

/** The server no longer serves this app version. */
class UpdateRequiredException(message: String?, val reason: String?) : Exception(message)

/** The server failed to handle the request. */
class ServerErrorException(message: String?, val reason: String?) : Exception(message)

/** The service is not offered in the user's region. */
class UnavailableInRegionException(message: String?, val reason: String?) : Exception(message)
