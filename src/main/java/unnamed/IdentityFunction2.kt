package unnamed

/**
 * Identity function on [RegistryValue].
 */
public object IdentityFunction2 : Function1<RegistryValue, RegistryValue> {
  /**
   * Returns the same instance unchanged, with no copying.
   */
  override fun invoke(p1: RegistryValue): RegistryValue = p1
}
