/*
 * Fetches in-app products from the phone API and decodes the response with the given Json mapper
 * into a Result. On success, each item is mapped to InAppInfo.
 */
package unnamed

import kotlinx.serialization.json.Json

class InAppMessageRepositoryImpl(
    private val mapper: Json,
    private val api: PhoneApi
) : InAppMessageRepository {
    override suspend fun getInAppMessages(): Result<List<InAppInfo>> {
        // The second InAppInfo field is always 0L and never taken from the response.
        return api.getInAppProducts().toResult(mapper).map { dtoList ->
            dtoList.map { inAppDto ->
                InAppInfo(
                    id = inAppDto.id,
                    0L,
                    price = inAppDto.price,
                    version = inAppDto.version,
                    description = inAppDto.description,
                    title = inAppDto.title
                )
            }
        }
    }
}
