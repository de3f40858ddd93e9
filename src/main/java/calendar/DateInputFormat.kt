/*
 * Holds a delimited pattern and its delimiter. The undelimited form is computed once, through
 * n_2.z.
 */
package calendar

import ti.n_2

data class DateInputFormat(val patternWithDelimiters: String, val delimiter: Char) {

    val patternWithoutDelimiters: String = n_2.z(patternWithDelimiters, delimiter.toString(), "")
}
