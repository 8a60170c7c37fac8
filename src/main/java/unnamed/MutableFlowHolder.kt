/*
 * Joins the serializer and the deserialization strategy for one type T into a single interface.
 */
package unnamed

interface MutableFlowHolder<T> : BusinessHourSerializer<T>, DeserializationStrategy<T>
