/*
 * Runs the search view model end to end against the server that StubServer starts, after signing a
 * patient in over HTTP. The view model is built from the app component's real manager, database
 * DAOs, preferences and sync use cases. Only the patient data source and the analytics tracker are
 * dynamic proxies. Tests send intents, then poll uiState or a paging differ with waitFor until the
 * expected state appears. waitFor idles the main looper on each round, so work posted to it can
 * run. The paging collection runs in `scope`, which tearDown cancels after every test.
 */
package sydafen.paging

import analytics.events.ClickedSydaFenCard
import analytics.events2.AnalyticsTracker
import android.os.Looper
import androidx.lifecycle.viewModelScope
import androidx.paging.AsyncPagingDataDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.test.core.app.ApplicationProvider
import app.database.transactions.TransactionRunner
import app.di.AppComponent
import app.di2.ServiceProviderImpl
import app.patient2.PatientDataSource
import app.professional.model.SydaFenErrorEvent
import app.professional.model.SydaFenEvent
import app.professionals.sync.ProfessionalCountriesSync
import app.professionals.sync.ProfessionalExpertisesSync
import app.professionals.sync.SydaFenFilterDataCoroutine
import app.professionals.sync.SydaFenFilterDependencies
import app.professionals.sync.TrySyncAvailableLanguagesWithCache
import app.sydafen.SydaFenManagerImpl
import app.ui.event.ConsumedEvent
import app.ui.event.TriggeredEvent
import app.data.entity.ProfessionalAvailableLanguageEntity
import co.torravel.mivemex.Application
import co.torravel.mivemex.language.data.network.LanguagesService
import co.torravel.mivemex.patient.data.local.PatientEntity
import co.torravel.mivemex.sydafen.data.model.SydaFenSortOption
import co.torravel.mivemex.sydafen.data.network.SydaFenService
import co.torravel.mivemex.sydafen.ui.IntentDispatcher
import com.google.firebase.FirebaseApp
import io.reactivex.rxjava3.core.Single
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import language.manager.LanguageManagerImpl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import stubs.server.StubServer
import sydafen.SydaFenResultUiState
import sydafen.event.SydaFenEvent as Intent
import transition.CountryPlatform

