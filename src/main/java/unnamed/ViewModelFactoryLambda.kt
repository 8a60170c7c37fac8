/*
 * Each call returns a new ScopeState.Pending wrapping the owner.
 */
package unnamed

class ViewModelFactoryLambda(val owner: LazyScope) : Function0<Any> {

  override fun invoke(): Any = ScopeState.Pending(owner)
}
