package unnamed

import com.belrelix.second.phone.secondphone.io.api.sphone.register.ProductRequest

/**
 * The tariffs of the server (TariffRepository): the countries with tariffs, the prices of a route,
 * and the upload of store purchases. Every member suspends and reports its outcome as a Result.
 */
interface SyncRepository {
    suspend fun refresh(force: Boolean): Result<List<String>>

    suspend fun upload(purchases: List<PurchaseList>): Result<Unit>

    /** The purchase upload under the name the user data sync calls it by. */
    suspend fun sync(purchases: List<PurchaseList>): Result<Unit> = upload(purchases)

    suspend fun register(fromCountry: String, toCountry: String): Result<List<TariffPrice>>
}

/** A store purchase as the server's purchase upload takes it. */
typealias PurchaseList = ProductRequest

/** The server's side of the purchase sync (UserDataInteractorImpl). */
typealias RemoteSyncSource = SyncRepository
