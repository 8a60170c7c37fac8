/*
 * Type that renders as "dynamic" and returns itself from I0, K0 and L0, so refinement and
 * nullability changes keep the same instance.
 */
package unnamed

class DynamicType(
    mapper: b14,
    val attributes: nv7
) : xl2(mapper.m(), mapper.n()) {

    override fun F0(): nv7 = attributes

    override fun H0(): Boolean = false

    override fun I0(refiner: y14): t14 = this

    override fun K0(newNullability: Boolean): p18 = this

    override fun L0(refiner: y14): p18 = this

    /**
     * Only new attributes produce a new instance, built around c.
     */
    override fun M0(newAttributes: nv7): p18 {
        return DynamicType(oy1.e(c), newAttributes)
    }

    override fun N0(): x17 = c

    override fun O0(renderer: sx1, options: sx1): String {
        return "dynamic"
    }
}
