/*
 * Tests professional search for patient 1 against the local test server. setUp signs in, then
 * builds a SydaFenManagerImpl from the app's own component. It uses the app's Retrofit (with only
 * the HTTP client swapped for one that adds the token) and the app's database DAOs. The first
 * tests fetch countries and fields of expertise and check that each replace call overwrites the
 * local copy. The mediator tests build a SydaFenResultMediator from the manager's parts. They run
 * REFRESH and APPEND loads, then read the stored rows back through the top-score pager, keyed by
 * the query's hash code.
 */
package app.sydafen

import androidx.paging.ExperimentalPagingApi
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.paging.LoadType
import androidx.test.core.app.ApplicationProvider
import app.data.entity.ProfessionalAvailableLanguageEntity
import app.data.entity.SydaFenQueryKeyWithResult
import app.database.transactions.TransactionRunner
import app.di.AppComponent
import app.di2.ServiceProviderImpl
import app.seldarel.FieldOfExpertise
import app.seldarel.SydaFenQuery
import co.torravel.mivemex.Application
import co.torravel.mivemex.common.data.local.db.AppDatabase
import co.torravel.mivemex.enums.Gender
import co.torravel.mivemex.sydafen.data.model.SydaFenSortOption
import co.torravel.mivemex.sydafen.data.network.SydaFenService
import country.ProfessionalCountry
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import sydafen.mediator.SydaFenResultMediator

/** Professional search for Ana (patient 1) against the stand-in server: the filters' data and the result pages. */
@OptIn(ExperimentalPagingApi::class)
@RunWith(RobolectricTestRunner::class)
class SydaFenSearchTest {

    /**
     * Both are assigned in setUp, before every test.
     */
    private lateinit var db: AppDatabase
    private lateinit var manager: SydaFenManagerImpl

    @Before
    fun setUp() {
        // The property must be set before AppComponent.baseUrl() and the app's Retrofit read it
        // below.
        System.setProperty(StubServer.BASE_URL_PROPERTY, StubServer.start())
        val token = OkHttpClient().newCall(
            Request.Builder().url(AppComponent.baseUrl() + "auth/sign_in")
                .post("""{"email":"ana.patient@example.test","password":"Patient-pass-1"}""".toRequestBody("application/json".toMediaType()))
                .build()
        ).execute().header("Access-Token")!!
        val app: Application = ApplicationProvider.getApplicationContext()
        val component = app.generatedComponent() as AppComponent
        val client = OkHttpClient.Builder()
            .addInterceptor { chain -> chain.proceed(chain.request().newBuilder().header("Access-Token", token).build()) }
            .build()
        // newBuilder keeps the app's base URL and converters and replaces only the client.
        val retrofit = component.retrofitProvider.get().newBuilder().client(client).build()
        db = component.appDatabaseProvider.get()
        // Every DAO comes from the same database, and the TransactionRunner wraps that database
        // too, so multi-table writes share one transaction.
        manager = SydaFenManagerImpl(
            ServiceProviderImpl(), retrofit.create(SydaFenService::class.java), db.professionalExpertiseDao(), db.sydaFenQueryKeyDao(),
            db.sydaFenResultDao(), db.sydaFenQueryKeyTagDao(), db.sydaFenLanguageDao(), db.professionalAvailableLanguageDao(), db.professionalAvailableCountryDao(), TransactionRunner(db)
        )
    }

    @Test
    fun theFiltersCountriesAndFieldsOfExpertiseAreFetchedAndKept() = runBlocking {
        val countries = manager.getAvailableCountries(1)
        assertEquals(listOf(ProfessionalCountry.PORTUGAL, ProfessionalCountry.SPAIN), countries)
        manager.replaceAvailableCountries(countries)
        // The second call replaces rather than merges, so only the first country remains locally.
        manager.replaceAvailableCountries(countries.take(1))
        assertEquals(listOf(ProfessionalCountry.PORTUGAL), manager.getAvailableCountriesLocal())

        val fields = manager.getExpertiseFields(1)
        // Index 1 is the second field the server lists, the one with id 2.
        assertEquals(FieldOfExpertise(2, "vegetarian", "Vegetarian diet", "diets"), fields[1])
        manager.replaceExpertiseFields(fields)
        // Sorting by id makes the comparison independent of the order of the local read.
        assertEquals(fields, manager.getFieldsOfExpertiseLocal().sortedBy { it.id })
        // Codenames follow the order of the ids passed in: 2 gives spain, then 1 gives portugal.
        assertEquals(listOf("spain", "portugal"), manager.codenamesOfCountriesContinuation(listOf(2, 1)))
    }

    @Test
    fun aFieldOfExpertiseThatTheServerNoLongerListsLeavesTheLocalList() = runBlocking {
        val fields = manager.getExpertiseFields(1)
        manager.replaceExpertiseFields(fields)
        // Replacing with only the first field deletes the rest from the local table.
        manager.replaceExpertiseFields(fields.take(1))
        assertEquals(fields.take(1), manager.getFieldsOfExpertiseLocal())
    }

