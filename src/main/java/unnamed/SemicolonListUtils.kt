/*
 * Converts string lists to and from semicolon-joined text and turns an error Bundle into an
 * ApiException.
 */
package unnamed

import android.os.Bundle
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status

class SemicolonListUtils {

    companion object {
        @JvmStatic
        fun joinWithSemicolon(list: List<String>): String = list.joinToString(separator = ";")
        @JvmStatic
        fun splitBySemicolon(s: String): ArrayList<String> = s.split(";").filterTo(ArrayList()) { it.isNotEmpty() }
    }

    fun toApiException(bundle: Bundle): ApiException? {
        val code: Int = bundle.getInt("error")
        // getInt also yields 0 for a missing key, which returns null.
        if (code == 0) return null
        // The remediable flag is read but does not affect the result.
        bundle.getBoolean("is.error.remediable")
        return ApiException(Status(code, null))
    }

}
