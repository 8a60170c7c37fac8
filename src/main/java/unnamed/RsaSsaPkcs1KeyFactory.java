/*
 * Builds the Tink key data for an RSA SSA PKCS1 private key from a holder of parameters and six
 * big integers. The parameters become a nested message, and each integer is converted to bytes and
 * stored in its own field of a private key proto built through a protobuf-lite builder. The
 * serialized proto is then wrapped with its type URL, a private key material status, the output
 * prefix taken from the parameters' variant, and the parameters' ID requirement.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class RsaSsaPkcs1KeyFactory
    implements KeyCreator
{

    public RsaSsaPkcs1KeyFactory()
    {
    }

    @Override
    public final KeyProto createKey(CoroutineElement keytemplate)
        throws GeneralSecurityException
    {
        // The argument must be a ComponentSpecHolder, or this cast throws ClassCastException.
        ComponentSpecHolder holder = (ComponentSpecHolder)keytemplate;
        ClassAdapter classadapter = KeyConverters.ADAPTER;
        MessageBuilder builder = RsaPrivateKeyProto.newBuilder();
        // copyOnWrite comes before every setter so that the changes go to the builder's own
        // mutable instance.
        builder.copyOnWrite();
        ((RsaPrivateKeyProto)builder.instance).resetVersion();
        // The holder's tagSpec parameters are converted into the nested parameters message.
        SecureMessageAlt securemessage = KeyConverters.toParameters(holder.tagSpec);
        builder.copyOnWrite();
        ((RsaPrivateKeyProto)builder.instance).setTagSpec(securemessage);
        // Each integer value is converted by IntegerBytes.toBytes and copied whole, from offset 0
        // for the full length. The same pattern is repeated for all six fields.
        byte[] bytes = IntegerBytes.toBytes(holder.colorSpec.value);
        ByteString empty = ByteString2.EMPTY;
        ByteString colorBytes = ByteString2.copyFrom(0, bytes.length, bytes);
        builder.copyOnWrite();
        ((RsaPrivateKeyProto)builder.instance).setColorSpec(colorBytes);
        byte[] bytes1 = IntegerBytes.toBytes(holder.fontSpec.value);
        ByteString fontBytes = ByteString2.copyFrom(0, bytes1.length, bytes1);
        builder.copyOnWrite();
        ((RsaPrivateKeyProto)builder.instance).setFontSpec(fontBytes);
        byte[] bytes2 = IntegerBytes.toBytes(holder.sizeSpec.value);
        ByteString sizeBytes = ByteString2.copyFrom(0, bytes2.length, bytes2);
        builder.copyOnWrite();
        ((RsaPrivateKeyProto)builder.instance).setSizeSpec(sizeBytes);
        byte[] bytes3 = IntegerBytes.toBytes(holder.styleSpec.value);
        ByteString styleBytes = ByteString2.copyFrom(0, bytes3.length, bytes3);
        builder.copyOnWrite();
        ((RsaPrivateKeyProto)builder.instance).setStyleSpec(styleBytes);
        byte[] bytes4 = IntegerBytes.toBytes(holder.weightSpec.value);
        ByteString weightBytes = ByteString2.copyFrom(0, bytes4.length, bytes4);
        builder.copyOnWrite();
        ((RsaPrivateKeyProto)builder.instance).setWeightSpec(weightBytes);
        byte[] bytes5 = IntegerBytes.toBytes(holder.spacingSpec.value);
        ByteString spacingBytes = ByteString2.copyFrom(0, bytes5.length, bytes5);
        builder.copyOnWrite();
        ((RsaPrivateKeyProto)builder.instance).setSpacingSpec(spacingBytes);
        // Building the message and calling toByteString gives the serialized private key that is
        // stored in the key data.
        ByteString serialized = ((RsaPrivateKeyProto)builder.build()).toByteString();
        ParametersHolder parametersholder = holder.tagSpec;
        // The output prefix type is derived from the parameters' variant, and the ID requirement
        // is passed on as is.
        OutputPrefixType2 outputprefix = KeyConverters.toOutputPrefix(parametersholder.primitive.variant);
        Integer idRequirement = parametersholder.idRequirement;
        return KeyProto.create("type.googleapis.com/google.crypto.tink.RsaSsaPkcs1PrivateKey", serialized, KeyStatusType.PRIVATE_MATERIAL, outputprefix, idRequirement);
    }

    /**
     * Shared instance; createKey reads and writes no fields, so one instance can serve every call.
     */
    public static final RsaSsaPkcs1KeyFactory INSTANCE = new RsaSsaPkcs1KeyFactory();

}
