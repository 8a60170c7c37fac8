/*
 * Holds the log tag shared across the app, created under the name WorkerFactory.
 */
package unnamed

object WorkerTags {
    val TAG = Logger.createTag("WorkerFactory")
}
