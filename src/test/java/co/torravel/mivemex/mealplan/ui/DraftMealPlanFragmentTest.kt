/*
 * Drives the patient dashboard under Robolectric to the draft meal plan screen and checks what it
 * shows and where its taps lead. Each test signs a patient in through AppStart, builds
 * PatientDashboardActivity, and reaches the screen through openFromMenu, which opens the menu,
 * finds the recipes entry by its title and clicks it. Loading is asynchronous, so checks first
 * poll with AppStart.idleUntil for the adapter, view or view model state they need, and only then
 * assert. Each test ends by pausing, stopping and destroying its activity controller.
 */
package co.torravel.mivemex.mealplan.ui

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import mealplan.adapter.MealPlanAdapter as MealAnalysisAdapter
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.ui.support.asString
import co.torravel.mivemex.AppStart
import co.torravel.mivemex.Application
import co.torravel.mivemex.R
import co.torravel.mivemex.dashboard.view.PatientDashboardActivity
import co.torravel.mivemex.patientmenu.ui.PatientMenuFragment
import co.torravel.mivemex.patientmenu.ui.PatientMenuUiState
import co.torravel.mivemex.recipe.ui.RecipeFragment
import co.torravel.mivemex.sydafen.ui.SydaFenFragment
import co.torravel.mivemex.mealplans.worker.FetchDraftMealPlanWorker
import androidx.work.workDataOf
import app.di.AppComponent
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.runBlocking
import org.robolectric.shadows.ShadowDialog
import recipe.domain.invokeSuspend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Ana's draft meal plan (the stand-in's draft: one breakfast), opened from the menu's recipes item. */
@RunWith(RobolectricTestRunner::class)
class DraftMealPlanFragmentTest {
    /**
     * The application context, used both to resolve strings and as the target of every AppStart
     * call.
     */
    private val app: Application = ApplicationProvider.getApplicationContext()

    /**
     * Returns the primary navigation fragment of the nav host's child fragment manager, which is
     * the destination now on screen. The result is nullable, so callers cast it with as? while
     * they wait for a given screen to appear.
     */
    private fun PatientDashboardActivity.page() =
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!.childFragmentManager.primaryNavigationFragment

    /**
     * Finds the recipes entry by comparing each entry's resolved title with the
     * drawer_option_recipes string, not by its position in the list. It waits for that entry to
     * exist and for the draft screen to be resumed before it casts, so callers get a fragment
     * whose view and binding already exist.
     */
    private fun PatientDashboardActivity.openFromMenu(): DraftMealPlanFragment {
        navController.navigate(R.id.patientMenuFragment)
        val recipes = app.getString(R.string.drawer_option_recipes)
        // Yields an empty list, rather than throwing, while the current page is not
        // PatientMenuFragment or its view is not created. Only Default entries are kept, because
        // those carry the title and onClick used here.
        fun entries() = (page() as? PatientMenuFragment)?.view?.findViewById<RecyclerView>(R.id.recycler_view)
            ?.let { (it.adapter as ListAdapter<*, *>).currentList }.orEmpty()
            .filterIsInstance<PatientMenuUiState.PatientMenuEntryUiState.Default>()
        // Waiting first keeps first{} on the next line from throwing while the adapter has not yet
        // received its list.
        AppStart.idleUntil { entries().any { asString(app, it.title) == recipes } }
        entries().first { asString(app, it.title) == recipes }.onClick()
        // Navigation after onClick is asynchronous, so the cast is made only once the new page is
        // a resumed DraftMealPlanFragment.
        AppStart.idleUntil { (page() as? DraftMealPlanFragment)?.isResumed == true }
        return page() as DraftMealPlanFragment
    }

