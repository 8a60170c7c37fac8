/*
 * An ApiError whose key and value are passed straight through.
 */
package unnamed

class KeyValueError(key: String, value: String) :
    ApiError(key, value)
