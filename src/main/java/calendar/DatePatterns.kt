/*
 * Holds three date pattern strings with defaults. It defines value equality over all three, so
 * instances with equal patterns compare equal and share a hash code, which fits the equals
 * contract.
 */
package calendar

class DatePatterns(
    val monthYearPattern: String = "yMMMM",
    val mediumDatePattern: String = "yMMMd",
    val fullDatePattern: String = "yMMMMEEEEd",
) {

    override fun equals(other: Any?): Boolean {
        if (other !is DatePatterns) return false
        if (monthYearPattern != other.monthYearPattern) return false
        if (mediumDatePattern != other.mediumDatePattern) return false
        if (fullDatePattern != other.fullDatePattern) return false
        return true
    }

    override fun hashCode(): Int {
        var result = monthYearPattern.hashCode()
        result = 31 * result + mediumDatePattern.hashCode()
        result = 31 * result + fullDatePattern.hashCode()
        return result
    }
}
