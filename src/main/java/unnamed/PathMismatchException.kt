/*
 * PathException subtype passing message, path and request info unchanged.
 */
package unnamed

class PathMismatchException(
    message: String,
    path: ResultWrapper,
    requestInfo: ResultWrapper
) :
    PathException(message, path, requestInfo)
