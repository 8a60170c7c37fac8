package unnamed

import kotlinx.serialization.json.Json

/**
 * The JSON format of the banner library's stored data; keys it does not know are skipped.
 */
val AppJson: Json = Json {
    ignoreUnknownKeys = true
}