    /**
     * Checks that the list holds the one meal with its notes and the empty state hidden, then that
     * the meal's button flips its content's visibility and a second tap restores it.
     */
    @Test
    fun theMenusRecipesItemOpensHerDraftMealPlanWithItsMeals() {
        AppStart.startAsPatient(app, "ana.patient@example.test", "Patient-pass-1")
        // Storing the professional comes before the screen opens; the fetch worker's test notes
        // that the draft is only fetched once the professional is stored.
        AppStart.syncPatientsProfessional(app)
        // setup() takes the activity through create, start and resume, so the nav host exists
        // before openFromMenu navigates.
        val controller = Robolectric.buildActivity(PatientDashboardActivity::class.java).setup()
        val fragment = controller.get().openFromMenu()
        val list = fragment.requireView().requireViewById<RecyclerView>(R.id.recycler)
        // The rows and the view model's mealPlanMap fill separately, so the wait covers both
        // before either is checked.
        AppStart.idleUntil { list.childCount > 0 && fragment.mealPlanViewModel.mealPlanMap.isNotEmpty() }

        // The draft's one meal, synced from the stand-in when the screen loads, with its notes.
        assertEquals(listOf(3L), fragment.mealsAdapter.currentList.map { it.id })
        assertTrue(fragment.binding.fragmentDraftMealPlanMeals.visibility == View.VISIBLE)
        assertEquals(View.GONE, fragment.binding.recipesState.root.visibility)
        // The row at index 0 is the draft's only meal, so its notes view holds that meal's text.
        assertEquals("Slowly.", list.getChildAt(0).requireViewById<TextView>(R.id.notes).text.toString())

        // The meal's button folds or unfolds it, and a second tap turns it back.
        val content = { list.getChildAt(0).requireViewById<View>(R.id.itemDraftMealContent).visibility }
        // The starting state is read rather than assumed, so the test holds either way. For
        // example, expanded = true gives shown = VISIBLE and folded = GONE, and the first tap must
        // then hide the content.
        val expanded = fragment.mealsAdapter.currentList.single().expanded
        val (shown, folded) = if (expanded) View.VISIBLE to View.GONE else View.GONE to View.VISIBLE
        assertEquals(shown, content())
        // After the first tap, the test waits for the view to change and then checks that the
        // adapter's single item has flipped its expanded flag.
        list.getChildAt(0).requireViewById<View>(R.id.button).performClick()
        AppStart.idleUntil { content() == folded }
        assertEquals(listOf(!expanded), fragment.mealsAdapter.currentList.map { it.expanded })
        // The second tap must return the content to its starting visibility.
        list.getChildAt(0).requireViewById<View>(R.id.button).performClick()
        AppStart.idleUntil { content() == shown }
        assertEquals(shown, content())
        controller.pause().stop().destroy()
    }

    /**
     * A second patient account, with no professional sync, which leaves no draft to load.
     */
    @Test
    fun withoutADraftTheScreenShowsItsEmptyState() {
        AppStart.startAsPatient(app, "joao.patient@example.test", "Patient-pass-2")
        val controller = Robolectric.buildActivity(PatientDashboardActivity::class.java).setup()
        val fragment = controller.get().openFromMenu()
        // Waits until the view model has left its starting state, so the checks below see a
        // finished load.
        AppStart.idleUntil { !fragment.mealPlanViewModel.displayState.value.isStarting }
        // The condition never holds, so this idles up to its 2_000 limit. That gives any late
        // update time to land, so an empty list below is not just a list that was checked too
        // early.
        AppStart.idleUntil(2_000) { false }

        assertEquals(emptyList<Long>(), fragment.mealsAdapter.currentList.map { it.id })
        // With no draft, the recipes empty state shows and the professionals one stays hidden.
        assertEquals(View.VISIBLE, fragment.binding.recipesState.root.visibility)
        assertEquals(View.GONE, fragment.binding.professionalsState.root.visibility)
        controller.pause().stop().destroy()
    }

