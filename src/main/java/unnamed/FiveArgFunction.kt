/*
 * Declares a five-argument invoke operator returning R, and extends uw2<R>.
 */
package unnamed

interface FiveArgFunction<P1, P2, P3, P4, P5, R> : uw2<R> {
    operator fun invoke(
        p1: P1,
        p2: P2,
        p3: P3,
        p4: P4,
        p5: po2.a,
    ): R
}
