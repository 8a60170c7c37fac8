/*
 * Holds one shared log key made by the default factory.
 */
package unnamed

object DefaultLogKeys {

    val LOG_KEY = LogKeyFactory.Default.create()
}
