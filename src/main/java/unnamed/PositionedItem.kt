/*
 * BaseItem subclass that carries only a fixed integer position.
 */
package unnamed

class PositionedItem(val position: Int) : BaseItem()
