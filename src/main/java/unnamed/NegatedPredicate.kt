/*
 * A one-argument function that returns true when the ClassHolder is not active.
 */
package unnamed

public object NegatedPredicate : AbstractLambda(1), Function1<ClassHolder, Boolean> {
    override fun invoke(holder: ClassHolder): Boolean {
        return !holder.isActive()
    }
}
