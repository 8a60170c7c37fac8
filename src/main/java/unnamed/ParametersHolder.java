/*
 * Public-key value with final fields for its parameters, a BigInteger value, an output prefix and
 * an optional id requirement. It returns the parameters, prefix and id requirement through the
 * base class getters; the value has no getter here.
 */
package unnamed;

import java.math.BigInteger;

public final class ParametersHolder extends PublicKeyBase {
  public final KeyParameters parameters;
  public final BigInteger value;
  public final ByteSequence outputPrefix;
  public final Integer idRequirement;

  public ParametersHolder(KeyParameters parameters,
      BigInteger value,
      ByteSequence outputPrefix,
      Integer idRequirement) {
    this.parameters = parameters;
    this.value = value;
    this.outputPrefix = outputPrefix;
    this.idRequirement = idRequirement;
  }

  @Override
  public final BaseParameters getParameters() {
    return this.parameters;
  }

  @Override
  public final Integer getIdRequirement() {
    return this.idRequirement;
  }

  @Override
  public final ByteSequence getOutputPrefix() {
    return this.outputPrefix;
  }


}
