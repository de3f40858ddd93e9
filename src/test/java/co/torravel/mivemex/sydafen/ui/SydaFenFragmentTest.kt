/*
 * Robolectric tests for the professional search screen, hosted in the patient dashboard activity.
 * Each test signs a patient in through AppStart, builds the activity and adds a NavHostFragment
 * for nav_professional_search with commitNow, so the start destination's SydaFenFragment exists
 * before the next line reads it. The Compose tree is then polled through ComposeNodes inside
 * AppStart.idleUntil, laying out on each pass, because results come from the stub server and Room
 * paging only after some delay. One test collects the view model's uiState to record navigation
 * events, and another removes and re-adds the host five times after clearing the stored query
 * keys.
 */
package co.torravel.mivemex.sydafen.ui

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.layout.LayoutInfo
import androidx.compose.ui.platform.InspectableValue
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.professional.model.SydaFenEvent
import app.professional.model.SydaFenRetryEvent
import app.ui.ComposeNodes
import app.ui.event.ConsumedEvent
import app.ui.event.TriggeredEvent
import co.torravel.mivemex.AppStart
import co.torravel.mivemex.Application
import co.torravel.mivemex.R
import co.torravel.mivemex.dashboard.view.PatientDashboardActivity
import app.di.AppComponent
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The professional search screen, opened in the patient's dashboard at the search graph's start. */
@RunWith(RobolectricTestRunner::class)
class SydaFenFragmentTest {
    /**
     * Shared by every test to resolve strings and reach the app's dependency component.
     */
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun anaOpensTheSearchWithItsSortAndFilters() {
        AppStart.startAsPatient(app, "ana.patient@example.test", "Patient-pass-1")
        val activity = Robolectric.buildActivity(PatientDashboardActivity::class.java).setup().get()
        val host = NavHostFragment.create(R.xml.nav_professional_search)
        // Setting the host as primary navigation fragment gives it the activity's back handling,
        // and commitNow makes navController and the child fragment available at once instead of
        // after a pending transaction.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        // The graph's start destination must be the search; single() also fails if the host holds
        // no child fragment or more than one.
        assertEquals(R.id.patientSydaFen, host.navController.currentDestination?.id)
        assertTrue(host.childFragmentManager.fragments.single() is SydaFenFragment)

        // The top bar: the title, then the sort and the filters (no country filter without countries to choose from).
        val chips = listOf(R.string.professional_search_title, R.string.professional_search_filter_sort_option_best_match,
            R.string.professional_search_filter_expertise, R.string.professional_search_filter_language).map { app.getString(it) }
        // containsAll only proves the four labels exist somewhere; the next line checks that they
        // are the first four texts and in this order.
        AppStart.idleUntil { ComposeNodes.texts(activity).containsAll(chips) }
        assertEquals(chips, ComposeNodes.texts(activity).take(4))
        assertFalse(ComposeNodes.texts(activity).contains(app.getString(R.string.professional_search_filter_country)))
    }

    @Test
    fun anaSeesTheServersProfessionalsAndOpensOne() {
        AppStart.startAsPatient(app, "ana.patient@example.test", "Patient-pass-1")
        val activity = Robolectric.buildActivity(PatientDashboardActivity::class.java).setup().get()
        val host = NavHostFragment.create(R.xml.nav_professional_search)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        // The view model is taken from the only child fragment so the test can read and push its
        // uiState directly.
        val viewModel = (host.childFragmentManager.fragments.single() as SydaFenFragment).searchViewModel
        val navigationEvents = mutableListOf<Any>()
        // Unconfined runs the collector on the calling thread until it first suspends, so the
        // current state and each later emission are appended without another dispatcher having to
        // run.
        val scope = CoroutineScope(Dispatchers.Unconfined)
        // Records the navigation event of every state seen, so a TriggeredEvent that the fragment
        // consumes quickly is still captured.
        scope.launch { viewModel.uiState.collect { navigationEvents += it.processNavigationEvent } }

        // Room's paging source subscribes to its tables asynchronously: results stored before that
        // can go unseen (the list stays empty) until it is refreshed, which the screen does on a retry event.
        var refreshedAt = System.currentTimeMillis()
        // On each pass, if the first card is still missing more than 5 000 ms after the last
        // refresh, a retry event is pushed into uiState and the timer restarts; for example, a
        // miss at 5.2 s sends one retry, and the next can come no sooner than 5 s later.
        AppStart.idleUntil {
            ComposeNodes.layOut(activity)
            val shown = "Rui Matos" in ComposeNodes.texts(activity)
            if (!shown && System.currentTimeMillis() - refreshedAt > 5_000) {
                viewModel.uiState.update { it.copy(processResultsRetry = TriggeredEvent(SydaFenRetryEvent)) }
                refreshedAt = System.currentTimeMillis()
            }
            shown
        }
        // Marta's card follows Rui's.
        val list = ComposeNodes.nodes(activity).first { it.config.contains(SemanticsProperties.VerticalScrollAxisRange) }
        // A lazy list composes only the items in view, so the second card's text exists only after
        // scrolling to index 1.
        list.config[SemanticsActions.ScrollToIndex].action!!.invoke(1)
        AppStart.idleUntil { ComposeNodes.layOut(activity); ComposeNodes.texts(activity).contains("Marta Reis") }
        assertTrue(ComposeNodes.texts(activity).contains("Marta Reis"))

        // Sorted by best fit, Rui (professional 1) is the first card: a tap opens him at position one (the profile opens).
        list.config[SemanticsActions.ScrollToIndex].action!!.invoke(0)
        AppStart.idleUntil { ComposeNodes.layOut(activity); ComposeNodes.texts(activity).contains("Rui Matos") }
        assertTrue(ComposeNodes.click(activity, "Rui Matos"))
        // Waits until the fragment has consumed the event and at least one TriggeredEvent was
        // recorded; the flow can pass through several states before that happens.
        AppStart.idleUntil { viewModel.uiState.value.processNavigationEvent is ConsumedEvent && navigationEvents.any { it is TriggeredEvent<*> } }
        // Collection stops here so no later emission changes the list during the assertion.
        scope.cancel()
        // single() requires exactly one triggered event, and it must carry 1L and 1 for the first
        // card.
        assertEquals(SydaFenEvent.SyvaZa(1L, 1), navigationEvents.filterIsInstance<TriggeredEvent<*>>().single().value)
    }

