/*
 * A callback that receives either a result of type R or a failure of type E.
 */
package unnamed

interface ResultCallback7<R, E> {
    fun onFailure(e: E)

    fun onResult(r: R)
}