/** Ana (patient 1) searches professionals through the search view model, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class SydaFenViewModelTest {

    /**
     * First argument of every track* call made on the tracker proxy, in call order; the first test
     * expects exactly one entry.
     */
    private val tracked = mutableListOf<Any>()
    /**
     * The Unconfined dispatcher starts the paging collection at once on the calling thread. The
     * separate Job lets tearDown cancel it without touching the view model's own scope.
     */
    private val scope = CoroutineScope(Dispatchers.Unconfined + Job())

    /**
     * Cancels the collector launched by results, so one test's paging collection does not keep
     * running into the next.
     */
    @After
    fun tearDown() = scope.cancel()

    /**
     * Signs in with a raw OkHttp POST and reads the Access-Token response header; the !! throws if
     * the server sends none. It returns the app's Retrofit rebuilt around a client whose
     * interceptor adds that token to every request.
     */
    private fun signedInRetrofit(): Retrofit {
        // Unexpected errors are reported to Crashlytics, as the app's Firebase provider sets up.
        FirebaseApp.initializeApp(ApplicationProvider.getApplicationContext())
        // The server's address is published under StubServer.BASE_URL_PROPERTY before
        // AppComponent.baseUrl() is called to build the sign-in URL.
        System.setProperty(StubServer.BASE_URL_PROPERTY, StubServer.start())
        val token = OkHttpClient().newCall(
            Request.Builder().url(AppComponent.baseUrl() + "auth/sign_in")
                .post("""{"email":"ana.patient@example.test","password":"Patient-pass-1"}""".toRequestBody("application/json".toMediaType()))
                .build()
        ).execute().header("Access-Token")!!
        val client = OkHttpClient.Builder()
            .addInterceptor { chain -> chain.proceed(chain.request().newBuilder().header("Access-Token", token).build()) }
            .build()
        // newBuilder keeps the app's base URL, converters and call adapters and swaps only the
        // OkHttp client.
        return component().retrofitProvider.get().newBuilder().client(client).build()
    }

    /**
     * The Robolectric application's generated component, cast to AppComponent to reach its
     * providers.
     */
    private fun component() = (ApplicationProvider.getApplicationContext<Application>()).generatedComponent() as AppComponent

    /** Ana's stored patient; the languages of professionals are asked for her company. */
    private fun patients(companyId: Int?): PatientDataSource {
        // The entity carries only the given companyId; passing null drives the no-company error
        // case.
        val ana = PatientEntity().apply { this.companyId = companyId }
        // Answers by method name: observePatientChanges emits 1L, requirePatient and sync emit the
        // entity, and any other method throws through error(). An unexpected call on the data
        // source therefore fails the test with that method's name.
        return Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PatientDataSource::class.java)) { _, method, _ ->
            when (method.name) {
                "observePatientChanges" -> Single.just(1L)
                "requirePatient", "sync" -> Single.just(ana)
                else -> error(method.name)
            }
        } as PatientDataSource
    }

    /**
     * companyId defaults to 1. Every network service is created from the given retrofit, so its
     * base URL and token decide whether calls reach the server.
     */
    private fun viewModel(retrofit: Retrofit, companyId: Int? = 1): SydaFenViewModel {
        val component = component()
        // One database instance supplies every DAO below, including the language DAO shared by the
        // manager and the language manager.
        val db = component.appDatabaseProvider.get()
        val manager = SydaFenManagerImpl(
            ServiceProviderImpl(), retrofit.create(SydaFenService::class.java), db.professionalExpertiseDao(), db.sydaFenQueryKeyDao(),
            db.sydaFenResultDao(), db.sydaFenQueryKeyTagDao(), db.sydaFenLanguageDao(), db.professionalAvailableLanguageDao(), db.professionalAvailableCountryDao(), TransactionRunner(db)
        )
        val languages = LanguageManagerImpl(retrofit.create(LanguagesService::class.java), db.professionalAvailableLanguageDao(), ServiceProviderImpl())
        val patients = patients(companyId)
        val preferences = component.createPreferenceStore()
        // Returning null for every call only suits methods without a primitive result. Calls whose
        // name starts with "track" also record args[0].
        val tracker = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AnalyticsTracker::class.java)) { _, method, args ->
            if (method.name.startsWith("track")) tracked += args[0]
            null
        } as AnalyticsTracker
        return SydaFenViewModel(
            manager, patients,
            TrySyncAvailableLanguagesWithCache(ServiceProviderImpl(), patients, languages, preferences),
            ProfessionalExpertisesSync(ServiceProviderImpl(), patients, preferences, manager),
            ProfessionalCountriesSync(ServiceProviderImpl(), patients, preferences, manager),
            SydaFenFilterDataCoroutine(SydaFenFilterDependencies(ServiceProviderImpl(), languages, manager, CountryPlatform())),
            tracker
        )
    }

    /**
     * Polls for up to 60 seconds. Each round idles the main looper so tasks posted to it run, then
     * sleeps 20 ms so background threads can progress. On timeout, check throws
     * IllegalStateException with lastState() in the message.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what: ${lastState()}" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * Describes the differ's current items and load states for timeout messages; it stays empty
     * until results replaces it.
     */
    private var lastState: () -> String = { "" }

    /** The pages that the screen would show, as the paging library presents them. */
    private fun results(viewModel: SydaFenViewModel): AsyncPagingDataDiffer<SydaFenResultUiState> {
        // Items match by id and count as unchanged when equal. The update callbacks do nothing
        // because the tests read snapshot() directly. Main is the dispatcher the differ presents
        // on, and Default is where it diffs.
        val differ = AsyncPagingDataDiffer(
            object : DiffUtil.ItemCallback<SydaFenResultUiState>() {
                override fun areItemsTheSame(oldItem: SydaFenResultUiState, newItem: SydaFenResultUiState) = oldItem.id == newItem.id
                override fun areContentsTheSame(oldItem: SydaFenResultUiState, newItem: SydaFenResultUiState) = oldItem == newItem
            },
            object : ListUpdateCallback {
                override fun onInserted(position: Int, count: Int) {}
                override fun onRemoved(position: Int, count: Int) {}
                override fun onMoved(fromPosition: Int, toPosition: Int) {}
                override fun onChanged(position: Int, count: Int, payload: Any?) {}
            },
            Dispatchers.Main, Dispatchers.Default
        )
        // collectLatest cancels submitData for an older PagingData as soon as the view model emits
        // a newer one.
        scope.launch { viewModel.pagingData.collectLatest { differ.submitData(it) } }
        var loadStates: Any? = null
        // Keeps the latest load states only so lastState can print them.
        differ.addLoadStateListener { loadStates = it }
        lastState = { "${differ.snapshot().items.map { it.professionalName }} $loadStates" }
        return differ
    }

    @Test
    fun anaSeesTheFiltersAndTheBestFittingProfessionalsAndOpensOne() {
        val viewModel = viewModel(signedInRetrofit())

        // Countries serve as the sign that the filter data has arrived; the other lists are read
        // from the same state afterwards.
        waitFor("the filters") { viewModel.uiState.value.availableCountries.isNotEmpty() }
        val state = viewModel.uiState.value
        assertEquals(listOf("English", "Portuguese"), state.availableLanguages.map { it.name })
        assertEquals(listOf(1, 2), state.availableCountries.map { it.id })
        // Every sort option is offered, in declaration order.
        assertEquals(SydaFenSortOption.entries, state.availableSorts)
        assertTrue(state.availableExpertises.any { it.name == "Vegetarian diet" })

        val differ = results(viewModel)
        // Room's paging source subscribes to its tables asynchronously: a page that the mediator stores before
        // that can go unseen until the list is refreshed.
        var refreshedAt = System.currentTimeMillis()
        // refreshedAt starts now, so the first forced refresh comes only after 5 seconds without
        // both results.
        waitFor("the results") {
            if (System.currentTimeMillis() - refreshedAt > 5_000) {
                differ.refresh()
                refreshedAt = System.currentTimeMillis()
            }
            differ.snapshot().items.size == 2
        }
        // Destructuring reads the first two items; waitFor has ensured there are exactly two.
        val (rui, marta) = differ.snapshot().items
        assertEquals(listOf("Rui Matos", "Marta Reis"), listOf(rui.professionalName, marta.professionalName))
        assertEquals("Portuguese, English", rui.language)
        // Sorted by best fit, the professional with the top score is the best one.
        assertEquals(listOf(true, false), listOf(rui.bestPofessional, marta.bestPofessional))

        // Countries are chosen as [2, 1]. The tracked click later lists "spain" then "portugal",
        // so the event follows this selection order.
        viewModel.IntentDispatcher(Intent.OnSelectCountries(listOf(2, 1)))
        // Clicking the first result at position 0 with its name and rating.
        viewModel.IntentDispatcher(Intent.OnSearchResultItemClick(rui.id, 0, rui.professionalName, rui.rating, true))
        waitFor("the profile") { viewModel.uiState.value.processNavigationEvent is TriggeredEvent<*> }

        // single() fails unless exactly one track call happened during the whole test, which is
        // this click.
        val click = tracked.single() as ClickedSydaFenCard
        assertEquals(listOf("spain", "portugal"), click.countryCodenames)
        assertEquals(SydaFenSortOption.BEST_FIT, click.sortOption)
        val event = viewModel.uiState.value.processNavigationEvent as TriggeredEvent<*>
        // The navigation event carries the clicked id and the position 0 from the click.
        assertEquals(SydaFenEvent.SyvaZa(rui.id, 0), event.value)
    }

    @Test
    fun aLanguageThatTheServerNoLongerListsLeavesTheFilter() {
        // The server is started and signed in before the stale row is written, and the row is
        // written before the view model's sync runs.
        val retrofit = signedInRetrofit()
        // Stored by an earlier sync, when the server still listed it.
        runBlocking { component().appDatabaseProvider.get().professionalAvailableLanguageDao().insertAll(ProfessionalAvailableLanguageEntity(3, "French", "french", "fr")) }
        val viewModel = viewModel(retrofit)
        waitFor("the filters") { viewModel.uiState.value.availableCountries.isNotEmpty() }
        // French (id 3) is gone after the sync, although the row had been stored locally.
        assertEquals(listOf("English", "Portuguese"), viewModel.uiState.value.availableLanguages.map { it.name })
    }

    @Test
    fun theFiltersFailAsAnErrorWithoutACompanyAndAsOfflineWithoutTheServer() {
        // Without a company, the languages that professionals speak can't be asked for.
        val noCompany = viewModel(signedInRetrofit(), companyId = null)
        // Without a company the failure arrives as an error event, not as lost connectivity.
        waitFor("the error") { noCompany.uiState.value.processErrorEvent is TriggeredEvent<*> }
        assertFalse(noCompany.uiState.value.hasNoConnectivity)
        assertTrue(noCompany.uiState.value.availableLanguages.isEmpty())

        // The app's Retrofit is pointed at a local address where the test expects nothing to
        // listen, with no token. Every call fails to connect.
        val offline = viewModel(component().retrofitProvider.get().newBuilder().baseUrl("http://127.0.0.1:9/").build())
        waitFor("the offline flag") { offline.uiState.value.hasNoConnectivity }
        // A connection failure raises only the offline flag and leaves the error event consumed.
        assertTrue(offline.uiState.value.processErrorEvent is ConsumedEvent<*>)
    }

    @Test
    fun clearingFiltersKeepsTheSortAndPagingErrorsShowOnceButCancellationNot() {
        val viewModel = viewModel(signedInRetrofit())
        // The intents are sent without waiting, and the state is read right after, so these filter
        // changes update uiState synchronously.
        viewModel.IntentDispatcher(Intent.OnSelectSortOption(SydaFenSortOption.BEST_RATING))
        viewModel.IntentDispatcher(Intent.OnSelectLanguages(listOf(1)))
        viewModel.IntentDispatcher(Intent.OnSelectExpertises(listOf(2)))
        viewModel.IntentDispatcher(Intent.OnClearFilters)
        val cleared = viewModel.uiState.value
        assertEquals(SydaFenSortOption.BEST_RATING, cleared.sortedBy)
        // Clearing empties the language and expertise filters but keeps BEST_RATING as the sort.
        assertEquals(listOf(emptyList<Int>(), emptyList()), listOf(cleared.filteredLanguages, cleared.filteredExpertises))

        // A cancelled page load is not shown as an error.
        viewModel.IntentDispatcher(Intent.OnPaginationError(java.util.concurrent.CancellationException()))
        assertTrue(viewModel.uiState.value.processErrorEvent is ConsumedEvent<*>)
        val failure = IllegalStateException("page")
        viewModel.IntentDispatcher(Intent.OnPaginationError(failure))
        // Any other paging failure is wrapped in SydaFenErrorEvent and triggered.
        assertEquals(SydaFenErrorEvent(failure), (viewModel.uiState.value.processErrorEvent as TriggeredEvent<*>).value)
        // Consuming the event resets it, so the error is shown only once.
        viewModel.onConsumedErrorEvent()
        assertTrue(viewModel.uiState.value.processErrorEvent is ConsumedEvent<*>)
    }

    @Test
    fun theResultsOfAnEarlierSortEndWhenAnotherSortIsChosen() {
        val viewModel = viewModel(signedInRetrofit())
        waitFor("the filters") { viewModel.uiState.value.availableCountries.isNotEmpty() }
        results(viewModel)
        // Every sort is chosen in reverse declaration order. Each choice gets 200 ms and a looper
        // idle so the pages for that sort can start loading.
        SydaFenSortOption.entries.reversed().forEach {
            viewModel.IntentDispatcher(Intent.OnSelectSortOption(it))
            Thread.sleep(200)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Only the screen's collection of the current sort holds its pages; the view model keeps none.
        assertEquals(0, viewModel.viewModelScope.coroutineContext.job.children.count { it.isActive })
    }
}
