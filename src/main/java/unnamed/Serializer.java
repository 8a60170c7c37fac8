/*
 * Contract for producing a JsonElement2 from the implementing object.
 */
package unnamed;

public interface Serializer<T> {
    JsonElement2 serialize();
}
