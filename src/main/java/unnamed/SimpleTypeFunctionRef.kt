/*
 * Returns a lambda that calls typeDeserializer.d with true for each proto.
 */
package unnamed

fun simpleTypeFunction(typeDeserializer: TypeDeserializer) = { proto: TypeProto -> typeDeserializer.d(proto, true) }
