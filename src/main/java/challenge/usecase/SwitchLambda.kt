package challenge.usecase

import co.torravel.mivemex.enums.Weekday
import java.time.DayOfWeek

/** One-argument lambda shared by several call sites; [caseId] selects the body to run. */
class SwitchLambda(private val captured: Any?, private val caseId: Int) : (Any?) -> Any? {

    /**
     * Casts are unchecked, so pairing a caseId with the wrong captured or value type throws
     * ClassCastException. Only case 0 (the share report's week line) stands here; the other
     * branches stand in SwitchLambdaMergedCopies, and any other caseId returns Unit.
     */
    override fun invoke(value: Any?): Any? {
        when (caseId) {
            0 -> {
                val daysOfWeekWithStars = captured as Set<*>
                val weekday = value as Weekday
                // A star if the converted dayOfWeek is in the captured set, otherwise a white
                // circle.
                return if (daysOfWeekWithStars.contains(
                        DayOfWeek.of((weekday.code + 5) % 7 + 1)
                    )
                ) "\u2b50" else "\u26aa"
            }
            else -> return Unit
        }
    }
}
