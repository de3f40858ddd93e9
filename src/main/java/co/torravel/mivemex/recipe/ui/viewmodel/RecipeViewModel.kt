package co.torravel.mivemex.recipe.ui.viewmodel

import androidx.lifecycle.viewModelScope
import app.preferences.PreferencesStore
import app.recipe.manager.RecipeManagerImpl
import app.recipe.manager.RecipeRepository
import app.recipe.model.Recipe
import app.recipe.viewmodel.RecipeViewModelLoadCoroutine
import co.torravel.mivemex.base.BaseViewModel

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import co.torravel.mivemex.recipe.network.RecipesService

import co.torravel.mivemex.recipe.RecipeUiState

internal class RecipeViewModel(
    repository: RecipeManagerImpl,
    private val recipeService: RecipesService,
    private val preferences: PreferencesStore
) : BaseViewModel() {
    /**
     * The concrete repository is kept only as a RecipeRepository, so code here can use only
     * interface members.
     */
    val repository: RecipeRepository = repository

    /**
     * Starts at Initial; other classes read it only through the read-only uiState.
     */
    val state = MutableStateFlow<RecipeUiState>(RecipeUiState.Initial)
    val uiState = state.asStateFlow()

    /** The recipe that the screen shows; a reload reads it again. */
    var recipeId: Long = 0L
        private set

    /** The loaded recipe, with its steps and components, that the screen's pages show. */
    val recipe = MutableStateFlow<Recipe?>(null)

    /** The preparation steps that the patient ticked on the check list (they stay ticked across reloads). */
    val checkedSteps = MutableStateFlow<Set<Long>>(emptySet())

    /** Ticks a step of the check list, or unticks it. */
    fun onStepClicked(stepId: Long) {
        checkedSteps.update { if (stepId in it) it - stepId else it + stepId }
    }

    fun loadRecipe(recipeId: Long) {
        this.recipeId = recipeId
        viewModelScope.launch { RecipeViewModelLoadCoroutine(this@RecipeViewModel)() }
    }
}
