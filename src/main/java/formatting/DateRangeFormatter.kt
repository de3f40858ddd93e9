package formatting

import co.torravel.mivemex.common.ui.text.StringUiText
import co.torravel.mivemex.common.ui.text.UiText
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

/** A period as the challenge cards and the report show it: "7 Dec – 13 Dec 2026", in the device's locale. */
class DateRangeFormatter {
    fun formatRange(start: LocalDate, end: LocalDate): UiText {
        val locale = Locale.getDefault()
        val day = DateTimeFormatter.ofPattern("d MMM", locale)
        val dayAndYear = DateTimeFormatter.ofPattern("d MMM yyyy", locale)
        return StringUiText(start.format(day) + " \u2013 " + end.format(dayAndYear))
    }
}
