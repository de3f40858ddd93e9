/*
 * Shows a date typed as bare digits with delimiters inserted where the format's pattern puts them,
 * and maps cursor offsets between typed and shown text. Input is cut to the length of the pattern
 * without delimiters. The mapping assumes exactly two delimiters, so offsets shift by one or two.
 */
package datepicker.ui

import calendar.DateInputFormat
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import kotlin.text.indexOf
import kotlin.text.lastIndexOf

internal class MaskedVisualTransformation(private val config: DateInputFormat) : VisualTransformation {
    private val firstDelimiterPos: Int = config.patternWithDelimiters.indexOf(config.delimiter)
    private val secondDelimiterPos: Int = config.patternWithDelimiters.lastIndexOf(config.delimiter)
    private val maxLength: Int = config.patternWithoutDelimiters.length

    override fun filter(text: AnnotatedString): TransformedText {
        val trimmed = if (text.text.length > maxLength) text.text.substring(0 until maxLength) else text.text
        var out = ""

        trimmed.forEachIndexed { index, currentChar ->
            out += currentChar
            // For dd/MM/yyyy the positions are 2 and 5, so delimiters follow indices 1 and 3:
            // 12032024 shows as 12/03/2024, and 1203 as 12/03/.
            if (index + 1 == firstDelimiterPos || index + 2 == secondDelimiterPos) {
                out += config.delimiter
            }
        }
        val dateFilterOffsetTranslator = object : OffsetMapping {
            override fun originalToTransformed(offset: Int): Int {
                if (offset < firstDelimiterPos) return offset
                if (offset < secondDelimiterPos) return offset + 1
                // For dd/MM/yyyy, original offset 5 (after 12032) maps to 7 (after 12/03/2).
                if (offset <= maxLength) return offset + 2
                return maxLength + 2
            }

            override fun transformedToOriginal(offset: Int): Int {
                if (offset <= firstDelimiterPos - 1) return offset
                if (offset <= secondDelimiterPos - 1) return offset - 1
                if (offset <= maxLength + 1) return offset - 2
                // Offsets beyond the shown text clamp to the end of the trimmed input.
                return maxLength
            }
        }
        return TransformedText(AnnotatedString(out), dateFilterOffsetTranslator)
    }
}
