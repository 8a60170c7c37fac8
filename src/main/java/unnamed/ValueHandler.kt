/*
 * Callback that receives values and tests whether two values match.
 */
package unnamed

interface ValueHandler<R> {
    
    fun onValue(value: Any?)
    
    fun matches(first: Any, second: Any?): Boolean
}
