/*
 * Describes and encodes one protobuf map entry as a small message, with the key as field 1 and the
 * value as field 2; ExtensionSet encodes each according to its field type.
 */
package unnamed;

import java.io.IOException;

public final class MapEntryCodec<K, V> {
    public final MapEntryMetadata<K, V> metadata;

    public MapEntryCodec(FieldType keyType, FieldType valueType, FieldValue defaultValue) {
        this.metadata = new MapEntryMetadata<>(keyType, valueType, defaultValue);
    }

    public static <K, V> int computeSerializedSize(MapEntryMetadata<K, V> metadata, K key, V value) {
        // Uses the same field numbers and types as writeTo, so this size matches the bytes that
        // writeTo emits.
        return ExtensionSet.computeElementSize(metadata.keyMetadata, 1, key) + ExtensionSet.computeElementSize(metadata.valueMetadata, 2, value);
    }

    public static <K, V> void writeTo(CodedOutputStream output, MapEntryMetadata<K, V> metadata, K key, V value) throws IOException {
        ExtensionSet.writeElement(output, metadata.keyMetadata, 1, key);
        ExtensionSet.writeElement(output, metadata.valueMetadata, 2, value);
    }


    public static final class MapEntryMetadata<K, V> {

        public final FieldType keyMetadata;
        public final FieldType valueMetadata;
        public final V defaultValue;

        public MapEntryMetadata(FieldType keyType, FieldType valueType, Object defaultValue) {
            this.keyMetadata = keyType;
            this.valueMetadata = valueType;
            // This cast is unchecked: the default value's type is not verified here, so a mismatch
            // shows up only where the value is read as V.
            this.defaultValue = (V) defaultValue;
        }
    }

}
