package co.torravel.mivemex.recipe.ui.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.di.LauncherViewModelComponent
import co.torravel.mivemex.AppStart
import co.torravel.mivemex.Application
import co.torravel.mivemex.recipe.RecipeUiState
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import recipe.domain.invokeSuspend

/** The recipe screen's view model as the app builds it: Ana opens a recipe of her meal plan. */
@RunWith(RobolectricTestRunner::class)
class RecipeViewModelTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    /** Ana signed in, her recipes stored by the patient sync, and the screen's view model. */
    private fun recipeScreen(): RecipeViewModel {
        AppStart.startAsPatient(app, "ana.patient@example.test", "Patient-pass-1")
        // the patient sync's steps in their order: her professional, then her recipes
        AppStart.syncPatientsProfessional(app)
        val component = app.generatedComponent() as AppComponent
        runBlocking { invokeSuspend(component.syncPatientDataUseCase().recipeRepository) }
        return LauncherViewModelComponent(component, SavedStateHandle())
            .hiltViewModelMap[RecipeViewModel::class.java]!!.get() as RecipeViewModel
    }

    @Test
    fun theOpenedRecipeShowsItsTitle() {
        val viewModel = recipeScreen()

        viewModel.loadRecipe(1)

        AppStart.idleUntil { viewModel.uiState.value is RecipeUiState.TitleState }
        assertEquals(RecipeUiState.TitleState("Overnight oats"), viewModel.uiState.value)
    }

    @Test
    fun aRecipeThatIsNotStoredHidesTheSpinnerAndShowsNoTitle() {
        val viewModel = recipeScreen()

        viewModel.loadRecipe(99)

        AppStart.idleUntil { viewModel.uiState.value !is RecipeUiState.LoadingState }
        assertEquals(RecipeUiState.Initial, viewModel.uiState.value)
    }
}
