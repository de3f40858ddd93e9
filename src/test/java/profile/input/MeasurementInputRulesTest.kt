package profile.input

import androidx.compose.ui.text.input.TextFieldValue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The height field of the profile: a number in one unit, or feet and inches together. */
@RunWith(RobolectricTestRunner::class)
class MeasurementInputRulesTest {

    @Test
    fun feetAndInchesAddUpAndOneBlankFieldCountsAsZero() {
        assertEquals(5.5f, MeasurementInput.FeetAndInchInput(TextFieldValue("5"), TextFieldValue("6")).floatValue!!, 0.0001f)
        assertEquals(5f, MeasurementInput.FeetAndInchInput(TextFieldValue(" 5 "), TextFieldValue("")).floatValue!!, 0.0001f)
        // Both blank, or a field that is no number: nothing to save.
        assertNull(MeasurementInput.FeetAndInchInput(TextFieldValue(""), TextFieldValue(" ")).floatValue)
        assertFalse(MeasurementInput.FeetAndInchInput(TextFieldValue("5"), TextFieldValue("six")).isValid)
    }

    @Test
    fun singleUnitInputNeedsANumber() {
        val input = MeasurementInput.CentimeterInput(TextFieldValue(" 172.5 "))
        assertTrue(input.isValid)
        assertEquals(172.5f, input.floatValue!!, 0.0001f)
        assertFalse(MeasurementInput.CentimeterInput(TextFieldValue("  ")).isValid)
        assertNull(MeasurementInput.CentimeterInput(TextFieldValue("cm")).floatValue)
    }
}
