/*
 * Saves one water intake entry sized by the chosen container, then updates the water intake goal
 * and reloads the displayed intake.
 */
package patientdashboard

import app.database.DateTimeUtils
import app.waterintake3.WaterIntakeLogEntity
import challenge.GoalType
import co.torravel.mivemex.enums.LiquidContainerType
import java.time.LocalDateTime
import kotlinx.coroutines.rx2.await

suspend fun PatientDashboardWidgetsViewModel.createWaterIntakeLogSuspend(liquidContainerType: LiquidContainerType) {
    val cantidad = liquidContainerType.volumeMl
    val now = LocalDateTime.now()
    // The current local date-time is converted to the date form the entity stores.
    val fecha = DateTimeUtils.toDate(now)

    val waterIntakeLog = WaterIntakeLogEntity(cantidad, fecha)
    // The save is awaited so the goal update and reload below run only after it completes.
    gamificationRepository.saveWaterIntakeLog(waterIntakeLog).await()
    goalsRepository(GoalType.WaterIntake)
    loadWaterIntake()
}