    @Test
    fun liaSeesTheSearchsFirstPageEachTimeItOpens() {
        AppStart.startAsPatient(app, "lia.patient@example.test", "Patient-pass-4")
        val controller = Robolectric.buildActivity(PatientDashboardActivity::class.java).setup()
        val activity = controller.get()
        val noResults = app.getString(R.string.professional_search_no_results_with_filters)
        // The DAO comes from the app's Dagger component so the test can expire stored searches
        // between openings.
        val stored = (app.generatedComponent() as AppComponent).appDatabaseProvider.get().sydaFenQueryKeyDao()

        // Each of the five openings must show the first page again, not only the first opening.
        repeat(5) { opening ->
            // Its stored results expired: the search fetches and stores its first page as it opens.
            runBlocking { stored.deleteOlderThan(Long.MAX_VALUE) }
            val host = NavHostFragment.create(R.xml.nav_professional_search)
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
            // A limit of 20_000 is passed here because each opening waits for a fresh fetch.
            AppStart.idleUntil(20_000) { ComposeNodes.layOut(activity); "Rui Matos" in ComposeNodes.texts(activity) }
            // The message names the opening (1 to 5) and lists the texts on screen so a failure
            // shows what was drawn.
            assertTrue("opening ${opening + 1}: ${ComposeNodes.texts(activity)}", "Rui Matos" in ComposeNodes.texts(activity))
            assertFalse(noResults in ComposeNodes.texts(activity))
            // Removing the host leaves the content view empty for the next opening's host.
            activity.supportFragmentManager.beginTransaction().remove(host).commitNow()
        }
        // The activity is driven through pause, stop and destroy.
        controller.pause().stop().destroy()
    }

    @Test
    @Config(qualifiers = "w400dp-h600dp")
    fun theResultsScrollAndTheTopBarsShadowFollowsThem() {
        AppStart.startAsPatient(app, "ana.patient@example.test", "Patient-pass-1")
        val activity = Robolectric.buildActivity(PatientDashboardActivity::class.java).setup().get()
        val host = NavHostFragment.create(R.xml.nav_professional_search)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        AppStart.idleUntil { ComposeNodes.layOut(activity); "Marta Reis" in ComposeNodes.texts(activity) }
        val title = app.getString(R.string.professional_search_title)
        // The shadows drawn around the title, from its own layout node up (the top bar's surface among them).
        fun shadows(): List<Any?> = generateSequence<LayoutInfo>(ComposeNodes.node(activity, title).layoutInfo) { it.parentInfo }
            .flatMap { it.getModifierInfo() }.map { it.modifier }.filterIsInstance<InspectableValue>()
            .flatMap { value -> value.inspectableElements.filter { it.name == "shadowElevation" }.map { it.value } }.toList()
        // Of all nodes that can scroll, the tallest is taken as the results list.
        val results = ComposeNodes.nodes(activity).filter { it.config.getOrNull(SemanticsActions.ScrollBy) != null }.maxBy { it.boundsInRoot.height }
        // ScrollBy moves only the vertical axis, then five steps of advance(50) with a layout each
        // let the scroll and any shadow animation settle before bounds are read.
        fun scroll(by: Float) {
            results.config[SemanticsActions.ScrollBy].action!!(0f, by)
            repeat(5) { ComposeNodes.advance(50); ComposeNodes.layOut(activity) }
        }
        // A zero scroll settles the first layout so the card's top can serve as the reference.
        scroll(0f)
        val top = ComposeNodes.node(activity, "Marta Reis").boundsInRoot.top
        assertTrue(shadows().all { it == 0f })

        scroll(60f)
        // A 60 px scroll must move the card up by exactly 60, so content above the list did not
        // move.
        assertEquals(top - 60f, ComposeNodes.node(activity, "Marta Reis").boundsInRoot.top)
        // The message prints every shadow found in case none is raised.
        assertTrue(shadows().toString(), shadows().any { it != 0f })
        // Scrolling back must restore the exact top and drop every shadow to zero.
        scroll(-60f)
        assertEquals(top, ComposeNodes.node(activity, "Marta Reis").boundsInRoot.top)
        assertTrue(shadows().all { it == 0f })
    }
}
