/*
 * A BaseHolder subclass with only an empty companion object.
 */
package unnamed

class CompanionHolder : BaseHolder() {
    companion object
}
