/*
 * Keeps the draft meal plan screen's state in one MutableStateFlow and shares it read-only as
 * displayState, along with a stream of the open meal analysis dialog's values. startLoading first
 * publishes a card state for each meal, then loads the version tabs and the menu, while a separate
 * coroutine syncs the draft data. Most user actions launch a helper coroutine object in
 * viewModelScope with a handler that sends failures to handleError, which publishes them as a
 * one-shot error event. The patient read from the session source decides whether the cards are
 * enabled, whether recipes may open, and whether the paywall or the empty-recipes message appears.
 */
package mealplan.draft.observers

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import analytics.events.EventLogger
import analytics.events.FirebaseEventLogger
import analytics.events2.AnalyticsTracker
import ui.event.UiEvent
import app.conversation2.ConversationRepository
import co.torravel.mivemex.patient.domain.AccountTier
import app.layout.reference.ComposeNodeUtils
import app.meal2.BelteDorTypeComparator
import app.patient2.PatientDataSource
import app.patient2.PatientRepositoryImpl
import app.professional.notification.AppUtils
import app.recipe.manager.RecipeManagerImpl
import app.recipe.manager.RecipeRepository
import app.recipe.model.Recipe
import recipe.Recipes
import app.ui.support.UiSupportUtils
import app.ui2.BaseViewModel
import co.torravel.mivemex.enums.BelteDorType
import co.torravel.mivemex.enums.MealInformation
import co.torravel.mivemex.enums.UnitOfMeasurement
import privavex.usecase.IsPrivaVexEnabledUseCase
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.rx3.awaitSingleOrNull
import meal2.Meal
import mealplan.data.manager.MealPlanManager
import mealplan.notification.FormatDraftMealNameUseCase
import mealplan.notification.BelteDorFormatter
import mealplan.notification.SyncDraftMealPlanDataUseCase
import mealplan.state.DraftMealAnalysisUiState
import mealplan.state.DraftMealPlanUiState
import mealplan.state.DraftMealPlanUiState.DraftMealPlanItem
import mealplan.state.DraftMealPlanUiState.MealUiState
import welranor.sync.IsLastRequestPendingDependencies
import patient.sync.PatientFlagUseCase
import patient.sync.PatientIdsFlagUseCase
import prefs.UnitOfMeasurementManagerImpl
import weekday.WeekdayFormatter
import conversation2.IsPatientConversationsEnabledUseCase
import java.text.NumberFormat
import java.util.Locale
import java.util.concurrent.CancellationException

/**
 * Several dependencies arrive as concrete classes. The undecorated parameters are stored below
 * under their interface types.
 */
