package unnamed

import java.io.IOException

/** A request that needs the API token was made while no token is stored. */
class TokenNotFoundException(url: String) : IOException("No API token stored for $url")
