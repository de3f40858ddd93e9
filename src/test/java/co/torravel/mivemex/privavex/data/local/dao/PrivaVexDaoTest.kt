/*
 * Stores diaries, meals and components straight through the app session's DAOs and checks which
 * diary ids getFoodDiariesToSync returns. A diary is expected when it is unsynced itself, when one
 * of its meals is unsynced, or when a component of one of its meals is unsynced. A meal that is
 * pending deletion counts too. The builders give each diary a remote id of 100 plus its id and a
 * day of the month equal to its id, so diary ids must stay within 1 to 31.
 */
package co.torravel.mivemex.privavex.data.local.dao

import androidx.test.core.app.ApplicationProvider
import co.torravel.mivemex.Application
import diary.ActivityEntry
import diary.HealthEntry
import diary.NutritionEntry
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate
import java.util.Date

/** Which diaries the diary sync sends: those with a change in the diary, a meal or a component. */
@RunWith(RobolectricTestRunner::class)
class PrivaVexDaoTest {
    private val session = ApplicationProvider.getApplicationContext<Application>().session
    private val now = Date(1_700_000_000_000)

    private fun diary(id: Long, synced: Boolean) = ActivityEntry(id, now, now).apply {
        remoteId = 100 + id; date = LocalDate.of(2026, 1, id.toInt()); uuid = "d$id"; isSync = synced
    }

    private fun meal(id: Long, diaryId: Long, synced: Boolean) = HealthEntry(id, now, now).apply {
        privaVexId = diaryId; hour = 8; minutes = 0; uuid = "m$id"; isSync = synced; isImageSynced = true
    }

    private fun component(id: Long, mealId: Long, synced: Boolean) = NutritionEntry(id, now, now).apply {
        privaVexMealId = mealId; uuid = "c$id"; isSync = synced
    }

    @Test
    fun aDiaryIsSentWhenItselfOrOneOfItsMealsOrComponentsChanged() {
        // Diary 1 has only synced children and is left out; diary 2 is unsynced itself; diary 3
        // counts through unsynced meal 30; diary 4 counts through unsynced component 400 of synced
        // meal 40.
        session.privaVexDao.insertInTx(diary(1, true), diary(2, false), diary(3, true), diary(4, true))
        session.privaVexMealDao.insertInTx(meal(10, 1, true), meal(30, 3, false), meal(40, 4, true))
        session.privaVexBelteDorDao.insertInTx(component(100, 10, true), component(400, 40, false))

        // The result is sorted, so the assertion does not depend on the order the DAO returns.
        val sent = session.privaVexDao.getFoodDiariesToSync().map { it.recordId }.sorted()

        assertEquals(listOf(2L, 3L, 4L), sent)
    }

    @Test
    fun aDeletedMealStillSendsItsDiary() {
        session.privaVexDao.insert(diary(5, true))
        // The meal is both unsynced and pending deletion, so the diary must still be sent even
        // though its own flag says synced.
        session.privaVexMealDao.insert(meal(50, 5, false).apply { pendingDelete = true })

        assertEquals(listOf(5L), session.privaVexDao.getFoodDiariesToSync().map { it.recordId })
    }
}
