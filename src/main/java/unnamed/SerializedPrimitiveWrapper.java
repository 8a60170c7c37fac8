/*
 * Builder wrapper around a ProtoMessage, in which only the one-argument constructor can complete.
 */
package unnamed;

public final class SerializedPrimitiveWrapper extends BaseBuilder {
  // Always throws.
  public SerializedPrimitiveWrapper() {
    super(null);
    throw new NullPointerException();
  }

  public SerializedPrimitiveWrapper(ProtoMessage fe) {
    super(fe);
  }
}
