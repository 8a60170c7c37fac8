/*
 * Builds a KeyProto record from a public key. The key is converted to its proto form and then to
 * bytes, and the key variant selects the output prefix kind. The id requirement is passed through
 * along with a fixed type URL and the asymmetric-public material kind.
 */
package unnamed;

import java.security.GeneralSecurityException;

/**
 * Serializes Ed25519 public keys.
 */
public final class Ed25519PublicKeyFactory implements KeyToProtoFunction {
  public static final Ed25519PublicKeyFactory INSTANCE = new Ed25519PublicKeyFactory();

  @Override
  public final KeyProto serializeKey(BaseKey key) throws GeneralSecurityException {
    // Any key that is not Ed25519PublicKeyData throws ClassCastException here.
    Ed25519PublicKeyData publicKeyFormat = (Ed25519PublicKeyData) key;
    PublicKeyBytes keyValue =
        KeyHelper.toProtoKey(publicKeyFormat).toByteString();
    OutputPrefixKind outputPrefixType =
        KeyHelper.toOutputPrefix(publicKeyFormat.parameters.variant);
    Integer idRequirement = publicKeyFormat.idRequirement;
    return KeyProto.create(
        "type.googleapis.com/google.crypto.tink.Ed25519PublicKey",
        keyValue,
        KeyMaterialKind.ASYMMETRIC_PUBLIC,
        outputPrefixType,
        idRequirement);

  }
}
