/*
 * Parameters whose three fields are fixed by the only constructor to the two DEFAULT constants and
 * TinkVariant.INSTANCE, so any two instances are equal. equals compares those fields by reference,
 * and hashCode mixes the class, the same fields and the constant 64.
 */
package unnamed;

import java.util.Objects;

public final class SlhDsaSha2128sParameters extends SignatureParameters {
  public final HashType hashType;
  public final SignatureType signatureType;
  public final TinkVariant prefixType;
  public SlhDsaSha2128sParameters() {
    super();
    this.hashType = HashType.DEFAULT;
    this.signatureType = SignatureType.DEFAULT;
    this.prefixType = TinkVariant.INSTANCE;
  }
  @Override
  public boolean equals(Object o) {
    if (!(o instanceof SlhDsaSha2128sParameters)) {
      return false;
    }
    SlhDsaSha2128sParameters that = (SlhDsaSha2128sParameters) o;
    return that.hashType == hashType
        && that.signatureType == signatureType
        && that.prefixType == prefixType;
  }
  @Override
  public int hashCode() {
    // The constant 64 enters only the hash; since it never varies, equal objects still get equal
    // hashes.
    return Objects.hash(
        SlhDsaSha2128sParameters.class, hashType, Integer.valueOf(64), signatureType, prefixType);
  }
  @Override
  public String toString() {
    // The text is fixed and names the TINK variant that the constructor always sets.
    return "SLH-DSA-SHA2-128S instance, variant: TINK";
  }
}
