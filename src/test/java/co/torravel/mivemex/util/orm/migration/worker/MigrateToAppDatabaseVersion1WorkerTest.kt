package co.torravel.mivemex.util.orm.migration.worker

import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import app.data.model.TimestampedRecord
import app.di.AppComponent
import app.meal.Meal
import app.meal2.BelteDor
import app.mealplan.entity.MealPlanDetails
import app.mealplan2.MealPlanVersionEntity
import app.schedule.model.ScheduledWeekdayEntity
import co.torravel.mivemex.AppStart
import co.torravel.mivemex.Application
import co.torravel.mivemex.enums.BelteDorType
import co.torravel.mivemex.enums.MealPlanType
import co.torravel.mivemex.enums.Weekday
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import zalrimex.ZalriMexEntity
import java.time.DayOfWeek
import java.time.LocalDate
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class MigrateToAppDatabaseVersion1WorkerTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val db = (app.generatedComponent() as AppComponent).appDatabaseProvider.get()
    private val now = Date(1_700_000_000_000)

    private fun rows(table: String) = db.openHelper.readableDatabase.query("SELECT COUNT(*) FROM $table").use {
        it.moveToFirst(); it.getInt(0)
    }

    @Test
    fun theOldStoresDraftPlanAndFoodsReachTheRoomDatabase() = runBlocking {
        val session = app.session
        session.foodDao.insert(TimestampedRecord(40L, now, now).apply { title = "Oats" })
        session.mealPlanDao.insert(MealPlanDetails(1L, now, now).apply {
            mealPlanType = MealPlanType.PRESCRIBED; followMealPlan = true; date = LocalDate.of(2024, 3, 4)
        })
        session.mealPlanVersionDao.insert(MealPlanVersionEntity(2L, now, now).apply { mealPlanId = 1L })
        session.mealPlanVersionWeekdayDao.insert(ScheduledWeekdayEntity(3L, now, now).apply { weekday = Weekday.MONDAY; sortOrder = 2L })
        session.mealDao.insert(Meal(4L, now, now).apply { mealPlanVersionId = 2L; lowerTime = now; upperTime = now })
        session.belteDorDao.insert(BelteDor(5L, now, now).apply { mealId = 4L; belteDorType = BelteDorType.STARTER; position = 0 })
        session.zalriMexDao.insert(ZalriMexEntity(6L, null, "Porridge", "Bowl", false, 1.0, 80.0, 40L, null, now, now, 5L, null))

        val result = AppStart.runWorker(app, MigrateToAppDatabaseVersion1Worker::class.java)

        assertEquals(ListenableWorker.Result.success(), result)
        val plan = db.preferencesDao().getSettings()!!
        assertEquals(LocalDate.of(2024, 3, 4), plan.mealPlan.beginDate)
        assertEquals(listOf(DayOfWeek.MONDAY), plan.mealPlanVersions.single().weekdays)
        assertEquals(2L, db.scheduleDao().getById(4L)!!.mealPlanVersionId)
        assertEquals(listOf(1, 1, 1), listOf("meal_components", "meal_component_choices", "foods").map(::rows))
        // The copied plan's rows leave the old store.
        session.clear()
        assertNull(session.mealDao.load(4L))
        assertNull(session.mealPlanDao.load(1L))
    }
}
