/*
 * Runs PhoneNumberHelper under Robolectric with the test application's context. Each test passes
 * fixed strings and compares the results. JUnit builds a new test instance for each test, so each
 * one gets a fresh helper.
 */
package unnamed

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** How the app shows, checks and splits the phone numbers it is given. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PhoneNumberHelperTest {

    private val helper = PhoneNumberHelper(ApplicationProvider.getApplicationContext())

    @Test
    fun numbersAreFormattedWithTheirCountry() {
        // Even without a leading plus, the leading 1 is expected to be read as the country code,
        // and the national digits to be grouped 209-555-0100.
        assertEquals("+1 209-555-0100", helper.normalize("12095550100", true))
        assertEquals("US", helper.displayName("12095550100"))
        // The plus is dropped: 44 is split off as the country code and the rest kept as national
        // digits.
        assertEquals(PhoneNumberParts(44, "2071838750"), helper.findContact("+442071838750"))
    }

    @Test
    fun numbersThatDoNotParseAreKeptOrRejected() {
        assertEquals("abc", helper.normalize("abc", true))
        assertNull(helper.findContact("abc"))
        assertTrue(helper.contains("+12095550100"))
        // Only four digits follow +1, so this number is expected to fail.
        assertFalse(helper.contains("+1209"))
    }
}
