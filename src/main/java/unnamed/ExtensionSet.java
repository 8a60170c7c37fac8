/*
 * Holds extension fields keyed by descriptors in a FieldStorage and can be frozen with
 * makeImmutable. Its static helpers size and write single field values in the protocol buffer wire
 * format. computeElementSize and writeElement switch over the same FieldType ordinals. For each
 * type the payload size counted by one corresponds to what the other writes after the tag. equals
 * and hashCode depend only on the stored fields.
 */
package unnamed;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.logging.Logger;

public final class ExtensionSet<T extends ExtensionSet.FieldDescriptor<T>> {

    /**
     * Built through the int constructor, so this shared empty set is already immutable.
     */
    public static final ExtensionSet<?> EMPTY = new ExtensionSet(0);
    /**
     * Storage with an indexed entries part, read through entryAt, plus overflow entries reached
     * through overflowEntries.
     */
    public final FieldStorage fields;
    /**
     * When true, iterator wraps the storage iterator in LazyField.b instead of returning it
     * directly.
     */
    public boolean hasLazyFields;
    /**
     * Set once by makeImmutable; later calls return without doing anything.
     */
    public boolean immutable;

    public interface FieldDescriptor<T extends FieldDescriptor<T>> extends Comparable<T> {

        public abstract LiteJavaType getLiteJavaType();

        public abstract FieldType getLiteType();

        public abstract int getNumber();
    }

    /**
     * Tag size comes from CodedOutputStream.c1 of the field number and is doubled for GROUP, which
     * is framed by two tags. The payload size, picked by ordinal, is then added. If c1 gives 1, a
     * Double yields 1 + 8 = 9, and a GROUP yields 2 plus the group's serialized size.
     */
    public static int computeElementSize(FieldType fieldType, int fieldNumber, Object value) {
        int tagSize = CodedOutputStream.c1(fieldNumber);
        if (fieldType == FieldType.GROUP) {
            tagSize *= 2;
        }
        return switch (fieldType.ordinal()) {
            case 0 -> {
                // The fixed-size cases cast and call getClass() even though the size does not
                // depend on the value. A null or wrongly typed value therefore still fails here.
                Double d = (Double)value;
                d.getClass();
                Logger logger = CodedOutputStream.c;
                yield Double.BYTES + tagSize;
            }
            case 1 -> {
                Float f = (Float)value;
                f.getClass();
                Logger logger2 = CodedOutputStream.c;
                yield Float.BYTES + tagSize;
            }
            case 2 -> tagSize + CodedOutputStream.e1(((Long)value).longValue());
            case 3 -> tagSize + CodedOutputStream.e1(((Long)value).longValue());
            case 4 -> tagSize + CodedOutputStream.e1(((Integer)value).intValue());
            case 5 -> {
                Long l = (Long)value;
                l.getClass();
                Logger logger3 = CodedOutputStream.c;
                yield Long.BYTES + tagSize;
            }
            case 6 -> {
                Integer intValue = (Integer)value;
                intValue.getClass();
                Logger logger4 = CodedOutputStream.c;
                yield Integer.BYTES + tagSize;
            }
            case 7 -> {
                Boolean bool = (Boolean)value;
                bool.getClass();
                Logger logger5 = CodedOutputStream.c;
                yield 1 + tagSize;
            }
            case 8 -> {
                // A ByteString costs its length prefix, d1(size), plus its bytes; otherwise the
                // value must be a String, sized by b1.
                if (value instanceof ByteString) {
                    ByteString byteString = (ByteString)value;
                    Logger logger6 = CodedOutputStream.c;
                    int size = byteString.size();
                    yield tagSize + (CodedOutputStream.d1(size) + size);
                } else {
                    String s = (String)value;
                    yield tagSize + CodedOutputStream.b1(s);
                }
            }
            case 9 -> {
                ExternalValue other = (ExternalValue)value;
                Logger logger7 = CodedOutputStream.c;
                yield tagSize + other.getSerializedSize();
            }
            case 10 -> {
                // A LazyField is sized by Y0. Any other value is an ExternalValue, whose
                // serialized size is counted with a length prefix, unlike case 9, which has none.
                if (value instanceof LazyField) {
                    LazyField lazy = (LazyField)value;
                    yield tagSize + CodedOutputStream.Y0(lazy);
                } else {
                    ExternalValue other = (ExternalValue)value;
                    Logger logger8 = CodedOutputStream.c;
                    int size = other.getSerializedSize();
                    yield tagSize + (CodedOutputStream.d1(size) + size);
                }
            }
            case 11 -> {
                // ByteString and byte[] are sized alike: a 5-byte array costs tagSize + d1(5) + 5.
                if (value instanceof ByteString) {
                    ByteString byteString = (ByteString)value;
                    Logger logger6 = CodedOutputStream.c;
                    int size = byteString.size();
                    yield tagSize + (CodedOutputStream.d1(size) + size);
                } else {
                    byte[] data = (byte[])value;
                    Logger len = CodedOutputStream.c;
                    int len2 = data.length;
                    yield tagSize + (CodedOutputStream.d1(len2) + len2);
                }
            }
            case 12 -> {
                int i = (Integer)value;
                yield tagSize + CodedOutputStream.d1(i);
            }
            case 13 -> {
                int size;
                // Accepts either an EnumLite, sized by its number, or a raw Integer.
                if (value instanceof Internal.EnumLite) {
                    Internal.EnumLite lite = (Internal.EnumLite)value;
                    size = CodedOutputStream.e1(lite.getNumber());
                } else {
                    int i = (Integer)value;
                    size = CodedOutputStream.e1(i);
                }
                yield tagSize + size;
            }
            case 14 -> {
                Integer val2 = (Integer)value;
                val2.getClass();
                Logger logger9 = CodedOutputStream.c;
                yield Integer.BYTES + tagSize;
            }
            case 15 -> {
                Long val3 = (Long)value;
                val3.getClass();
                Logger logger10 = CodedOutputStream.c;
                yield Long.BYTES + tagSize;
            }
            case 16 -> {
                int i = (Integer)value;
                yield tagSize + CodedOutputStream.Z0(i);
            }
            case 17 -> {
                long val = (Long)value;
                yield tagSize + CodedOutputStream.a1(val);
            }
            // Cases 0 to 17 cover every ordinal handled, so only an ordinal above 17 reaches here.
            default -> {
                InternalErrors.fail("There is no way to get here, but the compiler thinks otherwise.");
                yield tagSize;
            }
        };
    }

