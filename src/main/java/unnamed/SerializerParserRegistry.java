/*
 * Keeps four lookup maps, for serializers and parsers of two serialization types, and lets each
 * entry be registered once. A serializer is keyed by its key class plus the target type, and a
 * parser by the serialization type plus its typeId. Registering something already present succeeds
 * silently only if the old and new entries are equal in both directions. Otherwise
 * GeneralSecurityException is thrown and the map stays unchanged.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.HashMap;

public final class SerializerParserRegistry {
  // Serializers and parsers are kept apart for KeyProto and KeyProtoAlt serializations.
  public final HashMap serializers;

  public final HashMap keySerializers;

  public final HashMap parsers;

  public final HashMap keyParsers;

  /**
   * Starts from a snapshot by copying each of its maps into a new HashMap, so registrations here
   * leave the snapshot's maps untouched.
   */
  public SerializerParserRegistry(RegistrySnapshot snapshot) {
    this.serializers = new HashMap<>(snapshot.serializers);
    this.parsers = new HashMap<>(snapshot.parsers);
    this.keySerializers = new HashMap<>(snapshot.keySerializers);
    this.keyParsers = new HashMap<>(snapshot.keyParsers);
  }

  public final void registerSerializer(KeySerializer serializer)
      throws GeneralSecurityException {

    SerializerId id = new SerializerId(serializer.keyClass, KeyProto.class);
    // Equality is checked both ways, so a one-sided equals cannot let a different serializer pass;
    // an equal duplicate returns without replacing the stored one.
    if (serializers.containsKey(id)) {
      KeySerializer existingSerializer = (KeySerializer) serializers.get(id);
      if (!existingSerializer.equals(serializer) || !serializer.equals(existingSerializer)) {
        throw new GeneralSecurityException(
            "Attempt to register non-equal serializer for already existing object of type: "
                + id.toString());
      }
      return;
    }
    serializers.put(id, serializer);
  }

  public final void registerParser(KeyParser parser)
      throws GeneralSecurityException {
    // Parsers are keyed by typeId rather than by class, so two different parser objects with the
    // same typeId collide here.
    KeyTypeId id = new KeyTypeId(KeyProto.class, parser.typeId);
    if (parsers.containsKey(id)) {
      KeyParser existingParser = (KeyParser) parsers.get(id);
      if (!existingParser.equals(parser) || !parser.equals(existingParser)) {
        throw new GeneralSecurityException(
            "Attempt to register non-equal parser for already existing object of type: "
                + id.toString());
      }
      return;
    }
    parsers.put(id, parser);
  }

  public final void registerKeySerializer(AltKeySerializer serializer)
      throws GeneralSecurityException {
    SerializerId id = new SerializerId(serializer.keyClass, KeyProtoAlt.class);
    if (keySerializers.containsKey(id)) {
      AltKeySerializer existingSerializer = (AltKeySerializer) keySerializers.get(id);
      if (!existingSerializer.equals(serializer) || !serializer.equals(existingSerializer)) {
        throw new GeneralSecurityException(
            "Attempt to register non-equal serializer for already existing object of type: "
                + id.toString());
      }
      return;
    }
    keySerializers.put(id, serializer);
  }

  public final void registerKeyParser(AltKeyParser parser)
      throws GeneralSecurityException {
    KeyTypeId id = new KeyTypeId(KeyProtoAlt.class, parser.typeId);
    if (keyParsers.containsKey(id)) {
      AltKeyParser existingParser = (AltKeyParser) keyParsers.get(id);
      if (!existingParser.equals(parser) || !parser.equals(existingParser)) {
        throw new GeneralSecurityException(
            "Attempt to register non-equal parser for already existing object of type: "
                + id.toString());
      }
      return;
    }
    keyParsers.put(id, parser);
  }

  /**
   * Empty registry with four fresh maps.
   */
  public SerializerParserRegistry() {
    this.serializers = new HashMap<>();
    this.parsers = new HashMap<>();
    this.keySerializers = new HashMap<>();
    this.keyParsers = new HashMap<>();
  }
}
