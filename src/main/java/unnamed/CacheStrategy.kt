/*
 * Decides whether an HTTP response may be stored, judging by its status code and by the cache
 * directives of both the request and the response. The outer class only holds the request and
 * response pair.
 */
package unnamed

import javax.net.ssl.HttpsURLConnection

class CacheStrategy(
    val request: HttpRequest?,
    val response: HttpResponse?,
) {
    class CacheabilityChecker {
        companion object {
            fun isCacheable(request: HttpRequest, response: HttpResponse): Boolean {
                val status = response.code
                val cacheControl = response.cacheControl()

                // Statuses in the first branch pass at once. 302 and 307 pass only with an Expires
                // header, a max-age, or public or private. Any other status is refused.
                when (status) {
                    HttpsURLConnection.HTTP_OK, HttpsURLConnection.HTTP_GONE,
                    HttpsURLConnection.HTTP_REQ_TOO_LONG, HttpsURLConnection.HTTP_NOT_IMPLEMENTED,
                    HttpsURLConnection.HTTP_NOT_AUTHORITATIVE, HttpsURLConnection.HTTP_NO_CONTENT,
                    HttpsURLConnection.HTTP_MULT_CHOICE, HttpsURLConnection.HTTP_MOVED_PERM,
                    HttpsURLConnection.HTTP_NOT_FOUND, HttpsURLConnection.HTTP_BAD_METHOD,
                    308 -> { /* continue */ }

                    HttpsURLConnection.HTTP_MOVED_TEMP, 307 -> {
                        if (response.headers["Expires"] != null ||
                            cacheControl.maxAge != -1 ||
                            cacheControl.isPublic || cacheControl.isPrivate
                        ) {
                            // continue
                        } else {
                            return false
                        }
                    }

                    else -> return false
                }

                // A status that passes is still refused if either side says no-store: a 200 whose
                // request carries no-store gives false.
                return !cacheControl.noStore && !request.cacheControl.noStore
            }
        }
    }

}
