/*
 * A no-argument function that passes the result of the module's c to the resolver's b1.
 */
package unnamed

class ResolveLambda(
    private val resolver: y14,
    private val module: h54,
) : () -> Any? {

    override fun invoke(): Any = resolver.b1(module.c.invoke())
}
