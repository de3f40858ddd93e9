package app.date

import android.content.Context
import app.android.LocalDateFormatter
import co.torravel.mivemex.common.ui.text.StringUiText
import co.torravel.mivemex.common.ui.text.UiText
import java.time.LocalDate

/**
 * A day as the diary's header shows it: today, tomorrow and yesterday by name, any other day as a
 * date (LocalDateFormatter's relative form).
 */
class DateFormatter(private val context: Context) {
    fun format(date: LocalDate): UiText = StringUiText(LocalDateFormatter.formatRelativeDate(context, date))
}
