/*
 * Out-variance projection over the type read once from mapper.n(); a returns itself.
 */
package unnamed

class OutVarianceTypeProjection(mapper: b14) : tw7() {

    val projectedType: x17 = mapper.n()

    override fun a(refiner: y14): sw7 = this

    override fun b(): Boolean = true

    override fun c(): va8 = va8.OUT_VARIANCE

    override fun getType(): t14 = projectedType
}
