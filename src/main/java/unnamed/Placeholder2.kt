/*
 * Open base class whose constructors do nothing; the Int argument is ignored.
 */
package unnamed

open class Placeholder2 {
    constructor()

    constructor(value: Int)
}
