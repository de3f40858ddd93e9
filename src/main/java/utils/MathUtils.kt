package utils

import java.math.RoundingMode
import java.text.DecimalFormat

/**
 * Formats the amount of a food measure: the common fractions as fractions ("1/2"), any other
 * amount with at most two decimals rounded up, e.g. 1.234 as "1.24" and 2.0 as "2".
 */
class MathUtils {

    fun formatNumber(number: Double): String = when (number) {
        0.125 -> "1/8"
        0.25 -> "1/4"
        0.33 -> "1/3"
        0.5 -> "1/2"
        0.67 -> "2/3"
        0.75 -> "3/4"
        else -> DecimalFormat("#.##").also { it.roundingMode = RoundingMode.UP }.format(number)
    }
}
