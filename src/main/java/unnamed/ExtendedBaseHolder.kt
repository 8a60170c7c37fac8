/*
 * Open subclass of BaseHolder that adds only a no-argument constructor.
 */
package unnamed

open class ExtendedBaseHolder : BaseHolder {
    constructor() : super()
}
