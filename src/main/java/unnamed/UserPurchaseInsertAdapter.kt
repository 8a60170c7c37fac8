/*
 * Binds a UserPurchaseDb to Room's INSERT OR REPLACE statement, so a row that conflicts on a key
 * replaces the stored one. Values are bound by 1-based index in the order of the column list in
 * createQuery.
 */
package unnamed

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

class UserPurchaseInsertAdapter(kind: Int) : EntityInsertAdapter<UserPurchaseDb>() {

    override fun createQuery(): String {
        // Reordering these columns needs the same change to the bind indices below.
        return "INSERT OR REPLACE INTO `UserPurchaseDb` (`tariffId`,`tariffGroup`,`tariffCode`,`purchaseDateMillis`,`expirationDateMillis`,`purchaseState`,`isTrial`) VALUES (?,?,?,?,?,?,?)"
    }

    override fun bind(statement: SQLiteStatement, entity: UserPurchaseDb) {
        // Integer fields are widened to Long, the only integer bind that SQLiteStatement offers.
        statement.bindLong(1, entity.tariffId.toLong())
        statement.bindLong(2, entity.tariffGroup.toLong())
        statement.bindText(3, entity.tariffCode)
        statement.bindLong(4, entity.purchaseDateMillis)
        statement.bindLong(5, entity.expirationDateMillis)
        // Nullable columns bind SQL NULL when their value is null, otherwise its Long form.
        if (entity.purchaseState == null) {
            statement.bindNull(6)
        } else {
            statement.bindLong(6, entity.purchaseState.toLong())
        }
        if (entity.isTrial == null) {
            statement.bindNull(7)
        } else {
            statement.bindLong(7, entity.isTrial.toLong())
        }
    }
}
