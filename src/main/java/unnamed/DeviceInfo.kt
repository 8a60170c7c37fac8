package unnamed

import java.util.Date

/**
 * A tariff the user has bought, as the purchases table stores it (UserPurchaseDb): the tariff, its
 * group, when it was bought and when it runs out, the store's purchase state and the trial flag.
 */
data class DeviceInfo(
    val tariffId: Int,
    val tariffCode: String,
    val tariffGroup: Int,
    val purchaseDate: Date,
    val expirationDate: Date,
    val purchaseState: Int?,
    val isTrial: Int?,
) {
    /** The tariff group, which the number purchase variants are counted by. */
    val id: Int get() = tariffGroup

    /** The store's purchase state, or null when it is not known. */
    val state: Int? get() = purchaseState
}
