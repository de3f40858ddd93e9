package co.torravel.mivemex.mealplan.ui

import android.view.View
import android.widget.TextView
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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Ana's draft meal plan (the stand-in's draft: one breakfast), opened from the menu's recipes item. */
@RunWith(RobolectricTestRunner::class)
class DraftMealPlanFragmentTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    private fun PatientDashboardActivity.page() =
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!.childFragmentManager.primaryNavigationFragment

    private fun PatientDashboardActivity.openFromMenu(): DraftMealPlanFragment {
        navController.navigate(R.id.patientMenuFragment)
        val recipes = app.getString(R.string.drawer_option_recipes)
        fun entries() = (page() as? PatientMenuFragment)?.view?.findViewById<RecyclerView>(R.id.recycler_view)
            ?.let { (it.adapter as ListAdapter<*, *>).currentList }.orEmpty()
            .filterIsInstance<PatientMenuUiState.PatientMenuEntryUiState.Default>()
        AppStart.idleUntil { entries().any { asString(app, it.title) == recipes } }
        entries().first { asString(app, it.title) == recipes }.onClick()
        AppStart.idleUntil { (page() as? DraftMealPlanFragment)?.isResumed == true }
        return page() as DraftMealPlanFragment
    }

    @Test
    fun theMenusRecipesItemOpensHerDraftMealPlanWithItsMeals() {
        AppStart.startAsPatient(app, "ana.patient@example.test", "Patient-pass-1")
        AppStart.syncPatientsProfessional(app)
        val controller = Robolectric.buildActivity(PatientDashboardActivity::class.java).setup()
        val fragment = controller.get().openFromMenu()
        val list = fragment.requireView().requireViewById<RecyclerView>(R.id.recycler)
        AppStart.idleUntil { list.childCount > 0 }

        // The draft's one meal, synced from the stand-in when the screen loads, with its notes.
        assertEquals(listOf(3L), fragment.mealsAdapter.currentList.map { it.id })
        assertTrue(fragment.binding.fragmentDraftMealPlanMeals.visibility == View.VISIBLE)
        assertEquals("Slowly.", list.getChildAt(0).requireViewById<TextView>(R.id.notes).text.toString())
        controller.pause().stop().destroy()
    }
}
