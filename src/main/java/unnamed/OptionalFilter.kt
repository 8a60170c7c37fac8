/*
 * FilterBase subclass whose constructors both call the base with 0.
 */
package unnamed

open class OptionalFilter : FilterBase {
    constructor() : super(0)

    constructor(value: Int) : super(0)
}
