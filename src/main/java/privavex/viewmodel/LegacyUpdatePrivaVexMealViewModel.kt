/*
 * Edits one food-diary meal. The meal is first built from saved-state navigation arguments as an
 * existing stored meal, a meal-plan meal, or a new meal from type and time, and is then kept in
 * SavedStateHandle. UI intents go through onIntent and change that editable copy through
 * setPrivaVexMealEditable, which marks the meal as changed and tracks comment edits. After each
 * change, loadComponents rebuilds the rendered component list from the stored copy. Save, delete
 * and mark-as-followed or mark-as-skipped run through use cases on the IO dispatcher, and their
 * navigation, dialogs and errors reach the screen as PendingEvent values in the state flow. Nearly
 * every method calls requireNotNull on the current meal, so they rely on init having stored it.
 */
package privavex.viewmodel

import android.net.Uri
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import attachment.AttachmentDownloader
import app.ui2.BaseViewModel
import co.torravel.mivemex.analytics.data.EventPropertiesWithoutValue
import co.torravel.mivemex.enums.MealType
import co.torravel.mivemex.enums.MealWrapperStatus
import co.torravel.mivemex.privavex.domain.model.PrivaVexMealEditable
import dates.utcMillisToLocalDate
import datetime.utcMillisToLocalDateTime
import privavex.PrivaVexMeal
import diary.FoodPortion
import dispatcher.DefaultDispatcherProvider
import dispatcher.DispatcherProvider
import analytics.events.EventLogger
import events.EventLoggerImpl
import events.FoodDiaryMealEvent
import events.FoodDiaryMealMenuEvent
import food.FoodRepository
import food.FoodRepositoryImpl
import app.image3.BitmapFileSaver
import app.image3.ImageFileProcessor
import app.image3.ImageHolder
import intents.UpdateFoodDiaryMealIntent
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.rx3.awaitSingle
import mappers.toComponentFood
import mappers.toComponentMeasure
import mappers.toEditableFood
import mappers.toEditableMeasure
import mealplan.MealPlanComponentRepository
import mealplan.MealPlanComponentRepositoryImpl
import meals.ComponentModel
import meals.MealItem
import mealsource.MealRepository
import measure.CommonMeasureRepository
import measure.CommonMeasureRepositoryImpl
import navigation.Navigation
import navigation.UpdatePrivaVexMealDialog
import navigation.UpdatePrivaVexMealError
import platform.UiSupport
import repository.FoodDiaryRepository
import repository.FoodDiaryRepositoryImpl
import analytics.events2.AnalyticsTracker
import tracking.EventTracker
import uievent.HandledEvent
import uievent.PendingEvent
import uievent.Trigger
import app.galrotra.UpdatePrivaVexMealUiState
import app.galrotra.UpdatePrivaVexMealUiState.ComponentItem
import app.galrotra.UpdatePrivaVexMealUiState.MenuOption
import usecase.CalculateMealStatusUseCase
import privavex.usecase.CreateOrUpdatePrivaVexMealUseCase
import privavex.usecase.DeletePrivaVexMealUseCase
import usecase.FormatComponentUseCase
import privavex.usecase.FormatPrivaVexMealWrapperUseCase
import usecase.GetMealPlanComponentsUseCase
import privavex.usecase.GetMealsAtDateUseCase
import usecase.MarkAsFollowedUseCase
import usecase.MarkAsSkippedUseCase
import java.io.File

/**
 * Another version's meal editor (it reads fields that the current PrivaVexMealEditable lacks); the
 * current editor is UpdatePrivaVexMealViewModel. Not in the build.
 *
 * The meal being edited lives in SavedStateHandle under current_food_diary_meal. stateFlow holds
 * only what the screen renders.
 */
