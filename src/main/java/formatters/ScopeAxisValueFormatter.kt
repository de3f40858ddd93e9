package formatters

import android.content.Context
import co.torravel.mivemex.enums.TemporalScope
import com.github.mikephil.charting.formatter.ValueFormatter
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlin.math.roundToLong

/**
 * The measurement chart's x labels. An x value is a day (epoch day) in the weekly and monthly
 * scopes and a month (months since the epoch) in the annual one; a label is written every
 * [labelStep] units counted back from [axisMaximum] (the window's last day or month), others are blank.
 */
class ScopeAxisValueFormatter(
    private val scope: TemporalScope,
    private val axisMaximum: Float,
    private val context: Context,
    private val labelStep: Int
) : ValueFormatter() {

    override fun getFormattedValue(value: Float): String {
        val x = value.roundToLong()
        if (labelStep > 1 && Math.floorMod(axisMaximum.roundToLong() - x, labelStep.toLong()) != 0L) return ""
        val locale = context.resources.configuration.locales[0]
        return when (scope) {
            TemporalScope.ANNUALLY -> LocalDate.ofEpochDay(0).plusMonths(x).format(DateTimeFormatter.ofPattern("MMM", locale))
            TemporalScope.WEEKLY -> LocalDate.ofEpochDay(x).format(DateTimeFormatter.ofPattern("EEE d", locale))
            TemporalScope.MONTHLY -> LocalDate.ofEpochDay(x).format(DateTimeFormatter.ofPattern("d MMM", locale))
        }
    }
}
