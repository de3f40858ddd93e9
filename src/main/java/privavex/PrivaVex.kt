/*
 * Holds a dated entry with its local id and optional plan and remote ids.
 */
package privavex

import java.time.LocalDate

data class PrivaVex(
    val id: Long,
    val date: LocalDate,
    val mealPlanVersionId: Long?,
    val remoteId: Long?
)
