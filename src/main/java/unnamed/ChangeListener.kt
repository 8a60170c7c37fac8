/*
 * Callback that receives an Observable dataset and an Int when a change is notified.
 */
package unnamed

interface ChangeListener {
    fun notifyChanged(dataSet: Observable<*>, data: Int)
}