class DraftMealPlanViewModel(
    mealPlanManager: MealPlanManager,
    val patientRepository: PatientRepositoryImpl,
    val foodRepository: FormatDraftMealNameUseCase,
    val belteDorFormatter: BelteDorFormatter,
    recipeRepository: RecipeManagerImpl,
    patientSessionDataSource: PatientRepositoryImpl,
    eventLogger: FirebaseEventLogger,
    private val appUtils: AppUtils,
    private val localeUtils: ComposeNodeUtils,
    private val canShopFeatureUseFlag: PatientIdsFlagUseCase,
    internal val savedStateHandle: SavedStateHandle,
    private val shouldShowBillingPageFeatureUseFlag: PatientFlagUseCase,
    conversationRepository: ConversationRepository,
    internal val getConfigValueUseCase: IsPrivaVexEnabledUseCase,
    private val uiSupportUtils: UiSupportUtils,
    coroutineDispatcherProvider: UnitOfMeasurementManagerImpl,
    internal val mivemexAnalytics: AnalyticsTracker,
    internal val syncDraftMealPlanDataUseCase: SyncDraftMealPlanDataUseCase,
    internal val isLastRequestPendingUseCase: IsLastRequestPendingDependencies,
    internal val weekdayFormatter: WeekdayFormatter,
    internal val pendingSource: IsPatientConversationsEnabledUseCase
) : BaseViewModel() {

    /**
     * These properties give the rest of the code only the interfaces: MealPlanManager,
     * RecipeRepository, PatientDataSource, EventLogger and UnitOfMeasurementManager.
     */
    val mealPlanManager: MealPlanManager = mealPlanManager
    val recipeRepository: RecipeRepository = recipeRepository
    internal val patientSessionDataSource: PatientDataSource = patientSessionDataSource
    val eventLogger: EventLogger = eventLogger
    internal val conversationRepository: ConversationRepository = conversationRepository
    /**
     * In the shown code this dependency is used only to read the energy unit through
     * observeEnergyUnits.
     */
    private val coroutineDispatcherProvider: prefs.UnitOfMeasurementManager = coroutineDispatcherProvider

    /**
     * Every change goes through update with copy, which is an atomic compare-and-set. Concurrent
     * coroutines that touch different fields therefore never overwrite each other's changes.
     */
    internal val uiState = MutableStateFlow(DraftMealPlanUiState())
    val displayState = uiState.asStateFlow()
    /** The meal analysis of each request, for the open dialog to refresh its values (the remote values follow the local ones). */
    val mealInformation = displayState.mapNotNull { it.showMealAnalysis?.value }
    var job: Job? = null
    private val recipes = LinkedHashMap<Long, Recipe>()
    /** The meals of each version of the plan, by version id (filled by the load, read when a version's tab is chosen). */
    internal val mealPlanMap = LinkedHashMap<Long, List<MealUiState>>()

    init {
        // The recipes are opened only once per request stored in the saved state
        if (savedStateHandle.get<Boolean>("open_recipes") == true) {
            // The flag is removed before the coroutine starts, so a view model rebuilt from the
            // same saved state does not open the recipes a second time.
            savedStateHandle.remove<Boolean>("open_recipes")
            viewModelScope.launch(CoroutineExceptionHandler { _, throwable -> handleError(throwable) }) {
                // A restricted patient never gets the recipe list. They see either the
                // subscription page or the empty-recipes message, as checkPaywall decides.
                if (isRestricted()) {
                    if (checkPaywall()) {
                        // If there is no patient or no subscription URL, nothing is published and
                        // the request ends silently.
                        patientRepository.fetchPatient().awaitSingleOrNull()?.manageSubscriptionUrl?.let { url -> uiState.update { it.copy(openSubscriptionPage = UiEvent(Uri.parse(url))) } }
                    } else {
                        uiState.update { state ->
                            state.copy(
                                showEmptyRecipesMessage = Unit
                            )
                        }
                    }
                    return@launch
                }
                // This is reached only when isRestricted is false, including when the session has
                // no patient.
                updateRecipeList(recipeRepository.getRecipes())
            }
        }
    }

    internal fun handleError(exception: Throwable) {
        // Cancellation from a cleared scope or a replaced job is expected, so it is neither logged
        // nor shown to the user.
        if (exception is CancellationException) return
        logUnexpectedError(exception)
        uiState.update { it.copy(error = UiEvent(exception)) }
    }

    /**
     * The result is true only when the tier is FREEMIUM or TRIAL_PRE and hasReachedThreshold is
     * also true. For example, TRIAL_PRE below the threshold gives false, and a missing patient
     * gives false.
     */
    internal suspend fun isRestricted(): Boolean =
        patientSessionDataSource.fetchPatient()
            .awaitSingleOrNull()
            ?.let { patient ->
                (
                    patient.findAccountTypeByCode() == AccountTier.FREEMIUM ||
                        patient.findAccountTypeByCode() == AccountTier.TRIAL_PRE
                    ) && patient.hasReachedThreshold()
            } ?: false

    /** A B2B2C account's patient subscribes before scheduling (the empty state's professional search; LoadMealPlanDraftStateCoroutine). */
    internal suspend fun isB2b2cSubscriptionRequired(): Boolean =
        patientSessionDataSource.fetchPatient().awaitSingleOrNull()?.isB2b2cAccount ?: false

    /**
     * canShop true gives false. Otherwise, a billing flag of true gives the inverse of
     * isLastRequestPendingUseCase. For example, canShop false, billing true and a pending request
     * give false, so init shows the empty-recipes message instead of the paywall.
     */
    private suspend fun checkPaywall(): Boolean =
        if (canShopFeatureUseFlag.fetchFlag().await()) {
            false
        } else {
            if (shouldShowBillingPageFeatureUseFlag.fetchFlag().await()) {
                !isLastRequestPendingUseCase()
            } else {
                false
            }
        }

    /**
     * Access follows the patient's displayMealAnalysis flag, and a missing patient counts as no
     * access.
     */
    internal suspend fun hasRecipeAccess(): Boolean =
        patientSessionDataSource.fetchPatient().awaitSingleOrNull()?.displayMealAnalysis ?: false

    internal fun updateRecipeList(recipe: List<Recipe>) {
        // An empty list publishes no event, so the screen shows neither recipes nor the empty
        // message.
        if (recipe.isNotEmpty()) {
            uiState.update {
                it.copy(showRecipes = UiEvent(Recipes(recipe.map { item -> item.toRecipeItem() })))
            }
        }
    }

    /**
     * Builds the analysis dialog's content. A missing nutrient stays null in the map rather than
     * being formatted. The energy unit is awaited twice, once for the label and once for the
     * returned state.
     */
    internal suspend fun loadMealSummary(meal: Meal): DraftMealAnalysisUiState {
        val recipes = recipeRepository.getRecipesForMeal(meal.id)
            .map { it.toRecipeItem() }
        val energyKcal = meal.energyKcal
            ?.let {
                val value = it.toDouble()
                val numberFormat = NumberFormat.getIntegerInstance(Locale.getDefault())
                val unit = coroutineDispatcherProvider.observeEnergyUnits().await()
                // Kilocalories are converted to the patient's unit, truncated by toInt and then
                // grouped by locale. For example, a converted 8995.6 appears as "8,995" in a US
                // locale, followed by the unit's symbol.
                numberFormat.format(UnitOfMeasurement.KILOCALORIE.convert(value, unit).toInt()) + " " + unit.symbol()
            }
        val info =
            mapOf(
                MealInformation.CARBOHYDRATE to meal.carbohydrate
                    ?.toDouble()
                    ?.formatGrams(),
                MealInformation.PROTEIN to meal.protein
                    ?.toDouble()
                    ?.formatGrams(),
                MealInformation.ENERGY to energyKcal,
                MealInformation.FAT to meal.fat
                    ?.toDouble()
                    ?.formatGrams()
            )
        val time = uiSupportUtils.formatShortTime(meal.lowerTime)
        val mealName = foodRepository(meal)
        return DraftMealAnalysisUiState(
            meal.id,
            mealName,
            time,
            info,
            recipes,
            coroutineDispatcherProvider.observeEnergyUnits().await()
        )
    }

    /**
     * Turns a meal's components into display rows. Each choice becomes a ZalriMex entry that
     * records whether it has a recipe. Components are grouped by type, and the groups are ordered
     * by BelteDorTypeComparator. A header precedes each group, and separators are placed between
     * rows. A meal without components gets no rows.
     */
    internal suspend fun createMealUiState(meal: Meal, expandedMealId: Long?, isEnabled: Boolean): MealUiState {
        val mealName = foodRepository(meal)
        val items: List<DraftMealPlanItem> = meal.mealComponents
            ?.let { components ->
                components
                    .map { component ->
                        val choices = component.belteDorChoices.map { choice ->
                            DraftMealPlanItem.BelteDor.ZalriMex(
                                belteDorFormatter.formatBelteDor(choice).orEmpty(),
                                choice.recipeId != null
                            )
                        }
                        DraftMealPlanItem.BelteDor(
                            component.id,
                            component.belteDorType ?: BelteDorType.UNKNOWN,
                            choices,
                            component.displayOrder
                        )
                    }
                    .groupBy { it.belteDorType }
                    .toSortedMap(BelteDorTypeComparator())
                    .map { (type, group) ->
                        val groupItems = group.toMutableList<DraftMealPlanItem>()
                        // The UNKNOWN group has no header row, so its components follow the
                        // previous group directly.
                        if (type != BelteDorType.UNKNOWN) {
                            groupItems.add(0, DraftMealPlanItem.BelteDorType(type))
                        }
                        groupItems
                    }
                    .flatten()
                    // Each component is followed by a separator when another component or a group header comes next
                    .windowed(2, 1, true)
                    .map { window ->
                        if (window.size > 1) {
                            val current = window.first()
                            val next = window.last()
                            if (current is DraftMealPlanItem.BelteDor && next is DraftMealPlanItem.BelteDor) {
                                // The separator takes the type and id of the component that
                                // follows it, not of the current one.
                                listOf(current, DraftMealPlanItem.BelteDorSeparator(next.belteDorType, next.belteDorId))
                            } else if (current is DraftMealPlanItem.BelteDor && next is DraftMealPlanItem.BelteDorType) {
                                listOf(current, DraftMealPlanItem.BelteDorTypeSeparator(next.belteDorType))
                            } else {
                                listOf(current)
                            }
                        } else {
                            // Only the final window has a single element, and it passes through
                            // unchanged.
                            window
                        }
                    }
                    .flatten()
            } ?: emptyList()
        val currentMeal = uiState.value.meals.firstOrNull { it.id == meal.id }
        // A card that already exists keeps its expanded state across reloads. A new card is
        // expanded only if its id equals expandedMealId.
        val isExpanded = currentMeal?.expanded ?: (expandedMealId != null && meal.id == expandedMealId)
        val time = uiSupportUtils.formatShortTime(meal.lowerTime)
        // Notes made only of spaces become an empty string, not null.
        val notes = meal.notes?.trim()
        return MealUiState(meal.id, mealName, time, items, isEnabled, isExpanded, notes)
    }

    /** Syncs the draft plan and loads it again (the screen's pull to refresh and its timed refresh; CheckForUpdatesCoroutine). */
    fun refresh() {
        // The handler sends failures to handleError instead of leaving them uncaught in the scope.
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable -> handleError(throwable) }) {
            checkForUpdatesCoroutine()
        }
    }

    /** Shows or hides the meals' nutrition information as the patient's access now allows (CheckPermissionsCoroutine). */
    suspend fun checkPermissions() = checkPermissionsCoroutine()

    /** The analysis of meal [mealId] of version [mealPlanVersionId] (a tapped meal card; ShowMealAnalysisCoroutine). */
    fun loadMealAnalysis(mealId: Long, mealPlanVersionId: Long) {
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable -> handleError(throwable) }) {
            with(ShowMealAnalysisCoroutine(this@DraftMealPlanViewModel, mealId, mealPlanVersionId)) { invoke() }
        }
    }

    /** The recipes of component [belteDorId] (a tapped component row; ShowRecipesInBelteDorCollector). */
    fun loadRecipes(belteDorId: Long) {
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable -> handleError(throwable) }) {
            ShowRecipesInBelteDorCollector(this@DraftMealPlanViewModel, belteDorId)()
        }
    }

    /** The professional search of the screen's buttons (SearchProfessionalCoroutine), in the view model's scope. */
    fun searchProfessionals() {
        // This launch has no handler, so its failures do not pass through handleError.
        viewModelScope.launch { SearchProfessionalCoroutine(this@DraftMealPlanViewModel)() }
    }

    /** The subscription page of the screen's button (ManageSubscriptionCoroutine), in the view model's scope. */
    fun manageSubscription() {
        // This launch also has no handler, so handleError does not see its failures either.
        viewModelScope.launch { ManageSubscriptionCoroutine(this@DraftMealPlanViewModel)() }
    }

    /** Clears the one-shot empty-recipes message once the screen has shown it. */
    fun resetEmptyRecipesMessage() {
        // Setting the field back to null stops the message from showing again when the state is
        // collected once more.
        uiState.update { it.copy(showEmptyRecipesMessage = null) }
    }

    private fun Double.formatGrams(): String {
        // The integer formatter rounds half-even by default, so 12.5 shows as "12" and 13.5 as
        // "14", each followed by the gram symbol.
        val result = NumberFormat.getIntegerInstance(Locale.getDefault()).format(this)
        return "$result ${UnitOfMeasurement.GRAM.symbol()}"
    }

    fun startLoading() {
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable -> handleError(throwable) }) {
            // The restriction is checked once, and every card gets the same enabled value.
            val isEnabled = !isRestricted()
            val meals = mealPlanManager.getMealsForDailyPrivaVex()
            // Passing the first meal's id means that only the first card starts expanded on the
            // first load, because no cards exist yet.
            val mealStates = meals.map { createMealUiState(it, meals.firstOrNull()?.id, isEnabled) }
            // The meal cards are published before the versions and the menu load, so they appear
            // without waiting for those steps.
            uiState.update { it.copy(meals = mealStates) }
            // The versions' tabs and their meals with components; it also ends the starting view.
            loadMealPlanDraftStateCoroutine()
            // The top bar's conversations item and its unread count.
            loadMenuState()
        }
        // The sync runs alongside the loading rather than after it, and it has no error handler.
        viewModelScope.launch {
            syncDraftMealPlanDataUseCase()
        }
    }

    fun Recipe.toRecipeItem(): Recipes.Recipe {
        // The duration is null when there is no preparation time. The time is truncated to an Int
        // before being formatted.
        val duration = preparationTime?.let { AppUtils.formatDuration(it.toInt().toLong()) }
        val categoryText = localeUtils.formatLabel(category)
        return Recipes.Recipe(id, name, duration, imageUrl, categoryText)
    }
}
