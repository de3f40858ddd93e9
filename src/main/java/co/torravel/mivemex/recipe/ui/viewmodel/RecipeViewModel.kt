package co.torravel.mivemex.recipe.ui.viewmodel

import co.torravel.mivemex.base.BaseViewModel

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

import prefs.AppPreferences

import recipedata.RecipeRepository
import recipedata.RecipeRepositoryImpl

import recipeservice.RecipeService

import recipeui.RecipeUiState

class RecipeViewModel(
    repository: RecipeRepositoryImpl,
    private val recipeService: RecipeService,
    private val preferences: AppPreferences
) : BaseViewModel() {
    /**
     * The concrete repository is kept only as a RecipeRepository, so code here can use only
     * interface members.
     */
    private val repository: RecipeRepository = repository

    /**
     * Starts at Initial; other classes read it only through the read-only uiStateFlow.
     */
    private val uiState = MutableStateFlow<RecipeUiState>(RecipeUiState.Initial)
    val uiStateFlow = uiState.asStateFlow()
}
