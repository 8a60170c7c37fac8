/*
 * Holds two helpers: one looks up a child view by id, and one counts the rows changed on a SQLite
 * connection.
 */
package unnamed

import android.view.View
import android.view.ViewGroup

fun findChildViewById(id: Int, view: View): View? {
    return when (view) {
        is ViewGroup -> {
            var v: View?
            for (i in 0 until view.childCount) {
                // Only descendants are searched, never the view itself; children are tried in
                // index order, and the first match is returned.
                v = view.getChildAt(i).findViewById(id)
                if (null != v) {
                    return v
                }
            }
            null
        }

        else -> null
    }
}

internal fun SqliteConnection.countChangedRows(): Int {
    val statement = compileStatement("SELECT changes()")
    return statement.use {
        statement.step()
        @Suppress("Range")
        statement.getLong(0).toInt()
    }
}
