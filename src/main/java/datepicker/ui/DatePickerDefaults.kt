/*
 * Holds the default selectable years, 1900 through 2100 inclusive.
 */
package datepicker.ui

internal object DatePickerDefaults {
    val YEAR_RANGE = (1900..2100)
}
