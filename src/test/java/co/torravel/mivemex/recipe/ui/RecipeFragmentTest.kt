/*
 * Opens the recipe screen inside a real patient dashboard and reads its views directly. Setup
 * signs in a patient, syncs her professional and then her recipes, replaces the graph's start
 * destination and navigates with RecipeDirections. The test then waits on the information list,
 * switches the pager to the steps page and taps a step. A recursive collector flattens each list
 * into its TextView strings in view order, and the assertions compare those strings.
 */
package co.torravel.mivemex.recipe.ui

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import app.di.AppComponent
import app.di.RecipeDirections
import co.torravel.mivemex.AppStart
import co.torravel.mivemex.Application
import co.torravel.mivemex.R
import co.torravel.mivemex.common.ui.component.MivemexTopNav
import co.torravel.mivemex.dashboard.view.PatientDashboardActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import recipe.domain.invokeSuspend

/** The recipe screen in the patient's dashboard, opened as her meal plan opens a recipe (RecipeDirections). */
@RunWith(RobolectricTestRunner::class)
class RecipeFragmentTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * This is a getter, so the component is read from the application on each use.
     */
    private val component get() = app.generatedComponent() as AppComponent

    /** Ana signed in, her recipes stored by the patient sync, and her dashboard on the recipe [recipeId]. */
    private fun openRecipe(recipeId: Long): PatientDashboardActivity {
        AppStart.startAsPatient(app, "ana.patient@example.test", "Patient-pass-1")
        AppStart.syncPatientsProfessional(app)
        // This runs after the professional sync and blocks until the recipes are stored, so the
        // screen can load recipe 1.
        runBlocking { invokeSuspend(component.syncPatientDataUseCase().recipeRepository) }
        val activity = Robolectric.buildActivity(PatientDashboardActivity::class.java).setup().get()
        val navController = activity.navController
        // The graph is inflated and changed before it is set, because setting a graph on the
        // controller navigates to that graph's start destination.
        val graph = navController.navInflater.inflate(R.xml.nav_patient_dashboard)
        // The graph's home (the widgets page) is not in the build: it starts at the food diary.
        graph.setStartDestination(R.id.nav_food_diary)
        navController.graph = graph
        navController.navigate(RecipeDirections(recipeId))
        return activity
    }

    /**
     * The walk is depth-first. A TextView gives its text, a ViewGroup joins its children's texts
     * in index order, and anything else gives nothing, including null. A CheckBox is a TextView,
     * so its text is collected too, and a missing list reads as empty instead of failing.
     */
    private fun texts(view: View?): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * The result is nullable, so a list that is not built yet simply reads as absent while the
     * test idles.
     */
    private fun list(activity: PatientDashboardActivity, id: Int): RecyclerView? = activity.findViewById(id)

    @Test
    fun anaOpensARecipeOfHerMealPlanAndSeesItsIngredientsAndSteps() {
        val activity = openRecipe(1)
        assertEquals(R.id.patientRecipe, activity.navController.currentDestination?.id)

        fun title() = activity.findViewById<MivemexTopNav>(R.id.fragment_recipe_top_nav)?.title
        // The test waits for both the title and all five information rows, since they can appear
        // at different times.
        AppStart.idleUntil { title() == "Overnight oats" && texts(list(activity, R.id.fragment_recipe_information_list)).size == 5 }
        assertEquals("Overnight oats", title())
        assertEquals(
            listOf("Preparation time: 10 min", "Total time: 480 min", "Per portion: 1 bowl", "50 g of rolled oats", "150 ml of milk, 150 ml of soy drink"),
            texts(list(activity, R.id.fragment_recipe_information_list))
        )

        // Pager item 1 holds the preparation steps list.
        activity.findViewById<ViewPager2>(R.id.fragment_recipe_container)!!.currentItem = 1
        AppStart.idleUntil { texts(list(activity, R.id.fragment_recipe_preparation_steps_list)).size == 4 }
        val steps = list(activity, R.id.fragment_recipe_preparation_steps_list)!!
        // The numbers 1 and 2 are the step checkboxes' texts, which the collector picks up as
        // TextViews.
        assertEquals(
            listOf("1", "Mix the oats and the milk in a jar.", "2", "Close the jar and leave it in the fridge overnight."),
            texts(steps)
        )

        // A tap ticks the step: its box shows the tick instead of its number.
        steps.getChildAt(0).performClick()
        // The tick is applied asynchronously, so the test idles until the box reports checked.
        AppStart.idleUntil { steps.getChildAt(0).findViewById<CheckBox>(R.id.check_box)!!.isChecked }
        val first = steps.getChildAt(0).findViewById<CheckBox>(R.id.check_box)!!
        assertTrue(first.isChecked)
        // Empty text shows that the step's number is cleared once the step is ticked.
        assertEquals("", first.text.toString())
    }
}
