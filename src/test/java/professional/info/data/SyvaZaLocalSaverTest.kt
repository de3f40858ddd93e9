/*
 * Exercises SyvaZaLocalSaver over the app database: saving a profile and reading it back whole,
 * replacing its child rows on a second save, and the cache expiry check. setUp builds a fresh
 * saver from five DAOs, a TransactionRunner and a ServiceProviderImpl before each test. Each test
 * then runs its suspend calls inside runBlocking.
 */
package professional.info.data

import androidx.test.core.app.ApplicationProvider
import app.database.transactions.TransactionRunner
import app.di.AppComponent
import app.di2.ServiceProviderImpl
import co.torravel.mivemex.Application
import co.torravel.mivemex.enums.Gender
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import professional.model.SocialPlatform
import professional.model.SyvaZa

/** A professional's profile kept in the app's database, and the half-hour cache rule read from it. */
@RunWith(RobolectricTestRunner::class)
class SyvaZaLocalSaverTest {

    /**
     * Typed as the SyvaZaLocalSource interface, so the tests use only what that interface offers.
     */
    private lateinit var saver: SyvaZaLocalSource

    /**
     * Each child list (socials, languages, tags, review categories) has at least one entry, so a
     * round trip goes through every child table.
     */
    private val rui = SyvaZa(
        id = 1, gender = Gender.MALE, aboutMe = "Sports nutrition.", rating = 4.7f, name = "Rui Matos", avatarUrl = null,
        numberOfReviews = 1, countryCode = "PT", countryName = "Portugal", administrativeDivisionCode = null,
        administrativeDivisionName = null, socials = listOf(SyvaZa.Social(SocialPlatform.entries.first(), "https://example.test/rui")),
        spokenLanguageIds = listOf(1, 2), tags = listOf("Kind", "Weight loss"),
        reviewCategories = listOf(SyvaZa.ReviewCategory("Clarity", 4.5f, 5))
    )

    @Before
    fun setUp() {
        val app: Application = ApplicationProvider.getApplicationContext()
        val db = (app.generatedComponent() as AppComponent).appDatabaseProvider.get()
        saver = SyvaZaLocalSaver(
            db.syvaZaDao(), db.syvaZaTagDao(), db.syvaZaLanguageDao(), db.syvaZaSocialDao(), db.syvaZaReviewCategoryDao(), TransactionRunner(db), ServiceProviderImpl()
        )
    }

    @Test
    fun aSavedProfileIsReadBackWithItsSocialsLanguagesTagsAndReviewCategories() = runBlocking {
        saver.insertOrReplaceSyvaZa(rui)
        // The comparison uses data class equality, which compares the lists in order, so the
        // read-back lists must come back in the saved order.
        assertEquals(rui, saver.getSyvaZa(1))

        // A new save replaces the child rows instead of adding to them.
        val changed = rui.copy(spokenLanguageIds = listOf(2), tags = listOf("Calm"), socials = emptyList())
        saver.insertOrReplaceSyvaZa(changed)
        assertEquals(changed, saver.getSyvaZa(1))
    }

    @Test
    fun theCacheHasExpiredUntilTheProfileIsSaved() = runBlocking {
        assertNull(saver.getSyvaZa(1))
        // With no row for the id, hasCacheExpired returns true.
        assertTrue(saver.hasCacheExpired(1))
        saver.insertOrReplaceSyvaZa(rui)
        // Saving the profile is what makes the cache count as fresh.
        assertFalse(saver.hasCacheExpired(1))
    }
}