    /**
     * Stores the draft and its recipes before the activity is built, so the plan opens with local
     * data and shows its recipes sheet.
     */
    @Test
    fun theRecipesSheetListsHerRecipesAndATapOpensTheRecipe() {
        AppStart.startAsPatient(app, "ana.patient@example.test", "Patient-pass-1")
        AppStart.syncPatientsProfessional(app)
        // Her draft and its recipes, stored by the app's sync before she opens the menu.
        AppStart.runWorker(app, FetchDraftMealPlanWorker::class.java, workDataOf("param_force_fetch" to false))
        // runBlocking makes this call return before the activity is built. It runs the recipe
        // repository taken from the app component's syncPatientDataUseCase through invokeSuspend.
        runBlocking { invokeSuspend((app.generatedComponent() as AppComponent).syncPatientDataUseCase().recipeRepository) }
        val controller = Robolectric.buildActivity(PatientDashboardActivity::class.java).setup()
        val activity = controller.get()
        activity.openFromMenu()

        // The menu's item opens the plan with its recipes sheet: the stand-in's one recipe.
        fun sheetRows() = (ShadowDialog.getLatestDialog() as? BottomSheetDialog)?.takeIf { it.isShowing }
            ?.findViewById<ViewGroup>(com.google.android.material.R.id.design_bottom_sheet)?.getChildAt(0)
            ?.let { it as RecyclerView }?.let { list -> (0 until list.childCount).map { list.getChildAt(it) } }.orEmpty()
        // sheetRows yields the laid-out rows of the RecyclerView inside the latest dialog's
        // design_bottom_sheet. It returns an empty list when that dialog is not a showing
        // BottomSheetDialog, so this wait covers both the sheet opening and its list being bound.
        AppStart.idleUntil { sheetRows().isNotEmpty() }
        // single() also asserts that the sheet has exactly one row.
        val row = sheetRows().single()
        assertEquals("Overnight oats", row.requireViewById<TextView>(R.id.title).text.toString())

        row.performClick()
        AppStart.idleUntil { activity.page() is RecipeFragment }
        // The sheet must be gone once the recipe opens; a dialog that is null also passes this
        // check.
        assertTrue(ShadowDialog.getLatestDialog()?.isShowing != true)
        // The recipe screen receives the tapped recipe's id, 1, as its recipeId argument.
        assertEquals(1L, activity.page()!!.requireArguments().getLong("recipeId"))
        controller.pause().stop().destroy()
    }

    @Test
    fun theFootersButtonOpensTheProfessionalSearch() {
        AppStart.startAsPatient(app, "ana.patient@example.test", "Patient-pass-1")
        val controller = Robolectric.buildActivity(PatientDashboardActivity::class.java).setup()
        val activity = controller.get()
        // The draft screen's footer holds the coach button tapped below.
        val fragment = activity.openFromMenu()
        // The load's last update is the top bar's menu: a state change between the tap and the search's answer drops the tap.
        AppStart.idleUntil { fragment.mealPlanViewModel.displayState.value.let { !it.isStarting && it.conversationMenu != null } }

        // No pending request of hers: the search opens (ClickActionListener, SearchProfessionalCoroutine).
        fragment.binding.footer.coachBtn.performClick()
        // The tap leads to SydaFenFragment, and the nav controller's destination confirms that it
        // is patientSydaFen.
        AppStart.idleUntil { activity.page() is SydaFenFragment }
        assertEquals(R.id.patientSydaFen, activity.navController.currentDestination?.id)
        controller.pause().stop().destroy()
    }

