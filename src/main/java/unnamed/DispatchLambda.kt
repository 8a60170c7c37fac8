/*
 * Forwards each name, with the owner and its context, to the owner's factory.
 */
package unnamed

class DispatchLambda(val owner: LazyScope) : Function1<QualifiedName, Any?> {

  override fun invoke(name: QualifiedName) = owner.factory.create(owner, name, owner.context)
}
