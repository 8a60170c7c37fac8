/*
 * Returns the JVM id of the calling thread from Thread.currentThread().
 */
package unnamed

internal actual fun currentThreadId(): Long = Thread.currentThread().id
