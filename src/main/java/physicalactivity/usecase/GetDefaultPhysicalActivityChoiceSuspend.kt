/*
 * Picks the first choice of the goal that dataSource reports as finished between start and end,
 * and otherwise falls back to the goal's last choice. For example, with choices A, B and C where
 * only B is finished, the result is B, and with none finished it is C. A null goal or an empty
 * choice list throws.
 */
package physicalactivity.usecase

import java.time.LocalDateTime
import physicalactivity.PhysicalActivityComponent
import physicalactivity.PhysicalActivityComponentChoice

internal suspend fun GetDefaultPhysicalActivityChoiceUseCase.getDefaultChoice(
    goal: PhysicalActivityComponent?,
    start: LocalDateTime,
    end: LocalDateTime
): PhysicalActivityComponentChoice? {
    var finishedChoice: PhysicalActivityComponentChoice? = null

    for (choice in goal!!.physicalActivityComponentChoices) {
        val finished = dataSource.invoke(start, end, choice)

        if (finished) {
            finishedChoice = choice
            break
        }
    }

    // Without a matching choice in the range, the last one is the default
    return finishedChoice ?: goal.physicalActivityComponentChoices.last()
}
