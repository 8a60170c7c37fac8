/*
 * Checks the top-level text helpers under Robolectric. A Context is needed because an AlertText
 * may name a string resource that has to be looked up.
 */
package unnamed

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.belrelix.second.phone.R
import com.belrelix.second.phone.core.ui.model.AlertText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TextUtilsTest {

    @Test
    fun alertTextResolvesResourcesAndEmptyText() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        assertEquals("Second Phone", resolveText(AlertText.TextRes(R.string.app_name), context).toString())
        assertEquals(AlertText.Empty, textFrom(null))
        assertEquals("", resolveText(textFrom(""), context))
        assertEquals("hi", resolveText(textFrom("hi"), context))
    }

    @Test
    fun durationsAndPhoneNumbersAreFormatted() {
        // 3,723,000 ms is 1 h 2 min 3 s, and the hours field is shown without a leading zero.
        assertEquals("1:02:03", 3_723_000L.formatDuration())
        // 83,999 ms is 83.999 s. The fraction is dropped, leaving 1 min 23 s, and with no hours
        // both fields are padded to two digits.
        assertEquals("01:23", 83_999L.formatDuration())
        assertEquals("+15550100199", "+1 (555) 010-0199".stripNonDigits())
        assertEquals(false, "555-01a".isValidPhone())
    }
}
