/*
 * Asks for several runtime permissions through an activity-result contract and reports whether
 * each one was granted. createIntent packs the permission names into the request intent.
 * getSynchronousResult answers directly when nothing needs asking. parseResult pairs the returned
 * names with their grant codes.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager

class RequestMultiplePermissions : ActivityResultContract<Array<String>, Map<String, @JvmSuppressWildcards Boolean>>() {

    override fun createIntent(context: Context, input: Array<String>) =
        Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
            .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", input)

    override fun getSynchronousResult(
        context: Context, input: Array<String>
    ): SynchronousResult<Map<String, Boolean>>? {
        // An empty request resolves at once to an empty map, so nothing is launched.
        if (input.isEmpty()) return SynchronousResult(emptyMap())
        for (permission in input) {
            // If any permission is not granted, returning null makes the framework launch the
            // intent for the whole array.
            if (g71.checkSelfPermission(context, permission)
                != PackageManager.PERMISSION_GRANTED
            ) return null
        }
        val grantMap = input.associateBy({ it }, { true })
        return SynchronousResult(grantMap)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Map<String, Boolean> {
        if (resultCode != Activity.RESULT_OK) return emptyMap()
        if (intent == null) return emptyMap()
        val permissions = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS")
        val grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS")

        if (grantResults == null || permissions == null) return emptyMap()
        // Zip stops at the shorter array, so three names with two grant codes give a two-entry
        // map.
        val resultList: List<Boolean> = grantResults.map { it == PackageManager.PERMISSION_GRANTED }
        return permissions.toList().zip(resultList).toMap()
    }
}
