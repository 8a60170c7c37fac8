/*
 * Variance kinds, where toString gives the keyword label, which is empty for INVARIANT.
 */
package unnamed

enum class Variance(val label: String, @JvmField val allowsOutPosition: Boolean) {
    INVARIANT("", true),
    IN_VARIANCE("in", false),
    OUT_VARIANCE("out", true);

    override fun toString(): String {
        return label
    }
}
