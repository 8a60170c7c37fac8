/*
 * An open base class whose two constructors do nothing, and the Int is discarded.
 */
package unnamed

open class EmptyBase {
    constructor()

    constructor(value: Int)
}
