/*
 * Models a length entry as text field state, in centimeters or as feet plus inches. Each variant
 * parses its own text into a float in its unit and reports whether that text is valid. The
 * feet-and-inch variant converts the inch part to feet and adds it to the feet. The companion's
 * string extensions decide validity and trim the text before parsing.
 */
package profile.input

import androidx.compose.ui.text.input.TextFieldValue
import co.torravel.mivemex.enums.UnitOfMeasurement

sealed class MeasurementInput(
    displayStatus: DisplayStatus,
    open val unit: UnitOfMeasurement
) {
    interface DisplayStatus {
        data object None : DisplayStatus
    }

    abstract val floatValue: Float?
    abstract val isValid: Boolean
    data class CentimeterInput(
        val textFieldValue: TextFieldValue = TextFieldValue(""),
        val displayStatus: DisplayStatus = DisplayStatus.None,
        override val unit: UnitOfMeasurement = UnitOfMeasurement.CENTIMETER
    ) : MeasurementInput(displayStatus, unit) {

        /**
         * Parses the trimmed text, or returns null; for example, " 172.5 " gives 172.5.
         */
        override val floatValue: Float?
            get() = textFieldValue.text.trim().toFloatOrNull()
        override val isValid: Boolean
            get() = textFieldValue.text.isParsableFloat()

    }

    data class FeetAndInchInput(
        val feetTextFieldValue: TextFieldValue = TextFieldValue(""),
        val inchTextFieldValue: TextFieldValue = TextFieldValue(""),
        val displayStatus: DisplayStatus = DisplayStatus.None
    ) : MeasurementInput(
        displayStatus,
        UnitOfMeasurement.FOOT
    ) {
        override val floatValue: Float?
            get() {
                // Returns null unless isValid holds, so two blank fields never produce zero.
                if (!isValid) return null
                // A blank side counts as 0, so feet "5" with an empty inch field gives 5.0.
                val feet = feetTextFieldValue.text.trim().toFloatOrNull() ?: 0f
                val inch = inchTextFieldValue.text.trim().toFloatOrNull() ?: 0f
                // The inch part is converted to feet before it is added, so the result is in feet.
                return feet + UnitOfMeasurement.INCH.convertTo(inch, UnitOfMeasurement.FOOT).toFloat()
            }
        override val isValid: Boolean
            get() {
                // Both fields blank is invalid, but one blank side on its own is allowed.
                if (feetTextFieldValue.text.isBlank() && inchTextFieldValue.text.isBlank()) {
                    return false
                }
                return feetTextFieldValue.text.isParsableFloatOrBlank() && inchTextFieldValue.text.isParsableFloatOrBlank()
            }
    }

    companion object {
        fun String.isParsableFloat(): Boolean {
            // Empty text is rejected here, and whitespace-only text fails in toFloat after
            // trimming.
            if (this.isEmpty()) return false
            return try {
                trim().toFloat()
                true
            } catch (e: NumberFormatException) {
                false
            }
        }

        /**
         * Unlike isParsableFloat, this also accepts blank text.
         */
        fun String.isParsableFloatOrBlank(): Boolean = isBlank() || isParsableFloat()
    }
}
