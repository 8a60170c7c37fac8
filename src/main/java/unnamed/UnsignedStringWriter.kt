/*
 * Encoder that writes integers as unsigned decimal strings and stores each one under key in owner
 * through owner.I.
 */
package unnamed

class UnsignedStringWriter : g0 {

    val owner: x0
    val key: String
    val delegate: g0

    constructor(owner: x0, key: String) : super(1) {
        this.owner = owner
        this.key = key
        // delegate is read from owner once, at construction, and d returns it.
        this.delegate = owner.b_3.b
    }

    override fun d(): g0 = delegate

    override fun h(value: Byte) {
        // The mask keeps the low 8 bits, so a byte of -1 is written as 255.
        emit((value.toInt() and 0xff).toString())
    }

    override fun v(value: Short) {
        emit((value.toInt() and 0xffff).toString())
    }

    override fun F(value: Int) {
        // Reads the bits as unsigned, so -1 is written as 4294967295.
        emit(Integer.toUnsignedString(value))
    }

    override fun R(value: Long) {
        emit(java.lang.Long.toUnsignedString(value))
    }

    fun emit(value: String) {
        owner.I(key, ss3(value, false, null))
    }
}
