/*
 * Checks formatLength for feet with the default locale forced to US, restoring the previous locale
 * in a finally block so that other tests keep theirs.
 */
package app.ui.textfield

import co.torravel.mivemex.enums.UnitOfMeasurement
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FormatLengthTest {

    @Test
    fun feetAndInchesTakeOneSignAndCarryTwelveInches() {
        val locale = Locale.getDefault()
        Locale.setDefault(Locale.US)
        try {
            // A height's change in the period can be negative.
            assertEquals("-1'6''", (-1.5f).formatLength(UnitOfMeasurement.FOOT))
            // 5.999 feet is 5 feet and 11.988 inches. Rounded to 12, the inches carry into the
            // feet, giving 6'0'' rather than 5'12''.
            assertEquals("6'0''", 5.999f.formatLength(UnitOfMeasurement.FOOT))
        } finally {
            Locale.setDefault(locale)
        }
    }
}