    /**
     * Type and field number are taken from the descriptor; a null descriptor fails at getClass().
     */
    public static int computeFieldSize(FieldDescriptor<?> fieldDescriptor, Object value) {
        fieldDescriptor.getClass();
        return computeElementSize(fieldDescriptor.getLiteType(), fieldDescriptor.getNumber(), value);
    }

    public static int computeEntrySize(Map.Entry entry) {
        FieldDescriptor fieldDescriptor = (FieldDescriptor)entry.getKey();
        entry.getValue();
        fieldDescriptor.getLiteJavaType();
        throw null;
    }

    public final void checkEntry(Map.Entry<T, Object> entry) {
        FieldDescriptor fieldDescriptor = entry.getKey();
        entry.getValue();
        fieldDescriptor.getClass();
        fieldDescriptor.getLiteJavaType();
        throw null;
    }

    public final void setField(T fieldDescriptor, Object value) {
        fieldDescriptor.getClass();
        fieldDescriptor.getClass();
        Charset charset = Internal.a;
        value.getClass();
        throw null;
    }

    /**
     * Writes the tag, then the payload, using the same ordinal cases as computeElementSize. A
     * GROUP is written between two x1 calls for its field number, with 3 and 4, and returns before
     * the general tag write.
     */
    public static void writeElement(CodedOutputStream output, FieldType fieldType, int fieldNumber, Object value) throws IOException {
        if (fieldType == FieldType.GROUP) {
            ExternalValue group = (ExternalValue)value;
            output.x1(fieldNumber, 3);
            group.writeTo(output);
            output.x1(fieldNumber, 4);
            return;
        }
        // All other types pass the field type's own wireType with the field number.
        output.x1(fieldNumber, fieldType.wireType);
        switch (fieldType.ordinal()) {
            case 0 -> {
                Double d = (Double)value;
                // Raw bit conversion keeps the exact bits of a value, including NaN payloads.
                output.o1(Double.doubleToRawLongBits(d));
            }
            case 1 -> {
                Float f = (Float)value;
                output.m1(Float.floatToRawIntBits(f));
            }
            case 2 -> output.B1(((Long)value).longValue());
            case 3 -> output.B1(((Long)value).longValue());
            case 4 -> output.q1(((Integer)value).intValue());
            case 5 -> {
                Long lVal = (Long)value;
                output.o1(lVal);
            }
            case 6 -> {
                Integer iVal = (Integer)value;
                output.m1(iVal);
            }
            case 7 -> {
                Boolean b = (Boolean)value;
                // A boolean goes out as the single byte 1 or 0.
                output.g1((byte)(b.booleanValue() ? 1 : 0));
            }
            case 8 -> {
                if (value instanceof ByteString) {
                    ByteString bytes = (ByteString)value;
                    output.k1(bytes);
                } else {
                    String s = (String)value;
                    output.w1(s);
                }
            }
            case 9 -> {
                ExternalValue msg = (ExternalValue)value;
                msg.writeTo(output);
            }
            case 10 -> {
                ExternalValue msg2 = (ExternalValue)value;
                output.s1(msg2);
            }
            case 11 -> {
                if (value instanceof ByteString) {
                    ByteString bytes2 = (ByteString)value;
                    output.k1(bytes2);
                } else {
                    byte[] data = (byte[])value;
                    output.i1(data.length, data);
                }
            }
            case 12 -> {
                int uVal = ((Integer)value).intValue();
                output.z1(uVal);
            }
            case 13 -> {
                if (value instanceof Internal.EnumLite) {
                    Internal.EnumLite enumLite = (Internal.EnumLite)value;
                    output.q1(enumLite.getNumber());
                } else {
                    int val = (Integer)value;
                    output.q1(val);
                }
            }
            case 14 -> {
                Integer iVal2 = (Integer)value;
                output.m1(iVal2);
            }
            case 15 -> {
                Long lVal2 = (Long)value;
                output.o1(lVal2);
            }
            case 16 -> {
                int i = (Integer)value;
                // Zigzag encoding maps signed to unsigned so that small magnitudes stay small: 0
                // gives 0, -1 gives 1, 1 gives 2 and -2 gives 3.
                output.z1((i << 1) ^ (i >> 31));
            }
            case 17 -> {
                long l = (Long)value;
                // The same zigzag mapping for 64 bits, using a shift of 63 so the sign fills every
                // bit.
                output.B1((l << 1) ^ (l >> 63));
            }
        }
    }