class LegacyUpdatePrivaVexMealViewModel(
    private val uiSupport: UiSupport,
    private val imageFileProcessor: ImageFileProcessor,
    private val imageHolder: ImageHolder,
    private val bitmapFileSaver: BitmapFileSaver,
    privaVexManager: FoodDiaryRepositoryImpl,
    private val mealSource: MealRepository,
    private val savedStateHandle: SavedStateHandle,
    serviceProvider: DefaultDispatcherProvider,
    private val getMealsAtDateUseCase: GetMealsAtDateUseCase,
    private val formatPrivaVexMealWrapperUseCase: FormatPrivaVexMealWrapperUseCase,
    private val dependencies: GetMealPlanComponentsUseCase,
    private val formatComponentUseCase: FormatComponentUseCase,
    ixneNoManager: FoodRepositoryImpl,
    ixneNoManagerImpl: CommonMeasureRepositoryImpl,
    daoSessionRepository: MealPlanComponentRepositoryImpl,
    private val createOrUpdateUseCase: CreateOrUpdatePrivaVexMealUseCase,
    private val deleteUseCase: DeletePrivaVexMealUseCase,
    private val markAsFollowedUseCase: MarkAsFollowedUseCase,
    private val markAsSkippedUseCase: MarkAsSkippedUseCase,
    private val eventTracker: EventTracker,
    eventLogger: EventLoggerImpl,
    private val analyticsTracker: AnalyticsTracker,
    private val calculateStatusUseCase: CalculateMealStatusUseCase,
    private val formatMealNameUseCase: AttachmentDownloader
) : BaseViewModel() {
    /**
     * Constructor parameters of implementation types are kept here as their interface types, and
     * member functions call through these fields. The init block and property initializers still
     * see the parameters themselves.
     */
    private val privaVexManager: FoodDiaryRepository = privaVexManager
    private val serviceProvider: DispatcherProvider = serviceProvider
    private val ixneNoManager: FoodRepository = ixneNoManager
    private val ixneNoManagerImpl: CommonMeasureRepository = ixneNoManagerImpl
    private val daoSessionRepository: MealPlanComponentRepository = daoSessionRepository
    private val eventLogger: EventLogger = eventLogger
    /**
     * Every change goes through update with copy, an atomic read-modify-write, so updates from IO
     * coroutines and from intent handling on the caller's thread merge instead of overwriting each
     * other.
     */
    private val state = MutableStateFlow(UpdatePrivaVexMealUiState())
    val stateFlow = state.asStateFlow()

    /**
     * The meal is built only when SavedStateHandle holds none, so a restored handle keeps the
     * user's unsaved edits instead of reloading from the repositories. It has to be stored before
     * loadComponents and loadPhoto run, because both call requireNotNull on it.
     */
    init {
        viewModelScope.launch(serviceProvider.io()) {
            if (currentMeal() == null) {
                savedStateHandle["current_food_diary_meal"] = buildPrivaVexMealEditable()
            }
            state.update { it.copy(components = it.components.copy(items = loadComponents())) }
            loadPhoto()
        }
    }

    /**
     * Finds the meal's own entry among the day's meal items. Stored PrivaVex items are matched on
     * privaVexMealId and meal-plan items on unvalidatedMealId, and the formatter then gets that
     * entry together with the full day list.
     */
    suspend fun formatMealWrapper() = requireNotNull(currentMeal()).let { meal ->
        val meals = getMealsAtDateUseCase(meal.dateTime.toLocalDate())
        val mealItem = meals.firstOrNull { item ->
            when (item) {
                is MealItem.PrivaVex -> item.id == meal.privaVexMealId
                is MealItem.MealPlan -> item.id == meal.unvalidatedMealId
            }
        }
        if (mealItem != null) {
            formatPrivaVexMealWrapperUseCase(mealItem, meals)
        } else {
            // The meal is not stored yet, so it is placed among the day's meals as a new entry
            val newMealItem = MealItem.PrivaVex(
                Long.MAX_VALUE,
                meal.dateTime.toLocalTime(),
                meal.mealType,
                MealWrapperStatus.NOT_VALIDATED,
                null,
                null,
                false
            )
            // Sorting after the append puts the new entry where MealItem.comparator orders it
            // instead of leaving it at the end.
            val sortedMeals = buildList {
                addAll(meals)
                add(newMealItem)
            }.sortedWith(MealItem.comparator)
            formatPrivaVexMealWrapperUseCase(newMealItem, sortedMeals)
        }
    }

    /**
     * Picks a source in a fixed priority: a stored meal id first, then a meal-plan id together
     * with a date, then a meal type together with a date-time. For example, with
     * fromPrivaVexMealId = -1, fromUnvalidatedMealId = 42 and a date set, the second branch runs.
     * It fails with IllegalArgumentException when no branch applies, and through requireNotNull
     * when a given stored id does not resolve.
     */
    suspend fun buildPrivaVexMealEditable(): PrivaVexMealEditable {
        // -1 in any argument means the argument is absent, the same as a missing key.
        val privaVexMealId = savedStateHandle.get<Long>("fromPrivaVexMealId")?.takeIf { it != -1L }
        val unvalidatedMealId = savedStateHandle.get<Long>("fromUnvalidatedMealId")?.takeIf { it != -1L }
        val date = savedStateHandle.get<Long>("dateInUtcMillis")?.takeIf { it != -1L }?.let { utcMillisToLocalDate(it) }
        val dateTime = savedStateHandle.get<Long>("dateTimeInUtcMillis")?.takeIf { it != -1L }
            ?.let { utcMillisToLocalDateTime(it) }
        val mealType = savedStateHandle.get<Int>("mealTypeId")?.takeIf { it != -1 }?.let { MealType.fromId(it) }
        if (privaVexMealId != null) {
            val privaVexMeal = requireNotNull(privaVexManager.getPrivaVexMeal(privaVexMealId))
            return buildPrivaVexMealEditableFromPrivaVexMeal(privaVexMeal)
        }
        // A meal-plan id without a date skips this branch. The code then falls to the type and
        // date-time branch, which builds a new meal with no link to the plan.
        if (unvalidatedMealId != null && date != null) {
            // A stored meal already linked to this plan meal on that date wins, so reopening a
            // logged plan meal edits the stored record. Only without one is the editable built
            // from the plan meal, with its time on the given date and its id as unvalidatedMealId.
            return privaVexManager.getPrivaVexMealByUnvalidatedMeal(date, unvalidatedMealId)
                ?.let { buildPrivaVexMealEditableFromPrivaVexMeal(it) }
                ?: mealSource.getMeal(unvalidatedMealId).awaitSingle().let { mealPlanMeal ->
                    PrivaVexMealEditable(mealPlanMeal.mealType, date.atTime(mealPlanMeal.time), mealPlanMeal.id)
                }
        }
        if (mealType == null || dateTime == null) {
            throw IllegalArgumentException("Couldn't initialize PrivaVexMealEditable")
        }
        // A brand-new meal has no stored id and no plan link, and it starts with whatever defaults
        // PrivaVexMealEditable gives the remaining fields.
        return PrivaVexMealEditable(mealType, dateTime, null)
    }

    fun trackMenuOption(option: FoodDiaryMealMenuEvent.Option) {
        // The menu event carries the meal type of the current editable copy, so the meal must
        // already be stored.
        analyticsTracker.track(FoodDiaryMealMenuEvent(requireNotNull(currentMeal()).mealType, option))
    }

    /**
     * Chooses the logged action from the status computed for the saved meal. SKIPPED_MEAL gives
     * "did_not_eat_this_meal", and every other status gives "meal_completed".
     */
    suspend fun trackSaveEvent(privaVexMeal: PrivaVexMeal) {
        val status = calculateStatusUseCase(privaVexMeal)
        val action = if (status == MealWrapperStatus.SKIPPED_MEAL) "did_not_eat_this_meal" else "meal_completed"
        eventLogger.logEvent(
            "save_food_diary",
            EventPropertiesWithoutValue("food_diary", action, "patient_food_diary")
        )
    }

    /**
     * Empties the user-added components and marks every component of the linked plan meal as
     * removed, so loadComponents then yields an empty list. For example, with plan components 5
     * and 6, the removed set becomes {5, 6}. A meal with no plan link gets an empty removed set.
     */
    suspend fun clearComponents() {
        val meal = requireNotNull(currentMeal())
        val removedMealPlanComponentIds = meal.unvalidatedMealId?.let { unvalidatedMealId ->
            daoSessionRepository.getMealComponents(unvalidatedMealId).await().map { it.id }.toSet()
        } ?: emptySet()
        setPrivaVexMealEditable(
            meal.copy(components = emptyList(), removedMealPlanComponentIds = removedMealPlanComponentIds)
        )
        state.update { it.copy(components = it.components.copy(items = loadComponents())) }
    }

    /**
     * Resets to the plan exactly as planned. Added components, swapped foods included, are
     * dropped, and no plan component stays removed, so loadComponents shows every plan component
     * as Planned.
     */
    suspend fun restoreMealPlanComponents() {
        val meal = requireNotNull(currentMeal())
        setPrivaVexMealEditable(meal.copy(components = emptyList(), removedMealPlanComponentIds = emptySet()))
        state.update { it.copy(components = it.components.copy(items = loadComponents())) }
    }

    /**
     * Publishes the photo URI for the current meal. A local file waiting to be saved wins over a
     * stored attachment, and with neither the state gets a null URI. A failure goes to handleError
     * and leaves the photo state as it was.
     */
    suspend fun loadPhoto() {
        val meal = requireNotNull(currentMeal())
        try {
            val mealImageFileUri = meal.mediaToSave ?: meal.attachmentId?.let { attachmentId ->
                formatMealNameUseCase.download(attachmentId, "food_diary_meal_attachment_thumb$attachmentId")
            }
            state.update {
                it.copy(photoLoadingState = UpdatePrivaVexMealUiState.PhotoLoadingState(mealImageFileUri))
            }
        } catch (e: Exception) {
            handleError(e)
        }
    }

    /**
     * Read fresh from SavedStateHandle on every call and never cached, so a read right after
     * setPrivaVexMealEditable sees the new value.
     */
    private fun currentMeal() = savedStateHandle.get<PrivaVexMealEditable>("current_food_diary_meal")

    /**
     * A missing key counts as unchanged. Only setPrivaVexMealEditable sets the flag and nothing
     * here clears it, so reverting an edit by hand still counts as changed.
     */
    private fun isMealChanged() = savedStateHandle.get<Boolean>("food_diary_meal_changed") ?: false

    /**
     * Stores nothing and marks nothing when the new copy equals the current one. ADD_COMMENT fires
     * at most once per run of consecutive comment edits. For example, typing "a" fires it and
     * disarms the flag, typing "ab" stays silent, changing the time re-arms it, and typing "abc"
     * fires again.
     */
    private fun setPrivaVexMealEditable(meal: PrivaVexMealEditable) {
        if (currentMeal() != meal) {
            // This read must come before the store on the lines below, or it would compare the new
            // comment with itself.
            val shouldNotTrackCommentText = currentMeal()?.comment == meal.comment
            if (shouldNotTrackCommentText) {
                savedStateHandle["food_diary_meal_comment_text_changed_trackable"] = true
            } else {
                val trackable = savedStateHandle.get<Boolean>("food_diary_meal_comment_text_changed_trackable")
                val isTrackable = trackable == null || trackable
                if (isTrackable) {
                    savedStateHandle["food_diary_meal_comment_text_changed_trackable"] = false
                    trackEvent(FoodDiaryMealEvent.Action.ADD_COMMENT)
                }
            }
            // The value and the changed flag are both written to SavedStateHandle, so they survive
            // together with the meal.
            savedStateHandle["current_food_diary_meal"] = meal
            savedStateHandle["food_diary_meal_changed"] = true
        }
    }

    /**
     * Touches only the photo spinner, not the isLoading flag that Save uses for the whole screen.
     */
    private fun setLoading(isLoading: Boolean) {
        state.update { it.copy(photoLoadingState = it.photoLoadingState.copy(isLoading = isLoading)) }
    }

    /**
     * The spinner is switched on before the launch so it shows at once. The handler switches it
     * off and reports the failure if the provider or the update throws. The provider gets a cache
     * name and must return the file it wrote.
     */
    fun updateMealPhoto(provider: suspend (String) -> File) {
        setLoading(true)
        val exceptionHandler = CoroutineExceptionHandler { _, th ->
            setLoading(false)
            handleError(th)
        }
        viewModelScope.launch(exceptionHandler) {
            val imageFile = provider.invoke("food_diary_meal_image_cache")
            // Uri.fromFile gives a file-scheme URI, and the same string is both stored for saving
            // and shown on screen.
            val mealImageFileUri = Uri.fromFile(imageFile).toString()
            // Clearing attachmentId and setting shouldSavePhoto marks the local file as replacing
            // any stored attachment.
            setPrivaVexMealEditable(
                requireNotNull(currentMeal()).copy(
                    mediaToSave = mealImageFileUri,
                    attachmentId = null,
                    shouldSavePhoto = true
                )
            )
            state.update {
                it.copy(
                    photoLoadingState = it.photoLoadingState.copy(
                        mealImageFileUri = mealImageFileUri,
                        isLoading = false
                    )
                )
            }
        }
    }

    /**
     * Builds the rendered list with added components first and plan components after. For example,
     * with plan components 5, 6 and 7, removed set {6}, and an added component whose
     * mealPlanComponentId is 7, the Planned rows show only 5, and 7 appears through its Added row.
     */
    suspend fun loadComponents(): List<ComponentItem> {
        val unvalidatedMealId = currentMeal()?.unvalidatedMealId
        val mealPlanComponents = if (unvalidatedMealId == null) {
            emptyList()
        } else {
            // A null result from the plan-components use case is treated as no plan components.
            dependencies(unvalidatedMealId) ?: emptyList()
        }
        return buildList<ComponentItem> {
            val meal = requireNotNull(currentMeal())
            // The meal's components must be non-null here, because the non-null assertion throws
            // otherwise. Added rows are ordered by component id, not by insertion.
            addAll(meal.components!!.sortedWith(compareBy { it.id }).map { component ->
                val id = component.id
                val text = formatComponentUseCase(
                    ComponentModel.PrivaVex(
                        component.id,
                        component.food.toComponentFood(),
                        component.ixneNo?.toComponentMeasure(),
                        component.measureQuantity,
                        component.grams,
                        component.mealPlanComponentId
                    )
                )
                // The uuid is what RemoveComponent, SwapFood and the options dialog match on to
                // find this component.
                ComponentItem.Added(id, component.uuid, text)
            })
            // Only MealPlan models are kept. A plan component is hidden when its id is in the
            // removed set. Otherwise it is hidden when an added component carries its id as
            // mealPlanComponentId, and when components is null the final fallback hides it too.
            val visibleMealPlanComponents = mealPlanComponents
                .filterIsInstance<ComponentModel.MealPlan>()
                .filter { mealPlanComponent ->
                    currentMeal()?.removedMealPlanComponentIds?.contains(mealPlanComponent.id)?.takeIf { it }?.not()
                        ?: currentMeal()?.components?.none { it.mealPlanComponentId == mealPlanComponent.id }
                        ?: false
                }
            addAll(visibleMealPlanComponents.map { mealPlanComponent ->
                val id = mealPlanComponent.id
                ComponentItem.Planned(id, formatComponentUseCase(mealPlanComponent))
            })
        }
    }

    /**
     * Turns a stored meal into an editable copy. The date comes from the meal's day record and the
     * time from the meal. Each portion's food, and its measure for Measure quantities, must
     * resolve, or requireNotNull throws.
     */
    suspend fun buildPrivaVexMealEditableFromPrivaVexMeal(privaVexMeal: PrivaVexMeal): PrivaVexMealEditable {
        val day = privaVexManager.getPrivaVexDay(privaVexMeal.dayId)
        val components = privaVexManager.getPrivaVexMealComponents(privaVexMeal.id)
        // A component that has a mealPlanComponentId and no portion is skipped here and goes into
        // the removed set below. Every other component reaching this point needs a portion.
        val componentEditables = Xh.t_2.q0(components).mapNotNull { component ->
            component.takeUnless { it.mealPlanComponentId != null && it.portion == null }?.let { belteDor ->
                val portion = requireNotNull(belteDor.portion)
                val editableFood = requireNotNull(ixneNoManager.getFood(portion.foodId)).toEditableFood()
                // A Measure quantity fills ixneNo and measureQuantity, and a Grams quantity
                // fills grams. The fields of the other kind stay null.
                val ixneNo = (portion.quantity as? FoodPortion.Quantity.Measure)?.let { quantity ->
                    requireNotNull(ixneNoManagerImpl.getIxneNo(quantity.measureId)).toEditableMeasure()
                }
                PrivaVexMealEditable.PrivaVexBelteDorEditable(
                    id = belteDor.id,
                    food = editableFood,
                    ixneNo = ixneNo,
                    measureQuantity = (portion.quantity as? FoodPortion.Quantity.Measure)?.amount,
                    grams = (portion.quantity as? FoodPortion.Quantity.Grams)?.grams,
                    mealPlanComponentId = belteDor.mealPlanComponentId
                )
            }
        }
        // Meal plan components stored without a portion were removed from the meal
        val removedMealPlanComponentIds = components.mapNotNull { component ->
            component.takeIf { it.mealPlanComponentId != null && it.portion == null }?.mealPlanComponentId
        }.toSet()
        val photo = privaVexMeal.photo
        // Arguments are positional. A Url photo fills mediaToSave and an Attachment photo fills
        // attachmentId. shouldSavePhoto starts false because the photo has not been touched.
        return PrivaVexMealEditable(
            privaVexMeal.id,
            privaVexMeal.mealType,
            day.date.atTime(privaVexMeal.time),
            privaVexMeal.unvalidatedMealId,
            privaVexMeal.comment,
            (photo as? PrivaVexMeal.Photo.Url)?.url,
            (photo as? PrivaVexMeal.Photo.Attachment)?.id,
            false,
            componentEditables,
            removedMealPlanComponentIds
        )
    }

    /**
     * Analytics events take the meal type of the current editable copy, so this throws when no
     * meal is stored.
     */
    private fun trackEvent(action: FoodDiaryMealEvent.Action) {
        analyticsTracker.track(FoodDiaryMealEvent(requireNotNull(currentMeal()).mealType, action))
    }

    /**
     * Closing the screen is sent as a one-shot navigation event that carries the result for the
     * caller.
     */
    private fun postEffect(result: Navigation.CloseResult) {
        state.update { it.copy(navigation = PendingEvent(Navigation.Close(result))) }
    }

    /**
     * Cancellation is normal coroutine shutdown, so it is neither logged nor shown. Any other
     * throwable is logged and becomes a one-shot error event.
     */
    fun handleError(exception: Throwable) {
        if (exception !is CancellationException) {
            BaseViewModel.logError(exception)
            state.update { it.copy(error = PendingEvent(UpdatePrivaVexMealError(exception))) }
        }
    }

    /**
     * Tracks first, then navigates with the meal type so the food picker knows which meal it adds
     * to.
     */
    private fun addFood() {
        trackEvent(FoodDiaryMealEvent.Action.ADD_FOOD)
        state.update {
            it.copy(navigation = PendingEvent(Navigation.AddFood(requireNotNull(currentMeal()).mealType)))
        }
    }

    /**
     * Cheap state changes run inline on the calling thread, while anything that reads repositories
     * or rebuilds the component list is launched on the IO dispatcher.
     */
    fun onIntent(intent: UpdateFoodDiaryMealIntent) {
        when (intent) {
            is UpdateFoodDiaryMealIntent.Meal -> when (intent) {
                is UpdateFoodDiaryMealIntent.Meal.SwapFood -> {
                    trackEvent(FoodDiaryMealEvent.Action.SWAP_FOOD)
                    state.update {
                        val meal = requireNotNull(currentMeal())
                        val item = intent.item
                        // An Added row is resolved to its component through the uuid. A Planned
                        // row passes only its plan component id, so exactly one of the two
                        // navigation arguments is non-null.
                        val component = (item as? ComponentItem.Added)?.uuid?.let { uuid ->
                            currentMeal()?.components?.firstOrNull { component -> component.uuid == uuid }
                        }
                        val mealPlanComponentId = (item as? ComponentItem.Planned)?.mealPlanComponentId
                        it.copy(
                            navigation = PendingEvent(
                                Navigation.SwapFood(meal.mealType, component, mealPlanComponentId)
                            )
                        )
                    }
                }
                is UpdateFoodDiaryMealIntent.Meal.ShowComponentOptions -> state.update {
                    // The options dialog is keyed the same way as removal: by uuid for Added rows
                    // and by plan component id for Planned rows.
                    val dialog = when (val item = intent.item) {
                        is ComponentItem.Added -> UpdatePrivaVexMealDialog.ComponentOptions.Added(item.uuid)
                        is ComponentItem.Planned ->
                            UpdatePrivaVexMealDialog.ComponentOptions.Planned(item.mealPlanComponentId)
                    }
                    it.copy(dialog = PendingEvent(dialog))
                }
                is UpdateFoodDiaryMealIntent.Meal.AddFood -> addFood()
                is UpdateFoodDiaryMealIntent.Meal.ShowMenu -> state.update { current ->
                    val options = buildList<MenuOption> {
                        // ClearComponents is offered only when rows are shown. Plan-linked meals
                        // get RestoreMealPlan and the others get SkipMeal, and EditTime and
                        // DeleteMeal are always last. A plan meal with rows gives ClearComponents,
                        // RestoreMealPlan, EditTime, DeleteMeal.
                        if (current.components.items.isNotEmpty()) {
                            add(MenuOption.ClearComponents)
                        }
                        if (currentMeal()?.unvalidatedMealId != null) {
                            add(MenuOption.RestoreMealPlan)
                        } else {
                            add(MenuOption.SkipMeal)
                        }
                        addAll(listOf(MenuOption.EditTime, MenuOption.DeleteMeal))
                    }
                    current.copy(dialog = PendingEvent(UpdatePrivaVexMealDialog.MenuOptions(options)))
                }
                is UpdateFoodDiaryMealIntent.Meal.RemoveComponent -> viewModelScope.launch(serviceProvider.io()) {
                    val meal = requireNotNull(currentMeal())
                    // An Added row is removed by uuid. A Planned row is not deleted but added to
                    // the removed set, so RestoreMealPlan can bring it back.
                    when (val item = intent.item) {
                        is ComponentItem.Added -> setPrivaVexMealEditable(
                            meal.copy(components = meal.components?.filterNot { it.uuid == item.uuid })
                        )
                        is ComponentItem.Planned -> setPrivaVexMealEditable(
                            meal.copy(
                                removedMealPlanComponentIds =
                                    meal.removedMealPlanComponentIds.orEmpty() + item.mealPlanComponentId
                            )
                        )
                    }
                    state.update { it.copy(components = it.components.copy(items = loadComponents())) }
                }
                is UpdateFoodDiaryMealIntent.Meal.MenuOptionSelected -> viewModelScope.launch(serviceProvider.io()) {
                    // Only clearing and restoring change data in this branch, and every other
                    // option does nothing here.
                    when (intent.option) {
                        MenuOption.ClearComponents -> clearComponents()
                        MenuOption.RestoreMealPlan -> restoreMealPlanComponents()
                        else -> Unit
                    }
                }
                is UpdateFoodDiaryMealIntent.Meal.UpdateTime -> {
                    trackEvent(FoodDiaryMealEvent.Action.SAVE_NEW_HOUR)
                    viewModelScope.launch(serviceProvider.io()) {
                        val meal = requireNotNull(currentMeal())
                        // Keeps the meal's day and replaces only its time of day.
                        setPrivaVexMealEditable(meal.copy(dateTime = meal.dateTime.toLocalDate().atTime(intent.time)))
                    }
                }
                // Same call as DeleteConfirmed. Neither branch posts navigation or catches errors.
                UpdateFoodDiaryMealIntent.Meal.Delete -> viewModelScope.launch(serviceProvider.io()) {
                    deleteUseCase(requireNotNull(currentMeal()))
                }
            }
            is UpdateFoodDiaryMealIntent.Comment -> when (intent) {
                is UpdateFoodDiaryMealIntent.Comment.Changed -> {
                    val meal = requireNotNull(currentMeal())
                    val value: TextFieldValue = intent.value
                    // The editable copy stores the text after ti.j_2.q, while the field keeps the
                    // raw TextFieldValue, so the cursor and selection stay as typed.
                    setPrivaVexMealEditable(meal.copy(comment = ti.j_2.q(value.text)))
                    state.update { it.copy(comment = it.comment.copy(textFieldValue = value)) }
                }
            }
            is UpdateFoodDiaryMealIntent.Save -> {
                // SAVE_MEAL is tracked before any check, so every tap counts, including taps that
                // only open a dialog.
                trackEvent(FoodDiaryMealEvent.Action.SAVE_MEAL)
                val meal = currentMeal()
                // The checks run in order. A meal with no plan link and no components gets
                // EmptyMeal. An unchanged plan meal that was never stored gets UnchangedMealPlan.
                // An unchanged stored meal closes with NothingChanged. Anything else is saved.
                if (meal?.unvalidatedMealId == null && meal?.components.isNullOrEmpty()) {
                    state.update { it.copy(dialog = PendingEvent(UpdatePrivaVexMealDialog.EmptyMeal)) }
                } else if (meal?.unvalidatedMealId != null && meal.privaVexMealId == null && !isMealChanged()) {
                    state.update { it.copy(dialog = PendingEvent(UpdatePrivaVexMealDialog.UnchangedMealPlan)) }
                } else if (meal?.privaVexMealId != null && !isMealChanged()) {
                    postEffect(Navigation.CloseResult.NothingChanged)
                } else if (meal != null) {
                    state.update { it.copy(isLoading = true) }
                    viewModelScope.launch(serviceProvider.io()) {
                        try {
                            // The meal is read again inside the coroutine, so edits made up to
                            // this point are included.
                            val savedMeal = createOrUpdateUseCase(requireNotNull(currentMeal()))
                            trackSaveEvent(savedMeal)
                            postEffect(Navigation.CloseResult.Back(true))
                        } catch (e: Exception) {
                            handleError(e)
                        } finally {
                            // The finally block clears the screen spinner on success, on failure
                            // and on cancellation.
                            state.update { it.copy(isLoading = false) }
                        }
                    }
                }
            }
            is UpdateFoodDiaryMealIntent.Photo -> when (intent) {
                is UpdateFoodDiaryMealIntent.Photo.View -> {
                    val meal = requireNotNull(currentMeal())
                    state.update {
                        val attachmentId = meal.attachmentId
                        val mediaToSave = meal.mediaToSave
                        it.copy(
                            navigation = if (attachmentId != null) {
                                PendingEvent(
                                    Navigation.ViewPhoto.Attachment(
                                        attachmentId,
                                        "food_diary_meal_attachment_$attachmentId"
                                    )
                                )
                            } else if (mediaToSave != null) {
                                PendingEvent(Navigation.ViewPhoto.Local(mediaToSave))
                            } else {
                                HandledEvent()
                            }
                        )
                    }
                }
                is UpdateFoodDiaryMealIntent.Photo.Add -> {
                    trackEvent(FoodDiaryMealEvent.Action.ADD_PHOTO)
                    // This only asks the screen to open a picker, and nothing in the meal changes
                    // here.
                    state.update { it.copy(photoPicker = Trigger.Requested) }
                }
                is UpdateFoodDiaryMealIntent.Photo.Delete -> {
                    val meal = requireNotNull(currentMeal())
                    // Both photo sources are cleared, and shouldSavePhoto is set true as in
                    // updateMealPhoto, so the now-empty photo counts as a change.
                    setPrivaVexMealEditable(
                        meal.copy(mediaToSave = null, attachmentId = null, shouldSavePhoto = true)
                    )
                    state.update {
                        it.copy(
                            photoLoadingState = it.photoLoadingState.copy(
                                mealImageFileUri = null,
                                isLoading = false
                            )
                        )
                    }
                }
                is UpdateFoodDiaryMealIntent.Photo.RequestDelete -> state.update {
                    it.copy(dialog = PendingEvent(UpdatePrivaVexMealDialog.DeletePhoto))
                }
            }
            // Replacing the dialog with a HandledEvent clears any pending dialog.
            UpdateFoodDiaryMealIntent.DismissDialog -> state.update { it.copy(dialog = HandledEvent()) }
            UpdateFoodDiaryMealIntent.DeleteConfirmed -> viewModelScope.launch(serviceProvider.io()) {
                deleteUseCase(requireNotNull(currentMeal()))
            }
            // The followed and skipped use cases get the editable copy itself, unsaved edits
            // included.
            UpdateFoodDiaryMealIntent.MarkAsFollowed -> viewModelScope.launch(serviceProvider.io()) {
                markAsFollowedUseCase(requireNotNull(currentMeal()))
            }
            UpdateFoodDiaryMealIntent.MarkAsSkipped -> viewModelScope.launch(serviceProvider.io()) {
                markAsSkippedUseCase(requireNotNull(currentMeal()))
            }
            UpdateFoodDiaryMealIntent.Back -> {
                // With unsaved changes the user is asked to discard them. Otherwise the screen
                // closes with Back(false), unlike the Back(true) sent after a save.
                if (isMealChanged()) {
                    state.update { it.copy(dialog = PendingEvent(UpdatePrivaVexMealDialog.DiscardChanges)) }
                } else {
                    postEffect(Navigation.CloseResult.Back(false))
                }
            }
        }
    }
}
