/*
 * Holds one HolderDelegate as a read-only property.
 */
package unnamed

class Holder2(val delegate: HolderDelegate)
