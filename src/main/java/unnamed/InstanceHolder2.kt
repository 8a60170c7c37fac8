/*
 * Declares a memberless singleton object, so every reference reaches one shared instance.
 */
package unnamed

object InstanceHolder2
