/*
 * Immutable record of one RecordInfo plus six RecordEntry slots. Key and info lookups both go
 * through the RecordInfo. newBuilder gives a DescriptorRecordBuilder whose fields start empty.
 */
package unnamed;

public final class DescriptorRecord extends DelegatingIntegerBase {
    public final RecordInfo info;
    public final RecordEntry primary;
    public final RecordEntry secondary;
    public final RecordEntry tertiary;
    public final RecordEntry quaternary;
    public final RecordEntry quinary;
    public final RecordEntry senary;

    public DescriptorRecord(RecordInfo info,
        RecordEntry primary, RecordEntry secondary, RecordEntry tertiary,
                                          RecordEntry quaternary, RecordEntry quinary, RecordEntry senary) {
        // Every instance passes the same fixed value 29 to DelegatingIntegerBase.
        super(29);
        this.info = info;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.quaternary = quaternary;
        this.quinary = quinary;
        this.senary = senary;
    }

    /**
     * All seven builder fields are set to null explicitly, so the caller must fill each one it
     * needs.
     */
    public static DescriptorRecordBuilder newBuilder() {
        DescriptorRecordBuilder builder = new DescriptorRecordBuilder();
        builder.info = null;
        builder.primary = null;
        builder.secondary = null;
        builder.tertiary = null;
        builder.quaternary = null;
        builder.quinary = null;
        builder.senary = null;
        return builder;
    }

    @Override
    public final RecordKey getKey() {
        // Reads the key from info, so a record built with a null info throws here.
        return info.key;
    }

    @Override
    public final RecordInfoBase getInfo() {
        return info;
    }
}
