package formatters

import android.content.Context
import co.torravel.mivemex.enums.TemporalScope
import com.github.mikephil.charting.formatter.ValueFormatter
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlin.math.roundToLong

/** The date of a chart point, for its marker: the day, or the month in the annual scope (see [ScopeAxisValueFormatter]). */
class ScopeDateValueFormatter(private val scope: TemporalScope, private val context: Context) : ValueFormatter() {

    override fun getFormattedValue(value: Float): String {
        val locale = context.resources.configuration.locales[0]
        return if (scope == TemporalScope.ANNUALLY) {
            LocalDate.ofEpochDay(0).plusMonths(value.roundToLong()).format(DateTimeFormatter.ofPattern("MMMM yyyy", locale))
        } else {
            LocalDate.ofEpochDay(value.roundToLong()).format(DateTimeFormatter.ofPattern("d MMMM yyyy", locale))
        }
    }
}
