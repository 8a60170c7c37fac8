/*
 * Message in protocol-buffer wire format for a type argument, with six fields: int32 start (1) and
 * end (2), both required; bool reified (3); a Variance enum (4); repeated TypeProjection messages
 * (5); and repeated int32 codes (6, written packed). The parsing constructor reads tags into
 * fields and records presence in presenceBits. getSerializedSize, writeTo and isInitialized read
 * those bits, and writeTo relies on getSerializedSize having filled codesMemoizedSerializedSize.
 * The Builder collects values under its own bitField, copies lists before writing to them, and
 * buildPartial freezes them into a message.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TypeArgument2 extends AbstractMessage.Extendable<TypeArgument2> {
    /**
     * This parser always builds through the reading constructor, so a partly read message reaches
     * callers through ProtocolException.unfinishedMessage.
     */
    public static final MessageParser PARSER = new MessageParser() {
        @Override
        public final Object parsePartialFrom(CodedReader codedReader, ExtensionRegistry extensionRegistry) throws ProtocolException {
            return new TypeArgument2(codedReader, extensionRegistry);
        }
    };
    /**
     * Shared empty message. mergeFrom skips it by identity, and the static block below fills its
     * fields because the int constructor leaves them at Java defaults.
     */
    public static final TypeArgument2 DEFAULT_INSTANCE = new TypeArgument2(0);
    /**
     * Byte length of the packed codes payload; getSerializedSize sets it and writeTo uses it as
     * the length prefix.
     */
    public int codesMemoizedSerializedSize;
    /**
     * Tri-state cache for isInitialized: -1 not checked yet, 0 false, 1 true.
     */
    public byte memoizedIsInitialized;
    /**
     * Cached getSerializedSize result; -1 means not yet computed.
     */
    public int memoizedSize;
    public final UnknownFieldSet unknownFields;
    public int start;
    public int end;
    public boolean reified;
    public Variance variance;
    public List<TypeProjection> types;
    public List<Integer> codes;
    /**
     * Presence flags: 1 start, 2 end, 4 reified, 8 variance. The lists have no flag and count as
     * present when non-empty.
     */
    public int presenceBits;

    static {
        DEFAULT_INSTANCE.start = 0;
        DEFAULT_INSTANCE.end = 0;
        DEFAULT_INSTANCE.reified = false;
        DEFAULT_INSTANCE.variance = Variance.INV;
        List emptyList = Collections.EMPTY_LIST;
        DEFAULT_INSTANCE.types = emptyList;
        DEFAULT_INSTANCE.codes = emptyList;
    }

    public TypeArgument2(CodedReader input, ExtensionRegistry extensions) throws ProtocolException {
        // Defaults are set first, so any field absent from the input keeps its default value.
        codesMemoizedSerializedSize = -1;
        memoizedIsInitialized = -1;
        memoizedSize = -1;
        start = 0;
        end = 0;
        reified = false;
        variance = Variance.INV;
        types = Collections.emptyList();
        codes = Collections.emptyList();
        // Fields the switch does not recognise are written here and kept for re-serialisation.
        UnknownFieldSet.Builder unknownFieldsBuilder = new UnknownFieldSet.Builder();
        CodedWriter unknownFieldsWriter = CodedWriter.newInstance(unknownFieldsBuilder, 1);
        boolean done = false;
        // Bit 0x10 or 0x20 means types or codes has been replaced by a fresh ArrayList that this
        // parse owns and may append to.
        int mutableBits = 0;
        try {
            while (!done) {
                // Each tag is field number << 3 | wire type. 8, 16, 24 and 32 are varints for
                // fields 1 to 4, 42 is field 5 length-delimited, 48 is one unpacked code and 50 is
                // packed codes; tag 0 marks end of input.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 8:
                        presenceBits |= 1;
                        start = input.readInt32();
                        break;
                    case 16:
                        presenceBits |= 2;
                        end = input.readInt32();
                        break;
                    case 24:
                        presenceBits |= 4;
                        // Any non-zero varint counts as true.
                        reified = input.readRawVarint64() != 0L;
                        break;
                    case 32: {
                        int rawValue = input.readInt32();
                        Variance value;
                        // 0, 1 and 2 map to IN, OUT and INV, matching Variance.number; the
                        // presence bit is set only for a recognised value.
                        if (rawValue == 0) {
                            value = Variance.IN;
                        } else if (rawValue == 1) {
                            value = Variance.OUT;
                        } else if (rawValue == 2) {
                            value = Variance.INV;
                        } else {
                            value = null;
                        }
                        if (value == null) {
                            // unknown enum values are kept as unknown fields
                            unknownFieldsWriter.writeRawVarint32(tag);
                            unknownFieldsWriter.writeRawVarint32(rawValue);
                        } else {
                            presenceBits |= 8;
                            variance = value;
                        }
                        break;
                    }
                    case 42:
                        if ((mutableBits & 0x10) != 16) {
                            types = new ArrayList<>();
                            mutableBits |= 0x10;
                        }
                        // Each nested TypeProjection is parsed with the same extension registry.
                        types.add(input.readMessage(TypeProjection.PARSER, extensions));
                        break;
                    case 48:
                        if ((mutableBits & 0x20) != 32) {
                            codes = new ArrayList<>();
                            mutableBits |= 0x20;
                        }
                        // The unpacked and packed forms append to the same list, so a stream
                        // mixing them keeps every value in order.
                        codes.add(input.readInt32());
                        break;
                    case 50: {
                        // packed form of field 6
                        int limit = input.pushLimit(input.readInt32());
                        // The list is created only for a non-empty block. Values are read until
                        // the pushed limit is exhausted, and popLimit then restores the outer
                        // limit.
                        if ((mutableBits & 0x20) != 32 && input.getBytesUntilLimit() > 0) {
                            codes = new ArrayList<>();
                            mutableBits |= 0x20;
                        }
                        while (input.getBytesUntilLimit() > 0) {
                            codes.add(input.readInt32());
                        }
                        input.popLimit(limit);
                        break;
                    }
                    default:
                        // A false return from parseUnknownField ends the loop, just as tag 0 does.
                        if (!parseUnknownField(input, unknownFieldsWriter, extensions, tag)) {
                            done = true;
                        }
                        break;
                }
            }
        } catch (ProtocolException e) {
            // The partly built message is attached so that callers such as parseAndMerge can still
            // merge what was read.
            e.unfinishedMessage = this;
            throw e;
        } catch (IOException e) {
            // Other I/O errors become a ProtocolException with the same message and the partial
            // message attached.
            ProtocolException exception = new ProtocolException(e.getMessage());
            exception.unfinishedMessage = this;
            throw exception;
        } finally {
            // The finally block runs on success and on failure, so the lists are frozen and
            // unknownFields is set before the message escapes either way.
            if ((mutableBits & 0x10) == 16) {
                types = Collections.unmodifiableList(types);
            }
            if ((mutableBits & 0x20) == 32) {
                codes = Collections.unmodifiableList(codes);
            }
            try {
                unknownFieldsWriter.flush();
            } catch (IOException e) {
            } finally {
                // Assigned even if flushing failed, because unknownFields is final and must be set
                // on every path.
                unknownFields = unknownFieldsBuilder.build();
            }
            makeExtensionsImmutable();
        }
    }

    @Override
    public final void writeTo(CodedWriter codedWriter) throws IOException {
        // Called for its side effect: it sets codesMemoizedSerializedSize, which the packed length
        // prefix below needs.
        getSerializedSize();
        AbstractMessage.Extendable.ExtensionWriter extensionWriter = new AbstractMessage.Extendable.ExtensionWriter();
        // Fields are written in number order, each one only when its presence bit is set.
        if ((presenceBits & 1) == 1) {
            codedWriter.writeInt32(1, start);
        }
        if ((presenceBits & 2) == 2) {
            codedWriter.writeInt32(2, end);
        }
        if ((presenceBits & 4) == 4) {
            int value = reified ? 1 : 0;
            // Tag for field 3 with varint wire type, followed by a single byte 0 or 1.
            codedWriter.writeTag(3, 0);
            codedWriter.writeRawByte(value);
        }
        if ((presenceBits & 8) == 8) {
            codedWriter.writeEnum(4, variance.number);
        }
        for (int i = 0; i < types.size(); i++) {
            codedWriter.writeMessage(5, types.get(i));
        }
        // Packed codes go out as tag 50, then the payload byte length, then each value without a
        // tag; an empty list writes nothing.
        if (codes.size() > 0) {
            codedWriter.writeRawVarint32(50);
            codedWriter.writeRawVarint32(codesMemoizedSerializedSize);
        }
        for (int i = 0; i < codes.size(); i++) {
            codedWriter.writeInt32NoTag(codes.get(i).intValue());
        }
        // Extensions with field numbers below 1000 are written next, followed by the unknown
        // fields kept from parsing.
        extensionWriter.writeUntil(1000, codedWriter);
        codedWriter.writeRawBytes(unknownFields);
    }

    @Override
    public final MessageLite getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final int getSerializedSize() {
        // Once computed, the first result is returned on every later call.
        int memoizedSize = this.memoizedSize;
        if (memoizedSize != -1) {
            return memoizedSize;
        }
        int size;
        // With only start = 3 set, computeInt32Size(1, 3) gives one tag byte plus one value byte,
        // 2 in total.
        if ((presenceBits & 1) == 1) {
            size = CodedWriter.computeInt32Size(1, start);
        } else {
            size = 0;
        }
        if ((presenceBits & 2) == 2) {
            size += CodedWriter.computeInt32Size(2, end);
        }
        if ((presenceBits & 4) == 4) {
            // The bool always takes one byte after its tag, matching writeTo.
            size += CodedWriter.computeTagSize(3) + 1;
        }
        if ((presenceBits & 8) == 8) {
            size += CodedWriter.computeEnumSize(4, variance.number);
        }
        for (int i = 0; i < types.size(); i++) {
            size += CodedWriter.computeMessageSize(5, types.get(i));
        }
        // Codes [1, 300] give dataSize 1 + 2 = 3; one byte for tag 50 and one for the length 3
        // bring this part to 5 bytes.
        int dataSize = 0;
        for (int i = 0; i < codes.size(); i++) {
            dataSize += CodedWriter.computeInt32SizeNoTag(codes.get(i).intValue());
        }
        size += dataSize;
        if (!codes.isEmpty()) {
            size++;
            size += CodedWriter.computeInt32SizeNoTag(dataSize);
        }
        codesMemoizedSerializedSize = dataSize;
        size += getExtensionsSerializedSize();
        // Unknown fields are added last, and the total is cached.
        return this.memoizedSize = unknownFields.size() + size;
    }

    @Override
    public final boolean isInitialized() {
        byte memoizedIsInitialized = this.memoizedIsInitialized;
        if (memoizedIsInitialized == 1) {
            return true;
        }
        if (memoizedIsInitialized == 0) {
            return false;
        }
        // Only start and end are required; reified, variance, types and codes are optional.
        int presenceBits = this.presenceBits;
        if ((presenceBits & 1) != 1) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        if ((presenceBits & 2) != 2) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        // Every nested TypeProjection must itself be initialized, and so must any extensions; the
        // outcome is cached either way.
        for (int i = 0; i < types.size(); i++) {
            if (!types.get(i).isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
        }
        if (!extensionsAreInitialized()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final MessageLite.Builder newBuilderForType() {
        return new Builder();
    }

    @Override
    public final MessageLite.Builder toBuilder() {
        // The new builder receives this message's present fields and lists through mergeFrom.
        Builder builder = new Builder();
        builder.mergeFrom(this);
        return builder;
    }

    /**
     * Field values are set afterwards by buildPartial; only the caches and unknown fields are set
     * here.
     */
    public TypeArgument2(Builder builder) {
        super(builder);
        codesMemoizedSerializedSize = -1;
        memoizedIsInitialized = -1;
        memoizedSize = -1;
        unknownFields = builder.unknownFields;
    }

    /**
     * Leaves fields at Java defaults; DEFAULT_INSTANCE gets its values from the static block.
     */
    public TypeArgument2(int n) {
        codesMemoizedSerializedSize = -1;
        memoizedIsInitialized = -1;
        memoizedSize = -1;
        unknownFields = UnknownFieldSet.EMPTY;
    }

    /**
     * Throws NullPointerException on every call through throw null.
     */
    public TypeArgument2() {
        throw null;
    }

    public static final class Builder extends AbstractMessage.Builder {
        /**
         * Flags 1 to 8 mirror presenceBits for start, end, reified and variance; 0x10 and 0x20
         * mean the builder owns a mutable copy of types or codes.
         */
        public int bitField;
        public int start;
        public int end;
        public boolean reified;
        public Variance variance = Variance.INV;
        public List<TypeProjection> types = Collections.emptyList();
        public List<Integer> codes = Collections.emptyList();

        @Override
        public final BaseMessage.Builder readFrom(CodedReader codedReader, ExtensionRegistry extensionRegistry) throws IOException {
            parseAndMerge(codedReader, extensionRegistry);
            return this;
        }

        /**
         * Throws MissingFieldsException when start or end is unset, or when a nested message or an
         * extension is not initialized.
         */
        @Override
        public final MessageLite build() {
            TypeArgument2 partial = buildPartial();
            if (!partial.isInitialized()) {
                throw new MissingFieldsException();
            }
            return partial;
        }

        @Override
        public final AbstractMessage.BuilderBase cloneBuilder() {
            // The snapshot comes from buildPartial, which freezes this builder's lists, so both
            // builders then share them read-only and copy before appending.
            Builder builder = new Builder();
            builder.mergeFrom(buildPartial());
            return builder;
        }

        @Override
        public final Object clone() throws CloneNotSupportedException {
            // Same snapshot-and-merge as cloneBuilder.
            Builder builder = new Builder();
            builder.mergeFrom(buildPartial());
            return builder;
        }

        @Override
        public final AbstractMessage.BuilderBase mergeFrom(AbstractMessage message) {
            mergeFrom((TypeArgument2) message);
            return this;
        }

        public final TypeArgument2 buildPartial() {
            TypeArgument2 result = new TypeArgument2(this);
            // Builder flag 1 becomes presence bit 1, then 2, 4 and 8 are ORed in. For example,
            // bitField 0b1011 gives presenceBits 11; bits 0x10 and 0x20 are not carried over.
            int bitField = this.bitField;
            int presenceBits = 1;
            if ((bitField & 1) != 1) {
                presenceBits = 0;
            }
            // Values are copied whatever the flags say; the presence bits decide what gets
            // serialised.
            result.start = start;
            if ((bitField & 2) == 2) {
                presenceBits |= 2;
            }
            result.end = end;
            if ((bitField & 4) == 4) {
                presenceBits |= 4;
            }
            result.reified = reified;
            if ((bitField & 8) == 8) {
                presenceBits |= 8;
            }
            result.variance = variance;
            if ((bitField & 0x10) == 16) {
                // Wrapping the list and clearing the flag hand it to the message read-only, so a
                // later mergeFrom on this builder copies before adding instead of changing the
                // built message's list.
                types = Collections.unmodifiableList(types);
                this.bitField &= ~0x10;
            }
            result.types = types;
            if ((this.bitField & 0x20) == 32) {
                codes = Collections.unmodifiableList(codes);
                this.bitField &= ~0x20;
            }
            result.codes = codes;
            result.presenceBits = presenceBits;
            return result;
        }

        public final void mergeFrom(TypeArgument2 typeArgument2) {
            // The default instance has nothing to merge, so it is skipped by identity.
            if (typeArgument2 == TypeArgument2.DEFAULT_INSTANCE) {
                return;
            }
            int presenceBits = typeArgument2.presenceBits;
            // Only fields present in the source overwrite builder values and set their flags.
            if ((presenceBits & 1) == 1) {
                int start = typeArgument2.start;
                this.bitField = 1 | this.bitField;
                this.start = start;
            }
            if ((presenceBits & 2) == 2) {
                int end = typeArgument2.end;
                this.bitField = 2 | this.bitField;
                this.end = end;
            }
            if ((presenceBits & 4) == 4) {
                boolean reified = typeArgument2.reified;
                this.bitField = 4 | this.bitField;
                this.reified = reified;
            }
            if ((presenceBits & 8) == 8) {
                Variance variance = typeArgument2.variance;
                // getClass() throws NullPointerException if a variance marked present is null.
                variance.getClass();
                this.bitField = 8 | this.bitField;
                this.variance = variance;
            }
            // Lists are appended. An empty builder list just shares the source list and drops the
            // owned flag; otherwise the builder copies its list once, sets the flag and appends.
            // Builder codes [1] plus source [2, 3] give [1, 2, 3].
            if (!typeArgument2.types.isEmpty()) {
                if (types.isEmpty()) {
                    types = typeArgument2.types;
                    bitField &= ~0x10;
                } else {
                    if ((bitField & 0x10) != 16) {
                        types = new ArrayList<>(types);
                        bitField |= 0x10;
                    }
                    types.addAll(typeArgument2.types);
                }
            }
            if (!typeArgument2.codes.isEmpty()) {
                if (codes.isEmpty()) {
                    codes = typeArgument2.codes;
                    bitField &= ~0x20;
                } else {
                    if ((bitField & 0x20) != 32) {
                        codes = new ArrayList<>(codes);
                        bitField |= 0x20;
                    }
                    codes.addAll(typeArgument2.codes);
                }
            }
            // Extension fields are merged too, and the source's unknown fields are appended after
            // the builder's own.
            mergeExtensionFields(typeArgument2);
            unknownFields = unknownFields.concat(typeArgument2.unknownFields);
        }

        public final void parseAndMerge(CodedReader codedReader, ExtensionRegistry extensionRegistry) throws IOException {
            TypeArgument2 parsed = null;
            try {
                TypeArgument2.PARSER.getClass();
                // Parses a whole message and merges it. On ProtocolException the partial message
                // is merged in finally before the exception propagates, so the builder keeps what
                // was read.
                parsed = new TypeArgument2(codedReader, extensionRegistry);
            } catch (ProtocolException e) {
                parsed = (TypeArgument2) e.unfinishedMessage;
                throw e;
            } finally {
                if (parsed != null) {
                    mergeFrom(parsed);
                }
            }
        }

        @Override
        public final MessageLite.Builder mergeFrom(CodedReader codedReader, ExtensionRegistry extensionRegistry) throws IOException {
            parseAndMerge(codedReader, extensionRegistry);
            return this;
        }
    }

    /**
     * The numbers 0, 1 and 2 are the wire values: writeTo emits number and the parser maps it
     * back, with INV as the default.
     */
    public enum Variance implements ProtoInternal.NumberedEnum {
        IN(0),
        OUT(1),
        INV(2);

        public final int number;

        Variance(int number) {
            this.number = number;
        }

        @Override
        public final int getNumber() {
            return number;
        }
    }
}