    /**
     * Walks the view tree depth first and collects, in child order, the text of each TextView with
     * the given id. A ViewGroup contributes only through its children, and any other view adds
     * nothing.
     */
    private fun View.texts(id: Int): List<String> = if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).texts(id) }
        else listOfNotNull((this as? TextView)?.takeIf { it.id == id }?.text?.toString())

    /**
     * Unfolds the meal if needed, then checks the version tab bar and the text of the meal's
     * component.
     */
    @Test
    fun herDraftsVersionTabAndMealCardShowTheMealsComponents() {
        AppStart.startAsPatient(app, "ana.patient@example.test", "Patient-pass-1")
        AppStart.syncPatientsProfessional(app)
        val controller = Robolectric.buildActivity(PatientDashboardActivity::class.java).setup()
        val fragment = controller.get().openFromMenu()
        val list = fragment.requireView().requireViewById<RecyclerView>(R.id.recycler)
        AppStart.idleUntil { list.childCount > 0 && fragment.mealPlanViewModel.mealPlanMap.isNotEmpty() }
        // The component's titleText views are only looked for after the meal is unfolded, so a
        // folded meal is tapped open first.
        if (!fragment.mealsAdapter.currentList.single().expanded) list.getChildAt(0).requireViewById<View>(R.id.button).performClick()
        AppStart.idleUntil { list.getChildAt(0).texts(R.id.titleText).isNotEmpty() }

        // The draft's one version (every weekday): its tab, selected; a single all-week version keeps the bar hidden.
        val tabs = fragment.binding.topNav.tabBar
        // A single tab whose label names all seven weekdays.
        assertEquals(listOf("Mon, Tue, Wed, Thu, Fri, Sat and Sun"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // The selected tab's tag, 2, is the version key used on mealPlanMap below, and that key
        // maps to the meal list holding id 3.
        assertEquals(2L, tabs.getTabAt(tabs.selectedTabPosition)!!.tag)
        assertEquals(View.GONE, tabs.visibility)
        // The breakfast's component: its two choices, the recipe one among them.
        assertEquals(listOf(3L), fragment.mealPlanViewModel.mealPlanMap[2L]!!.map { it.id })
        // single() asserts that the row has exactly one titleText, which holds both choices of the
        // component.
        val component = list.getChildAt(0).texts(R.id.titleText).single()
        // Passing the text as the failure message shows the actual component when either name is
        // missing.
        assertTrue(component, component.contains("Apple") && component.contains("Brown rice"))
        controller.pause().stop().destroy()
    }

    /**
     * Taps the meal's header and reads the analysis sheet's data from its adapter rather than from
     * its views.
     */
    @Test
    fun tappingHerMealOpensItsNutritionAnalysis() {
        AppStart.startAsPatient(app, "ana.patient@example.test", "Patient-pass-1")
        AppStart.syncPatientsProfessional(app)
        val controller = Robolectric.buildActivity(PatientDashboardActivity::class.java).setup()
        val fragment = controller.get().openFromMenu()
        val list = fragment.requireView().requireViewById<RecyclerView>(R.id.recycler)
        AppStart.idleUntil { list.childCount > 0 && fragment.mealPlanViewModel.mealPlanMap.isNotEmpty() }

        // She has the meal analysis (display_meal_analysis): the header shows, and its tap opens the sheet.
        val header = list.getChildAt(0).requireViewById<View>(R.id.header)
        assertEquals(View.VISIBLE, header.visibility)
        header.performClick()
        // The sheet is the fragment's dialog field, which is null or hidden until the header's tap
        // is handled.
        AppStart.idleUntil { fragment.dialog?.isShowing == true }
        // The adapter is mealplan.adapter.MealPlanAdapter, imported under the alias
        // MealAnalysisAdapter. Its mealPlan holds the meal's id, name and recipes.
        val analysis = (fragment.dialog!!.adapter as MealAnalysisAdapter).mealPlan
        // The breakfast's sheet: its name, and the recipe that its choices name.
        assertEquals(listOf(3L, "Breakfast"), listOf(analysis.mealId, analysis.mealName))
        assertEquals(listOf("Overnight oats"), analysis.recipes.map { it.name })
        controller.pause().stop().destroy()
    }

    /**
     * Taps the top bar's chat item once it becomes visible and checks that navigation reaches the
     * conversations.
     */
    @Test
    fun theTopBarsChatItemOpensHerConversations() {
        AppStart.startAsPatient(app, "ana.patient@example.test", "Patient-pass-1")
        val controller = Robolectric.buildActivity(PatientDashboardActivity::class.java).setup()
        val activity = controller.get()
        val fragment = activity.openFromMenu()
        // The item is looked up once; its visibility is then polled, because the menu state loads
        // after the screen opens.
        val chat = fragment.binding.topNav.topBar.menu.findItem(R.id.chat)
        AppStart.idleUntil { chat.isVisible }

        // Her conversations are enabled (LoadMenuStateCoroutine): the item shows, and opens them.
        fragment.binding.topNav.topBar.menu.performIdentifierAction(R.id.chat, 0)
        // performIdentifierAction runs the item's action as a tap would, and the navigation it
        // starts is awaited here.
        AppStart.idleUntil { activity.navController.currentDestination?.id == R.id.patientConversationsFragment }
        assertEquals(R.id.patientConversationsFragment, activity.navController.currentDestination?.id)
        controller.pause().stop().destroy()
    }
}
