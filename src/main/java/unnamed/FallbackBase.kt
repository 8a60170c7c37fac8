/*
 * Both constructors call the parent constructor with 0.
 */
package unnamed

open class FallbackBase : FallbackParent {

    constructor() : super(0)

    constructor(value: Int) : super(0)
}
