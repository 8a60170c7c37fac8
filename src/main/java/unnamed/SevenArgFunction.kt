/*
 * Function type with seven parameter types and result R, adding nothing to BaseFunction.
 */
package unnamed

interface SevenArgFunction<P1, P2, P3, P4, P5, P6, P7, R> : BaseFunction<R>
