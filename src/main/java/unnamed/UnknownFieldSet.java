/*
 * Holds protobuf fields of any kind as two parallel arrays: one of tags, and one of values whose
 * type depends on the wire type. addField appends an entry and grows the arrays when needed.
 * getSerializedSize and writeTo both walk the first count entries, decode each tag and handle it
 * by wire type, recursing into nested sets for groups. getSerializedSize caches its result in
 * memoizedSerializedSize. equals and hashCode look only at those first count entries, so unused
 * array capacity never affects them.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

public final class UnknownFieldSet {
    /**
     * An empty, immutable shared instance with zero-length arrays; addField on it goes to
     * Preconditions.throwUnsupported and stores nothing.
     */
    public static final UnknownFieldSet DEFAULT_INSTANCE;

    static {
        int[] tags = new int[0];
        Object[] objects = new Object[0];
        UnknownFieldSet defaultInstance = new UnknownFieldSet(0, tags, objects, false);
        DEFAULT_INSTANCE = defaultInstance;
    }

    /**
     * -1 means the size has not been computed yet.
     */
    public int memoizedSerializedSize;
    /**
     * The number of live entries; array slots from count onward are spare capacity.
     */
    public int count;
    public int[] tags;
    public Object[] objects;
    public boolean isMutable;

    public UnknownFieldSet(int count, int[] tags, Object[] objects, boolean isMutable) {
        this.memoizedSerializedSize = -1;
        this.count = count;
        this.tags = tags;
        this.objects = objects;
        this.isMutable = isMutable;
    }

    /**
     * Growth is based on count, not on the array length. It takes 1.5 times count, raised to
     * minCapacity and to at least 8. For example, count 8 and minCapacity 9 give 12; for the
     * default instance, minCapacity 1 gives 8.
     */
    public final void ensureCapacity(int minCapacity) {
        int[] tags = this.tags;
        if (minCapacity > tags.length) {
            int count = this.count;
            // The result can overflow only when count is close to Integer.MAX_VALUE.
            int grownCount = count + (count / 2);
            if (grownCount < minCapacity) grownCount = minCapacity;
            int newCapacity = grownCount < 8 ? 8 : grownCount;
            this.tags = Arrays.copyOf(tags, newCapacity);
            this.objects = Arrays.copyOf(objects, newCapacity);
        }
    }

    public final int getSerializedSize() {
        int size = 0;
        int memoized = memoizedSerializedSize;
        if (memoized != -1) {
            return memoized;
        }

        for (int i = 0; i < count; i++) {
            // a tag keeps the field number above the low three wire-type bits
            int tag = tags[i];
            // For example, tag 10 gives field number 1 and wire type 2.
            int fieldNumber = tag >>> 3;
            int wireType = tag & 7;

            // Wire types follow protobuf: 0 varint, 1 fixed64, 2 length-delimited, 3 start group
            // and 5 fixed32. Anything else, including 4 (end group), is invalid.
            if (wireType != 0) {
                if (wireType != 1) {
                    if (wireType != 2) {
                        if (wireType != 3) {
                            if (wireType != 5) {
                                ErrorLogger.report(ProtoInternal.invalidWireType());
                                // On an invalid wire type it returns 0 after reporting the error,
                                // without caching it, so a later call rescans.
                                return 0;
                            }
                            ((Integer) objects[i]).getClass();
                            int tagSize = CodedOutputStream.c1(fieldNumber);
                            // A fixed32 value adds 4 payload bytes to the result of c1 for the
                            // field number, and the Integer cast checks the stored type.
                            size += tagSize + 4;
                        } else {
                            int tagSize = CodedOutputStream.c1(fieldNumber);
                            // The doubled amount accounts for both the start-group and end-group
                            // tags around the nested set's own size.
                            int tagSize2 = tagSize << 1;
                            int innerSize = ((UnknownFieldSet) objects[i]).getSerializedSize();
                            size += tagSize2 + innerSize;
                        }
                    } else {
                        ByteString byteString = (ByteString) objects[i];
                        int serialized = CodedOutputStream.X0(fieldNumber, byteString);
                        size += serialized;
                    }
                } else {
                    ((Long) objects[i]).getClass();
                    int tagSize = CodedOutputStream.c1(fieldNumber);
                    // A fixed64 value adds 8 payload bytes; the Long cast only checks the stored
                    // type.
                    size += tagSize + 8;
                }
            } else {
                long value = ((Long) objects[i]).longValue();
                int tagSize = CodedOutputStream.c1(fieldNumber);
                // Varint values are stored as Long, and their encoded length depends on the value.
                int varintSize = CodedOutputStream.e1(value);
                size += tagSize + varintSize;
            }
        }

        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Only mutable sets accept fields; values must match the tag's wire type (Long, ByteString,
     * UnknownFieldSet or Integer), or later size and write calls throw ClassCastException.
     */
    public final void addField(int tag, Object value) {
        if (!isMutable) {
            Preconditions.throwUnsupported();
            return;
        }
        // Entries are appended in call order, and duplicate tags are kept as separate entries.
        ensureCapacity(this.count + 1);
        int[] tags = this.tags;
        int index = count;
        tags[index] = tag;
        objects[index] = value;
        count = index + 1;
    }

    public final void writeTo(MessageWriter writer) throws IOException {
        // An empty set returns before touching the writer, so the writer is neither null-checked
        // nor cast in that case.
        if (count == 0) {
            return;
        }
        writer.getClass();
        for (int i = 0; i < count; i++) {
            int tag = tags[i];
            Object object = objects[i];
            int fieldNumber = tag >>> 3;
            int wireType = tag & 7;

            if (wireType != 0) {
                if (wireType != 1) {
                    if (wireType != 2) {
                        if (wireType != 3) {
                            if (wireType != 5) {
                                BundleUtils3.wrapAndThrow(ProtoInternal.invalidWireType());
                                return;
                            }
                            int intValue = (Integer) object;
                            // Every branch casts the writer to CodedWriter, so any other
                            // MessageWriter throws ClassCastException once a field is written.
                            CodedWriter cwriter = (CodedWriter) writer;
                            CodedOutputStream q = cwriter.output;
                            q.l1(fieldNumber, intValue);
                        } else {
                            CodedWriter cwriter = (CodedWriter) writer;
                            CodedOutputStream q = cwriter.output;
                            // A group is written as a start tag with wire type 3, then the nested
                            // set's own fields, then an end tag with wire type 4 for the same
                            // field number.
                            q.x1(fieldNumber, 3);
                            UnknownFieldSet unknownFields = (UnknownFieldSet) object;
                            unknownFields.writeTo(writer);
                            q.x1(fieldNumber, 4);
                        }
                    } else {
                        ByteString byteString = (ByteString) object;
                        CodedWriter cwriter = (CodedWriter) writer;
                        CodedOutputStream q = cwriter.output;
                        q.j1(fieldNumber, byteString);
                    }
                } else {
                    long longValue = ((Long) object).longValue();
                    CodedWriter cwriter = (CodedWriter) writer;
                    CodedOutputStream q = cwriter.output;
                    q.n1(fieldNumber, longValue);
                }
            } else {
                long longValue = ((Long) object).longValue();
                CodedWriter cwriter = (CodedWriter) writer;
                CodedOutputStream q = cwriter.output;
                q.A1(fieldNumber, longValue);
            }
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        if (!(other instanceof UnknownFieldSet)) {
            return false;
        }
        UnknownFieldSet otherSet = (UnknownFieldSet) other;
        // Sets are equal only when their counts match, their tags match in order, and their values
        // match in order by equals.
        int thisCount = count;
        if (thisCount != otherSet.count) {
            return false;
        }
        int[] thisTags = tags;
        int[] otherTags = otherSet.tags;
        for (int i = 0; i < thisCount; i++) {
            if (thisTags[i] != otherTags[i]) {
                return false;
            }
        }
        Object[] thisObjects = objects;
        Object[] otherObjects = otherSet.objects;
        int size = count;
        for (int i = 0; i < size; i++) {
            Object thisObj = thisObjects[i];
            Object otherObj = otherObjects[i];
            if (!thisObj.equals(otherObj)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int thisCount = count;
        // Combines count, then tags, then values. For an empty set this gives (527 × 31 + 17) × 31
        // + 17 = 506991.
        int hash = (527 + thisCount) * 31;
        int hashTags = 17;
        int[] thisTags = tags;
        for (int i = 0; i < thisCount; i++) {
            hashTags = (31 * hashTags) + thisTags[i];
        }
        hash = (hash + hashTags) * 31;
        int hashObjects = 17;
        Object[] thisObjects = objects;
        int size = count;
        for (int i = 0; i < size; i++) {
            hashObjects = (31 * hashObjects) + thisObjects[i].hashCode();
        }
        return hash + hashObjects;
    }

    /**
     * Creates an empty, mutable set with room for 8 fields before the arrays first grow.
     */
    public UnknownFieldSet() {
        this(0, new int[8], new Object[8], true);
    }
}
