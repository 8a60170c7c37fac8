/*
 * Immutable triple of an encoder, the value it applies to and the load options. The shared
 * DataType keeps the encoder and the value in agreement.
 */
package unnamed;

public final class TypedValueHolder<DataType> {

    public final DataEncoder<DataType> key;
    public final DataType value;
    public final LoadOptions options;

    public TypedValueHolder(DataEncoder<DataType> key, DataType value, LoadOptions options) {
        this.key = key;
        this.value = value;
        this.options = options;
    }
}
