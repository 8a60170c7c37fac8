/*
 * Gives a one-argument function from P to R its own interface name.
 */
package unnamed

interface ParamTransform<P, R> : Function1<P, R>
