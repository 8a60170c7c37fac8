/*
 * Converts a stored purchase row into `DeviceInfo`, turning its epoch-millisecond fields into
 * `Date` and copying the other fields unchanged.
 */
package unnamed

import java.util.Date

fun UserPurchaseDb.toDomainNumber(): DeviceInfo = DeviceInfo(
    tariffId = tariffId,
    tariffCode = tariffCode,
    tariffGroup = tariffGroup,
    purchaseDate = Date(purchaseDateMillis),
    expirationDate = Date(expirationDateMillis),
    purchaseState = purchaseState,
    isTrial = isTrial,
)
