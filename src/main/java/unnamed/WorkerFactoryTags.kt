/*
 * Holds the logging tag, built by adding a prefix to a short factory name.
 */
package unnamed

object WorkerFactoryTags {

    val TAG = Logger.tagWithPrefix("DelegatingWkrFctry")
}
