/*
 * Defines creation of t14 handles from a context, a name and two CategoryInfo values;
 * UnsupportedFactory always throws instead.
 */
package unnamed

interface HandleFactory {
  fun createHandle(
    context: HandleContext,
    fqn: String,
    theory: CategoryInfo,
    handleType: CategoryInfo,
  ): t14

  object UnsupportedFactory : HandleFactory {
    override fun createHandle(
      context: HandleContext,
      fqn: String,
      theory: CategoryInfo,
      handleType: CategoryInfo,
    ): t14 {
      throw IllegalArgumentException("This method should not be used.")
    }
  }
}
