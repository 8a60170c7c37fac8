/*
 * Two-state marker, with one singleton for present and one for absent.
 */
package unnamed

sealed class Option {
    object OptionPresent : Option()
    object OptionAbsent : Option()
}
