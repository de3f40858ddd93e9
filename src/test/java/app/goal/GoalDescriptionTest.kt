/*
 * Checks that a measured goal's description is built from its target weight measurement in the
 * preferred weight unit, and that the goal's own text is used when no measurement matches. The
 * target is stored once. The unit preference is then changed, and a fresh GoalDescription is built
 * for each assertion.
 */
package app.goal

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import co.torravel.mivemex.Application
import co.torravel.mivemex.enums.GoalStatus
import co.torravel.mivemex.enums.GoalType
import co.torravel.mivemex.enums.MeasurementType
import co.torravel.mivemex.enums.UnitOfMeasurement
import java.util.Date
import measurement.Measurement
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GoalDescriptionTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * Only the last argument varies. The lookup matches it against the target measurement's
     * parentId, so goal(2) finds the target and goal(99) finds none.
     */
    private fun goal(measurementId: Long) = Goal(
        2, Date(), Date(), null, "Reach 68 kg", GoalType.MEASURED.code, 1, GoalStatus.IN_PROGRESS.code,
        Date(), Date(), measurementId
    )

    private fun preferWeightIn(unit: UnitOfMeasurement) {
        // commit writes synchronously, so the unit is stored before the next GoalDescription is
        // built.
        context.getSharedPreferences("mivemex.shared_preferences", 0).edit()
            .putInt("notification_preference_unit_of_measurement_weight_value", unit.code).commit()
    }

    @Test
    fun measuredGoalIsShownInThePreferredWeightUnit() {
        val target = Measurement(68000000f, MeasurementType.WEIGHT, Date()).apply { parentId = 2; goal = true }
        (context as Application).session.measurementDao.insert(target)

        preferWeightIn(UnitOfMeasurement.KILOGRAM)
        assertEquals("Reach a weight of 68.0 kg", GoalDescription(context, goal(2)).toString())
        preferWeightIn(UnitOfMeasurement.POUND)
        // The same stored 68.0 kg target shows as 149.9 lb once pounds are preferred.
        assertEquals("Reach a weight of 149.9 lb", GoalDescription(context, goal(2)).toString())
    }

    @Test
    fun goalWithoutItsMeasurementKeepsTheStoredText() {
        assertEquals("Reach 68 kg", GoalDescription(context, goal(99)).toString())
    }
}
