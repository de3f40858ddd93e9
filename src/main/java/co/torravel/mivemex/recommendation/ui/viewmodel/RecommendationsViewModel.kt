package co.torravel.mivemex.recommendation.ui.viewmodel

import androidx.lifecycle.viewModelScope

import cache.RecommendationCache
import cache.RecommendationCacheImpl

import co.torravel.mivemex.base.BaseViewModel

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import logging.Logger

import navigation.Navigator

import profile.ProfileStore
import profile.ProfileStoreImpl

import recommendationapi.RecommendationWebService
import recommendationapi.RecommendationWebServiceImpl

import recommendations.RecommendationRepository
import recommendations.RecommendationRepositoryImpl

import recommendationui.RecommendationsUiState

import resources.ResourceProvider

import sessions.SessionManager
import sessions.SessionManagerImpl

import usersession.UserSession
import usersession.UserSessionImpl

import usersettings.UserSettings
import usersettings.UserSettingsImpl

class RecommendationsViewModel(
    repository: RecommendationRepositoryImpl,
    webService: RecommendationWebServiceImpl,
    cache: RecommendationCacheImpl,
    settings: UserSettingsImpl,
    profileStore: ProfileStoreImpl,
    session: SessionManagerImpl,
    private val logger: Logger,
    private val navigator: Navigator,
    private val resources: ResourceProvider,
    userSession: UserSessionImpl
) : BaseViewModel() {
    /**
     * Each concrete dependency is stored only as its interface type, so only interface members are
     * reachable here.
     */
    private val repository: RecommendationRepository = repository
    private val webService: RecommendationWebService = webService
    private val cache: RecommendationCache = cache
    private val settings: UserSettings = settings
    private val profileStore: ProfileStore = profileStore
    private val session: SessionManager = session
    private val userSession: UserSession = userSession

    /**
     * Starts with the first flag set and both lists empty; the two function references let the
     * state fetch a recipe name and report errors back here.
     */
    private val uiState = MutableStateFlow(
        value = RecommendationsUiState(
            true,
            false,
            null,
            emptyList(),
            emptyList(),
            null,
            null,
            null,
            ::fetchRecipeName,
            ::handleError
        )
    )

    private val refreshing = MutableStateFlow(value = false)

    val uiStateFlow = uiState.asStateFlow()
    val refreshingFlow = refreshing.asStateFlow()

    /**
     * Gives an empty string when the service returns no recipe or no name, so callers never get
     * null.
     */
    private suspend fun fetchRecipeName(): String = webService.fetchRecipe()?.name ?: ""

    private fun handleError(throwable: Throwable) {
        // Logs at once, but the error is stored later on viewModelScope, so a read right after
        // this call may still show the old state.
        BaseViewModel.logUnexpectedError(throwable)
        viewModelScope.launch { uiState.update { state -> state.copy(error = throwable) } }
    }

    fun setRefreshing(refreshing: Boolean) {
        // Changes isRefreshing inside uiState asynchronously; the separate refreshing flow is not
        // touched here.
        viewModelScope.launch { uiState.update { state -> state.copy(isRefreshing = refreshing) } }
    }
}
