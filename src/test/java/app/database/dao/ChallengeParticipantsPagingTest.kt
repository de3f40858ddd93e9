/*
 * Fills an in-memory Room database with two challenges, two participants and three link rows. It
 * then loads one page straight from the DAO's PagingSource for challenge 7. The page must hold
 * only the two rows linked to challenge 7, not the one linked to challenge 8. Each row is joined
 * to its participant, and the rows come in the order whose progress values are 90 then 40, the
 * reverse of insertion.
 */
package app.database.dao

import androidx.paging.PagingSource
import androidx.test.core.app.ApplicationProvider
import app.data.entity.ChallengeEntity
import app.data.entity.ChallengeParticipantEntity
import app.data.entity.ParticipantEntity
import co.torravel.mivemex.common.data.local.db.AppDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.LocalDateTime

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ChallengeParticipantsPagingTest {
    private val db = AppDatabase.create(ApplicationProvider.getApplicationContext(), null)

    @After
    fun close() = db.close()

    @Test
    fun pageCarriesEachParticipantOfTheChallengeWithItsDetails() = runBlocking {
        val now = LocalDateTime.of(2024, 3, 1, 10, 30)
        // Challenges and participants go in before the link rows, which refer to both by id.
        db.challengeDao().insertAll(
            ChallengeEntity(7, "event_community_challenges", now.toLocalDate(), now.toLocalDate(), "Walk", null, 10, 2, null, now, now),
            ChallengeEntity(8, "event_community_challenges", now.toLocalDate(), now.toLocalDate(), "Run", null, 10, 2, null, now, now)
        )
        db.participantDao().insertAll(
            ParticipantEntity(1, "Ana", "a.png", 1, true),
            ParticipantEntity(2, "Rui", "r.png", null, null)
        )
        // Challenge 7 gets two links, inserted with 40 before 90; challenge 8 gets one link that
        // must stay out of the page.
        db.challengeParticipantDao().insertAll(
            ChallengeParticipantEntity(7, 2, 40, 2),
            ChallengeParticipantEntity(7, 1, 90, 1),
            ChallengeParticipantEntity(8, 1, 10, 1)
        )
        // load is called directly with a Refresh of key null and size 20, enough for both rows in
        // one page. The cast fails the test if an error or invalid result comes back.
        val page = db.challengeParticipantDao().getByChallengeId(7)
            .load(PagingSource.LoadParams.Refresh(null, 20, false)) as PagingSource.LoadResult.Page
        assertEquals(listOf("Ana" to 90, "Rui" to 40), page.data.map { it.challengeParticipant.name to it.participant.goalProgress })
    }
}
