/*
 * Exposes MapperFunctions.map as a singleton function object over MapperSource.
 */
package unnamed

object ConfigMapper : (MapperSource) -> Any? by ({ MapperFunctions.map(it) })
