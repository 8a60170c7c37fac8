/*
 * Ten int slots, with a bit mask that records which slots have been set.
 */
package unnamed

class SlotTable {
    @JvmField
    var mask: Int = 0
    @JvmField
    val slots = IntArray(10)

    fun getFirstSlot(): Int {
        // slot 4 falls back to 65535 while it is unset
        if (mask and 0x10 != 0) return slots[4]
        return 65535
    }

    fun setSlot(index: Int, value: Int) {
        // An index outside 0..9 is ignored; setSlot(4, 7) sets mask bit 0x10, after which
        // getFirstSlot returns 7.
        if (index >= 0 && index < slots.size) {
            mask = 1.shl(index) or mask
            slots[index] = value
        }
    }
}