    @Test
    fun aSearchPageIsStoredInTheServersOrderWithItsTagsAndKnownLanguages() = runBlocking {
        // Only language 1 is stored locally, which limits the spoken languages a result keeps.
        db.professionalAvailableLanguageDao().insertAll(ProfessionalAvailableLanguageEntity(1, "Portuguese", "portuguese", "pt"))
        // Best-fit sort with no filters set.
        val query = SydaFenQuery(SydaFenSortOption.BEST_FIT, null, null, null)
        val mediator = SydaFenResultMediator(
            1, query, manager.storage, manager.service, manager.scoreCalculator, manager.topScoreApi,
            manager.fieldsApi, manager.resultsApi, manager.profileApi, manager.reviewApi
        )
        val config = PagingConfig(pageSize = 10, initialLoadSize = 30)
        // With nothing stored for this query yet, the mediator asks for an initial refresh.
        assertEquals(RemoteMediator.InitializeAction.LAUNCH_INITIAL_REFRESH, mediator.initialize())

        // An empty PagingState: no pages loaded and no anchor position.
        val result = mediator.load(LoadType.REFRESH, PagingState(emptyList(), null, config, 0))

        // The server has two results, fewer than the initial load size of 30. That short page is
        // what ends pagination on the first load.
        assertTrue((result as RemoteMediator.MediatorResult.Success).endOfPaginationReached)
        // Once results are stored, a later start skips the refresh.
        assertEquals(RemoteMediator.InitializeAction.SKIP_INITIAL_REFRESH, mediator.initialize())
        // Reads the stored rows back through the pager for this query's hash code.
        val page = manager.topScoreApi.getPager(query.hashCode())
            .load(PagingSource.LoadParams.Refresh(null, 10, false)) as PagingSource.LoadResult.Page<Int, SydaFenQueryKeyWithResult>
        val results = page.data.map { it.toSydaFenResult() }
        assertEquals(listOf("Rui Matos", "Marta Reis"), results.map { it.name })
        // Each card's avatar (a picture with no placeholder) is an image that the server serves.
        for (result in results) {
            // Each avatar URL must answer 200 with a PNG body.
            OkHttpClient().newCall(Request.Builder().url(result.avatarUrl).build()).execute().use { answer ->
                assertEquals(listOf(200, "image/png"), listOf(answer.code, answer.header("Content-Type")))
            }
        }
        val rui = results[0]
        assertEquals(Gender.MALE, rui.gender)
        assertEquals(listOf("Kind"), rui.reviewTags)
        assertEquals(listOf("Weight loss"), rui.expertiseTags)
        // Rui speaks languages 1 and 2; only 1 is known on this device.
        assertEquals(listOf(1), rui.spokenLanguageIds)
        // Marta's rating, with her four reviews.
        assertEquals(4.2f, results[1].rating)
        // The highest score among the stored results is kept for scaling the scores.
        assertEquals(0.9f, manager.topScoreApi.getMaxScore())
    }

    @Test
    fun nextPagesStartAfterTheStoredResultsUntilAShortPageEndsTheSearch() = runBlocking {
        val query = SydaFenQuery(SydaFenSortOption.BEST_RATING, null, null, null)
        val mediator = SydaFenResultMediator(
            1, query, manager.storage, manager.service, manager.scoreCalculator, manager.topScoreApi,
            manager.fieldsApi, manager.resultsApi, manager.profileApi, manager.reviewApi
        )
        // A page size of 1 makes every load ask for one result. The same state is passed each
        // time, so the next position must come from what is already stored.
        val state = PagingState<Int, SydaFenQueryKeyWithResult>(emptyList(), null, PagingConfig(pageSize = 1, initialLoadSize = 1), 0)

        val first = mediator.load(LoadType.REFRESH, state) as RemoteMediator.MediatorResult.Success
        val second = mediator.load(LoadType.APPEND, state) as RemoteMediator.MediatorResult.Success
        val third = mediator.load(LoadType.APPEND, state) as RemoteMediator.MediatorResult.Success

        // The first two loads each return a full page of one result. The third gets a short page
        // and ends the search.
        assertEquals(listOf(false, false, true), listOf(first, second, third).map { it.endOfPaginationReached })
        val page = manager.topScoreApi.getPager(query.hashCode())
            .load(PagingSource.LoadParams.Refresh(null, 10, false)) as PagingSource.LoadResult.Page<Int, SydaFenQueryKeyWithResult>
        // Positions 0 and 1 hold two distinct results, so the append continued after the stored
        // row instead of overwriting position 0.
        assertEquals(listOf(0, 1), page.data.map { it.sydaFenQueryKey.position })
        assertEquals(2, page.data.map { it.sydaFenQueryKey.sydaFenResultId }.distinct().size)
    }
}
