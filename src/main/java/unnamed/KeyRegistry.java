/*
 * Keeps key parsers and serializers in a RegistrySnapshot held by an AtomicReference. Each
 * register method copies the current snapshot into a SerializerParserRegistry builder, adds one
 * entry and sets a new snapshot. parseKey and serializeKey read whichever snapshot was last set,
 * without locking.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

public final class KeyRegistry {
    
    public static final KeyRegistry instance;

    static {
        
        // Any failure here is rethrown unchecked, so Java reports it as an
        // ExceptionInInitializerError on first use of the class, and instance is never assigned.
        KeyRegistry tmp;
        try {
            tmp = new KeyRegistry();
            
            tmp.registerSerializer(
                    new KeyTypeRegistration(KeyTypeMarker.class, KeyTypeRegistrar.INSTANCE));
        } catch (Exception e) {
            throw new CryptoRuntimeException(e);
        }
        instance = tmp;
    }

    // Immutable snapshot, replaced on every registration
    public final AtomicReference registry;

    public KeyRegistry() {
        registry = new AtomicReference(new RegistrySnapshot(new SerializerParserRegistry()));
    }

    
    /**
     * Registrations are synchronized so that two threads cannot copy the same snapshot and have
     * one overwrite the other's addition; the other register methods follow the same copy-add-set
     * pattern.
     */
    public final synchronized void registerSerializer(PrimitiveFactory serializer)
            throws GeneralSecurityException {
        SerializerParserRegistry builder =
                new SerializerParserRegistry((RegistrySnapshot) registry.get());
        builder.registerSerializer(serializer);
        registry.set(new RegistrySnapshot(builder));
    }

    
    public final synchronized void registerParser(KeyParser parser)
            throws GeneralSecurityException {
        SerializerParserRegistry builder =
                new SerializerParserRegistry((RegistrySnapshot) registry.get());
        builder.registerParser(parser);
        registry.set(new RegistrySnapshot(builder));
    }

    
    public final synchronized void registerKeyManager(KeyManager keyManager) throws GeneralSecurityException {
        SerializerParserRegistry builder = new SerializerParserRegistry((RegistrySnapshot) registry.get());
        builder.registerKeySerializer(keyManager);
        registry.set(new RegistrySnapshot(builder));
    }

    
    public final synchronized void registerPrimitiveWrapper(PrimitiveWrapper wrapper)
            throws GeneralSecurityException {
        SerializerParserRegistry builder =
                new SerializerParserRegistry((RegistrySnapshot) registry.get());
        builder.registerKeyParser(wrapper);
        registry.set(new RegistrySnapshot(builder));
    }

    
    /**
     * The parser is looked up by KeyProto.class together with the proto's objectIdentifier. If
     * nothing matches, a GeneralSecurityException naming the index is thrown.
     */
    public final CoroutineElement parseKey(KeyProto keyProto)
            throws GeneralSecurityException {
        RegistrySnapshot snapshot = (RegistrySnapshot) registry.get();
        ParserIndex index = new ParserIndex(KeyProto.class, keyProto.objectIdentifier);
        HashMap parsers = snapshot.keyParsers;
        if (!parsers.containsKey(index)) {
            String description = index.toString();
            // 47 is the length of the fixed text around the description: 37 characters before it
            // and 10 after.
            String message = StringConcat.build(new StringBuilder(description.length() + 47),
                    "No Key Parser for requested key type ", description, " available");
            throw new GeneralSecurityException(message);
        }
        return ((KeyParser) parsers.get(index)).parse(keyProto);
    }

    
    public final PrimitiveSet serializeKey(CoroutineElement key)
            throws GeneralSecurityException {
        RegistrySnapshot snapshot = (RegistrySnapshot) registry.get();
        // The lookup uses the key's runtime class paired with KeyProto.class.
        SerializerIndex index = new SerializerIndex(key.getClass(), KeyProto.class);
        HashMap serializers = snapshot.keySerializers;
        if (!serializers.containsKey(index)) {
            String description = index.toString();
            // 32 is the fixed text length: 22 characters before the description and 10 after.
            String message = StringConcat.build(new StringBuilder(description.length() + 32),
                    "No Key serializer for ", description, " available");
            throw new GeneralSecurityException(message);
        }
        return ((PrimitiveFactory) serializers.get(index)).serialize(key);
    }
}
