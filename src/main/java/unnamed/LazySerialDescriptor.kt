/*
 * A descriptor that forwards each member it overrides to an ot6 built by producer. The ot6 is
 * created through x44.b, so construction waits until a member is first read.
 */
package unnamed

public class LazySerialDescriptor(producer: () -> ot6) : ot6 {
    private val delegate: of7<ot6> = x44.b(producer)


    override val kind: xt6 get() = getDelegate().kind


    override fun e(): Int = getDelegate().e()

    override fun f(index: Int): String = getDelegate().f(index)

    override fun c(name: String): Int = getDelegate().c(name)

    override fun g(index: Int): List<Annotation> = getDelegate().g(index)

    override fun d(index: Int): ot6 = getDelegate().d(index)

    override fun i(index: Int): Boolean = getDelegate().i(index)

    override fun h(): String = getDelegate().h()

    fun getDelegate(): ot6 = delegate.value
}
