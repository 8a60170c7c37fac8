/*
 * An open subclass of bi4 whose two constructors both pass 0 to bi4.
 */
package unnamed

internal open class MapsBase : bi4 {
    constructor() : super(0)

    constructor(value: Int) : super(0)
}