    @Override
    public final ExtensionSet<T> clone() {
        ExtensionSet extensionSet = new ExtensionSet();
        FieldStorageUtil storage = fields;
        if (storage.entries.size() > 0) {
            Map.Entry least = storage.entryAt(0);
            extensionSet.setField((FieldDescriptor)least.getKey(), least.getValue());
            throw null;
        }
        Iterator iterator = storage.overflowEntries().iterator();
        if (iterator.hasNext()) {
            Map.Entry next = (Map.Entry)iterator.next();
            extensionSet.setField((FieldDescriptor)next.getKey(), next.getValue());
            throw null;
        }
        // The copy comes from the no-arg constructor, so it is mutable even when this set is
        // frozen; only hasLazyFields is carried over.
        extensionSet.hasLazyFields = this.hasLazyFields;
        return extensionSet;
    }

    public static <T extends FieldDescriptor<T>> boolean isInitializedEntry(Map.Entry<T, Object> entry) {
        entry.getKey().getLiteJavaType();
        throw null;
    }

    /**
     * With no entries in either the indexed part or the overflow part, this returns true.
     */
    public final boolean isInitialized() {
        FieldStorageUtil storage = fields;
        if (storage.entries.size() > 0) {
            isInitializedEntry(storage.entryAt(0));
            throw null;
        }
        Iterator iterator = storage.overflowEntries().iterator();
        if (iterator.hasNext()) {
            isInitializedEntry((Map.Entry) iterator.next());
            throw null;
        }
        return true;
    }

    /**
     * Only the storage is compared; hasLazyFields and immutable play no part, matching hashCode.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ExtensionSet)) {
            return false;
        }
        ExtensionSet other = (ExtensionSet)o;
        return this.fields.equals(other.fields);
    }

    /**
     * Empty storage gives the shared empty iterator; otherwise the entry set's iterator is
     * returned, wrapped when hasLazyFields is set.
     */
    public final Iterator<Map.Entry<T, Object>> iterator() {
        FieldStorage storage = fields;
        if (storage.isEmpty()) {
            return Collections.emptyIterator();
        }
        if (hasLazyFields) {
            Iterator iterator = ((FieldStorageUtil.EntrySet)storage.entrySet()).iterator();
            LazyField.b lazyFieldIterator = new LazyField.b<>();
            lazyFieldIterator.a = iterator;
            return lazyFieldIterator;
        }
        return ((FieldStorageUtil.EntrySet)storage.entrySet()).iterator();
    }

    /**
     * Each ImmutableMessage value in the indexed part is frozen through its schema from
     * SchemaRegistry and then marked, before the storage itself is frozen. The loop visits only
     * the indexed entries.
     */
    public final void makeImmutable() {
        if (immutable) {
            return;
        }
        FieldStorage storage = fields;
        for (int i = 0; i < storage.entries.size(); i++) {
            Map.Entry entry = storage.entryAt(i);
            if (entry.getValue() instanceof ImmutableMessage) {
                ImmutableMessage message = (ImmutableMessage)entry.getValue();
                message.getClass();
                SchemaRegistry registry = SchemaRegistry.INSTANCE;
                registry.schemaFor(message.getClass()).makeImmutable(message);
                message.markImmutable();
            }
        }
        storage.makeImmutable();
        immutable = true;
    }

    @Override
    public final int hashCode() {
        return this.fields.hashCode();
    }

    public ExtensionSet() {
        int i = FieldStorageUtil.ARRAY_SIZE;
        FieldStorage storage = new FieldStorage();
        this.fields = storage;
    }

    /**
     * Builds an empty set and freezes it at once, as EMPTY uses. The second makeImmutable call
     * returns early because immutable is already true.
     */
    public ExtensionSet(int i) {
        int i2 = FieldStorageUtil.ARRAY_SIZE;
        FieldStorage storage = new FieldStorage();
        this.fields = storage;
        makeImmutable();
        makeImmutable();
    }
}
