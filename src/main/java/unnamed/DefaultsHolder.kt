/*
 * Gives DefaultsHolder one shared Default instance, exposed as a static Java field.
 */
package unnamed

abstract class DefaultsHolder {
    class Default : DefaultsHolder()

    companion object DefaultsHolderCompanion {
        @JvmField
        val DEFAULT: Default = Default()
    }
}
