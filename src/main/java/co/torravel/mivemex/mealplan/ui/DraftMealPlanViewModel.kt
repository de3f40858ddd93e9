/*
 * Keeps the draft meal plan screen state in one private MutableStateFlow and exposes it read-only,
 * filling it from the meal plan source, the entry repository and the patient record. fetchData
 * starts two separate coroutines: one turns every meal plan into a summary made of a flat list of
 * header, meal and link rows, and the other loads the entries of the first plan as item rows. Rx
 * results are awaited through the coroutine bridges, so every repository call runs inside
 * viewModelScope. Failures in the summary load and in the saved-state recipes launch go through
 * reportError into the error field, and cancellation is left out.
 */
package co.torravel.mivemex.mealplan.ui

import analytics.events2.AnalyticsTracker
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import caloriesformat.CaloriesFormatter
import co.torravel.mivemex.base.BaseViewModel
import co.torravel.mivemex.common.ui.text.UiText
import co.torravel.mivemex.enums.BelteDorType
import co.torravel.mivemex.enums.MealInformation
import co.torravel.mivemex.enums.UnitOfMeasurement
import co.torravel.mivemex.exceptions.NoNetworkException
import co.torravel.mivemex.patient.data.local.Patient
import co.torravel.mivemex.util.utility.network.NetworkStatus
import co.torravel.mivemex.util.utility.network.NetworkStatusManager
import co.torravel.mivemex.util.utility.network.NetworkStatusManagerImpl
import comparators.MealComponentTypeComparator
import dates.DateFormatter
import dates.DateFormatterImpl
import draftmealplan.DraftMealPlanDetails
import draftmealplan.DraftMealPlanUiState
import entries.MealPlanEntry
import entrydata.MealPlanEntryRepository
import entrydata.MealPlanEntryRepositoryImpl
import flags.FlagRepository
import flags.FlagRepositoryImpl
import itemsui.MealPlanItems
import java.text.NumberFormat
import java.util.LinkedHashMap
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.rx3.awaitFirstOrNull
import kotlinx.coroutines.rx3.awaitSingleOrNull
import mealplandata.ComponentNameMapper
import mealplandata.MealPlanRepository
import mealplandata.MealPlanSource
import mealplandata.ProfileRepository
import mealplanformat.MealPlanDateFormatter
import mealplans.MealPlan
import numbers.NumberFormatter
import patientdata.PatientRepository
import patientdata.PatientRepositoryImpl
import plans.PlanType
import professional.ProfessionalRepository
import professional.ProfessionalRepositoryImpl
import resource.Resource
import settings.MealPlanSettings
import timeformat.TimeFormatter
import units.UnitOfMeasurementManager
import units.UnitOfMeasurementManagerImpl
import usecases.GetProfessionalIdUseCase
import usecases.IsPremiumUseCase
import usecases.ShowUpgradeUseCase

