/*
 * Exposes the createTag-built tag to Java as a plain static field.
 */
package unnamed

@JvmField
val TAG: String = createTag("Data")
