/*
 * Adds eight parameter types to TypedFunction and declares no members.
 */
package unnamed

interface EightArgFunction<P1, P2, P3, P4, P5, P6, P7, P8, R> : TypedFunction<R>