class DraftMealPlanViewModel(
    repository: ProfessionalRepositoryImpl,
    private val patientMealPlanSource: MealPlanSource,
    private val mealPlanRepository: MealPlanRepository,
    private val componentNameMapper: ComponentNameMapper,
    entryRepository: MealPlanEntryRepositoryImpl,
    patientRepository: PatientRepositoryImpl,
    flagRepository: FlagRepositoryImpl,
    private val profileRepository: ProfileRepository,
    private val caloriesFormatter: CaloriesFormatter,
    private val timeFormatter: TimeFormatter,
    private val premiumStatus: IsPremiumUseCase,
    private val professionalIdProvider: GetProfessionalIdUseCase,
    private val savedStateHandle: SavedStateHandle,
    private val showUpgradeUseCase: ShowUpgradeUseCase,
    private val mealPlanSettings: MealPlanSettings,
    networkStatusManager: NetworkStatusManagerImpl,
    dateFormatter: DateFormatterImpl,
    private val numberFormatter: NumberFormatter,
    private val mealPlanDateFormatter: MealPlanDateFormatter,
    unitOfMeasurementManager: UnitOfMeasurementManagerImpl,
    private val mivemexAnalytics: AnalyticsTracker
) : BaseViewModel() {

    var job: Job? = null

    /**
     * The constructor receives concrete implementations but keeps them typed as their interfaces,
     * so the rest of the class reaches only the interface members.
     */
    private val repository: ProfessionalRepository = repository
    private val entryRepository: MealPlanEntryRepository = entryRepository
    private val patientRepository: PatientRepository = patientRepository
    private val flagRepository: FlagRepository = flagRepository
    private val networkStatusManager: NetworkStatusManager = networkStatusManager
    private val dateFormatter: DateFormatter = dateFormatter
    private val unitOfMeasurementManager: UnitOfMeasurementManager = unitOfMeasurementManager

    /**
     * Every change goes through update with copy, so the two coroutines started by fetchData each
     * apply their field to the latest state instead of writing over each other's result.
     */
    private val uiState = MutableStateFlow(DraftMealPlanUiState())
    private val cache = LinkedHashMap<Any, Any>()
    val uiStateFlow: StateFlow<DraftMealPlanUiState> = uiState.asStateFlow()

    init {
        // The flag is consumed once so the recipes are not reopened on recreation
        if (savedStateHandle.get<Boolean>("open_recipes") == true) {
            savedStateHandle.remove<Boolean>("open_recipes")
            // The handler sends a failure in the patient lookup or the item load to reportError
            // rather than letting it escape the scope.
            viewModelScope.launch(
                CoroutineExceptionHandler { _, e -> reportError(e) }
            ) { openRecipes() }
        }
    }

    /**
     * When the network is unavailable, this sets a NoNetworkException error, clears
     * searchForDoctor and returns without launching. Otherwise a premium user gets a null action,
     * and anyone else gets a SydaFen resource carrying the professional id and the given text.
     */
    fun searchForProfessional(text: UiText) {
        if (networkStatusManager.networkStatus == NetworkStatus.Unavailable) {
            uiState.update { it.copy(error = Resource(NoNetworkException()), searchForDoctor = null) }
            return
        }
        viewModelScope.launch {
            if (premiumStatus.execute().await()) {
                uiState.update { it.copy(searchForDoctor = null) }
                return@launch
            }
            // An empty lookup leaves id null, so searchForDoctor is reset to null instead of
            // holding an action.
            val id = professionalIdProvider.execute().awaitSingleOrNull()
            val action = id
                ?.let {
                    Resource(DraftMealPlanUiState.SydaFen(it, text))
                }
            uiState.update { it.copy(searchForDoctor = action) }
        }
    }

    /**
     * Both loads run at the same time and each calls getMealPlans on its own. Only the summary
     * load is launched with the error handler.
     */
    fun fetchData() {
        viewModelScope.launch(
            CoroutineExceptionHandler { _, e -> reportError(e) }
        ) { fetchMealPlans() }
        viewModelScope.launch { fetchMealPlanItems() }
    }

    /**
     * The upgrade flag is resolved once and shared by every summary. Passing null as created means
     * recentlyAdded can only carry over from summaries already in state.
     */
    private suspend fun fetchMealPlans() {
        val mealPlans = patientMealPlanSource.getMealPlans()
        val showUpgrade = shouldShowUpgrade()
        val summaries = mealPlans.map { buildMealPlanItem(it, null, showUpgrade) }
        uiState.update { it.copy(mealPlans = summaries) }
    }

    private suspend fun fetchMealPlanItems() {
        // Only the first plan's entries are loaded; with no plans the method returns before
        // touching state.
        val mealPlan = patientMealPlanSource.getMealPlans().firstOrNull() ?: return
        updateMealPlanItems(entryRepository.getEntries(mealPlan.id))
    }

    /**
     * Items are reloaded only when the patient record exists and has recipes enabled.
     */
    private suspend fun openRecipes() {
        if (hasRecipes()) {
            fetchMealPlanItems()
        }
    }

    /**
     * Coroutine cancellation is ignored here, so a cleared scope does not show up as a screen
     * error.
     */
    private fun reportError(e: Throwable) {
        if (e !is CancellationException) {
            loge(e)
            uiState.update { it.copy(error = Resource(e)) }
        }
    }

    /**
     * Returns true only when a patient exists, the plan type is FREEMIUM or TRIAL_PRE, trialUsed
     * is not true (null counts as unused) and a trial is available. For example, a FREEMIUM
     * patient with trialUsed null and isTrialAvailable true qualifies.
     */
    private suspend fun isTrialEligible(): Boolean {
        val patient: Patient = patientRepository.getPatient().awaitFirstOrNull() ?: return false
        return (patient.planType == PlanType.FREEMIUM || patient.planType == PlanType.TRIAL_PRE) &&
            patient.trialUsed != true &&
            patient.isTrialAvailable
    }

    /**
     * Premium status is checked first; for premium users the upgrade use case is never queried.
     */
    private suspend fun shouldShowUpgrade(): Boolean {
        if (premiumStatus.execute().await()) {
            return false
        }
        return showUpgradeUseCase.execute().await()
    }

    /**
     * A missing patient record counts as having no recipes.
     */
    private suspend fun hasRecipes(): Boolean {
        val patient: Patient? = patientRepository.getPatient().awaitFirstOrNull()
        return patient != null && patient.isRecipesEnabled
    }

    /**
     * An empty entry list leaves the previous mealPlanItems in place rather than replacing it with
     * an empty list.
     */
    private fun updateMealPlanItems(mealPlans: List<MealPlanEntry>) {
        if (mealPlans.isNotEmpty()) {
            uiState.update { state -> state.copy(mealPlanItems = Resource(MealPlanItems(mealPlans.map { it.toUiItem() }))) }
        }
    }

    /**
     * Calories are first turned into a whole number, so a fractional value such as 512.8 is
     * formatted as 512. A null calories value stays null.
     */
    fun MealPlanEntry.toUiItem(): MealPlanItems.Item {
        return MealPlanItems.Item(
            id = id,
            name = name,
            calories = calories
                ?.let { caloriesFormatter.format(it.toInt().toLong()) },
            category = category,
            time = timeFormatter.format(time),
        )
    }

    /**
     * Combines the plan's entries, its formatted macros, its date and its title into one details
     * object. Energy is stored in kilocalories and converted to the user's energy unit, then
     * formatted with default-locale grouping. For example, 2000 kcal with a kilocalorie unit and
     * an English locale becomes "2,000" followed by that unit's symbol.
     */
    private suspend fun buildSummary(mealPlan: MealPlan): DraftMealPlanDetails {
        val items = entryRepository.getEntries(mealPlan.id).map { it.toUiItem() }
        val calories = mealPlan.energy?.let { energy ->
            val decimal = energy.toDouble()
            val format = NumberFormat.getIntegerInstance(Locale.getDefault())
            val unit = unitOfMeasurementManager.getEnergyUnit().await()
            // toInt drops any fractional part of the converted value before it is formatted.
            val converted = UnitOfMeasurement.KILOCALORIE.convert(decimal, unit).toInt()
            "${format.format(converted)} ${unit.symbol}"
        }
        val carbs = mealPlan.carbohydrates?.let { formatGrams(it.toDouble()) }
        val protein = mealPlan.protein?.let { formatGrams(it.toDouble()) }
        val fat = mealPlan.fat?.let { formatGrams(it.toDouble()) }
        // A nutrient the plan lacks is kept in the map as a null value rather than left out.
        val macros = mapOf(
            MealInformation.CARBOHYDRATE to carbs,
            MealInformation.PROTEIN to protein,
            MealInformation.ENERGY to calories,
            MealInformation.FAT to fat
        )
        val time = mealPlanDateFormatter.format(mealPlan.date)
        val name = mealPlanRepository.getTitle(mealPlan)
        return DraftMealPlanDetails(
            mealPlan.id,
            name,
            time,
            macros,
            items,
            unitOfMeasurementManager.getEnergyUnit().await()
        )
    }

    /**
     * Builds the row list for one plan. Meals are grouped by type, the groups are ordered by
     * MealComponentTypeComparator, each named type gets a header, and link rows are added between
     * neighbours. A null meal list gives empty content.
     */
    private suspend fun buildMealPlanItem(previous: MealPlan, created: Long?, showUpgrade: Boolean): DraftMealPlanUiState.Summary {
        val name = mealPlanRepository.getTitle(previous)
        val content = previous.meals
            ?.map { meal ->
                DraftMealPlanUiState.Item.Meal(
                    meal.id,
                    meal.type ?: BelteDorType.UNKNOWN,
                    meal.components.map { item ->
                        DraftMealPlanUiState.Item.Meal.Component(
                            componentNameMapper.getName(item),
                            item.custom != null
                        )
                    },
                    meal.position
                )
            }
            ?.groupBy { it.type }
            ?.toSortedMap(MealComponentTypeComparator())
            ?.map { entry ->
                val group = entry.value.toMutableList<DraftMealPlanUiState.Item>()
                // Every named meal type gets a header above its meals
                if (entry.key != BelteDorType.UNKNOWN) {
                    // Index 0 puts the header ahead of that type's meals. Meals inside a group
                    // keep their original order, because groupBy preserves it.
                    group.add(0, DraftMealPlanUiState.Item.Header(entry.key))
                }
                group
            }
            ?.flatten()
            // Each row is paired with the one after it to mark what follows it
            ?.windowed(2, 1, partialWindows = true)
            ?.map { pair ->
                if (pair.size > 1) {
                    val first = pair.first()
                    val last = pair.last()
                    // Trace for breakfast meals A and B plus lunch meal C. The flat list is
                    // H(breakfast), A, B, H(lunch), C. The windows produce H; then A, MealLink(B);
                    // then B, HeaderLink(lunch); then H(lunch); then C. Each row is the first
                    // element of exactly one window, so none is duplicated.
                    when {
                        first is DraftMealPlanUiState.Item.Meal && last is DraftMealPlanUiState.Item.Meal ->
                            listOf(first, DraftMealPlanUiState.Item.MealLink(last.type, last.id))
                        first is DraftMealPlanUiState.Item.Meal && last is DraftMealPlanUiState.Item.Header ->
                            listOf(first, DraftMealPlanUiState.Item.HeaderLink(last.type))
                        else -> listOf(first)
                    }
                } else {
                    // Only the last row forms a one-element window, and it is kept unchanged with
                    // no link after it.
                    pair
                }
            }
            ?.flatten()
            ?: emptyList()
        // A plan already shown keeps its current flag. Otherwise it is marked recently added only
        // when its id equals created.
        val recentlyAdded = uiState.value.mealPlans.find { it.id == previous.id }?.recentlyAdded
            ?: (created != null && previous.id == created)
        return DraftMealPlanUiState.Summary(
            previous.id,
            name,
            mealPlanDateFormatter.format(previous.date),
            content,
            showUpgrade,
            recentlyAdded,
            previous.notes?.trim()
        )
    }

    /**
     * The integer formatter rounds half to even, so 42.5 becomes 42 and 43.5 becomes 44 before the
     * gram symbol is appended.
     */
    private fun formatGrams(value: Double): String {
        val amount = NumberFormat.getIntegerInstance(Locale.getDefault()).format(value)
        val unit = UnitOfMeasurement.GRAM.symbol
        return "$amount $unit"
    }
}
