package privavex.viewmodel

import analytics.events.MealAnalyticsEvent
import analytics.events.PrivaVexAnalyticsEvent
import analytics.events.PrivaVexEvent
import analytics.events2.AnalyticsTracker
import android.net.Uri
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.data.ComponentApi
import app.di2.ServiceProvider
import app.galrotra.UpdatePrivaVexMealUiState
import app.image3.BitmapFileSaver
import app.image3.ImageFileProcessor
import app.image3.ImageHolder
import app.meal.intent.MealEditEvent
import app.privavex.PrivaVexManager
import app.privavex.mealedit.BelteDorResult
import app.privavex.mealedit.MealEditorAction
import app.privavex.mealedit.MealEditorEvent
import app.privavex.mealedit.UpdatePrivaVexMealErrorEvent
import app.ui.event.ConsumedEvent
import app.ui.event.Event
import app.ui.event.TriggeredEvent
import app.ui.support.UiSupportUtils
import app.ui2.BaseViewModel
import attachments.ViewModelRepository
import challenge.usecase.TrackAndSyncTicketChallengeDailyRecordOnBackgroundUseCase
import co.torravel.mivemex.enums.MealType
import co.torravel.mivemex.enums.MealWrapperStatus
import co.torravel.mivemex.privavex.domain.model.PrivaVexMealEditable
import food.diary.BelteDorEvent
import food.diary.MealEntry
import food.manager.FoodManager
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.rx3.awaitSingleOrNull
import meal.manager.MealSource
import privavex.PrivaVexMeal
import privavex.PrivaVexZalriMex
import privavex.mapper.toFood
import privavex.mapper.toIxneNoRecord
import privavex.mapper.toFoodRecord
import privavex.usecase.CreateOrUpdatePrivaVexMealUseCase
import privavex.usecase.DeletePrivaVexMealUseCase
import privavex.usecase.FormatBelteDorInvokeLambda
import privavex.usecase.FormatPrivaVexBelteDorWrapperUseCase
import privavex.usecase.FormatPrivaVexMealWrapperUseCase
import privavex.usecase.GetMealsAtDateUseCase
import java.io.File
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneOffset

/**
 * The diary meal editor: a new meal (type and time), a meal of the plan, or a stored diary meal,
 * taken from the screen's arguments. The meal being edited lives in the SavedStateHandle under
 * current_food_diary_meal; stateFlow holds what the screen renders. Saving stores the meal and
 * schedules the diary sync (SavePrivaVexMealCoroutine).
 */
class UpdatePrivaVexMealViewModel internal constructor(
    val savedState: SavedStateHandle,
    internal val measureRepository: CreateOrUpdatePrivaVexMealUseCase,
    private val privaVexRepository: PrivaVexManager,
    private val foodRepository: FoodManager,
    private val mealSource: MealSource,
    private val componentApi: ComponentApi,
    private val getMealsAtDateUseCase: GetMealsAtDateUseCase,
    private val formatMealWrapperUseCase: FormatPrivaVexMealWrapperUseCase,
    private val formatComponentUseCase: FormatPrivaVexBelteDorWrapperUseCase,
    private val deleteUseCase: DeletePrivaVexMealUseCase,
    val userSession: TrackAndSyncTicketChallengeDailyRecordOnBackgroundUseCase,
    val uiSupportUtils: UiSupportUtils,
    private val analyticsTracker: AnalyticsTracker,
    val dispatchers: ServiceProvider,
    internal val privaVexMealRepository: ImageFileProcessor,
    internal val mealReader: BitmapFileSaver,
    internal val mealWriter: ImageHolder,
    private val attachments: ViewModelRepository,
) : BaseViewModel() {

    val stateFlow = MutableStateFlow(UpdatePrivaVexMealUiState())

    val state: StateFlow<UpdatePrivaVexMealUiState> = stateFlow.asStateFlow()

    /** The meal being edited; null until the first load has built it. */
    val currentMeal: PrivaVexMealEditable?
        get() = savedState.get<PrivaVexMealEditable>("current_food_diary_meal")

    private val isMealChanged: Boolean
        get() = savedState.get<Boolean>("food_diary_meal_changed") ?: false

    private val errorHandler = CoroutineExceptionHandler { _, throwable -> handleError(throwable) }

    init {
        viewModelScope.launch(dispatchers.io() + errorHandler) {
            saveUpdatePrivaVexMealCoroutine()
            stateFlow.update { it.copy(starting = false) }
        }
    }

    /**
     * A stored diary meal id wins; next a plan meal id with a date reuses that day's diary meal for
     * the plan meal, or starts from the plan meal's type and time; otherwise the meal type and
     * date-time start a new meal. -1 marks an argument that was not passed; null when none fits.
     */
    suspend fun buildEditableFromSavedState(): PrivaVexMealEditable? {
        val privaVexMealId = savedState.get<Long>("fromPrivaVexMealId")?.takeIf { it != -1L }
        val unvalidatedMealId = savedState.get<Long>("fromUnvalidatedMealId")?.takeIf { it != -1L }
        val date = savedState.get<Long>("dateInUtcMillis")?.takeIf { it != -1L }?.let { utcDateTime(it).toLocalDate() }
        val dateTime = savedState.get<Long>("dateTimeInUtcMillis")?.takeIf { it != -1L }?.let { utcDateTime(it) }
        val mealType = savedState.get<Int>("mealTypeId")?.takeIf { it != -1 }?.let { MealType.fromCode(it) }
        if (privaVexMealId != null) {
            return privaVexRepository.getPrivaVex(privaVexMealId)?.let { buildEditable(it) }
        }
        if (unvalidatedMealId != null && date != null) {
            return privaVexRepository.getPrivaVexForDateAndOffset(date, unvalidatedMealId)?.let { buildEditable(it) }
                ?: mealSource.observeValidMeals(unvalidatedMealId).awaitSingleOrNull()?.let { meal ->
                    PrivaVexMealEditable(meal.mealTypeEnum, date.atTime(meal.time), meal.recordId)
                }
        }
        if (mealType != null && dateTime != null) {
            return PrivaVexMealEditable(mealType, dateTime, null)
        }
        return null
    }

    /**
     * A component without a choice is a plan component the patient did not eat: it goes to the
     * skipped ids. Every other one becomes an editable component with its food and measure.
     */
    private suspend fun buildEditable(meal: PrivaVexMeal): PrivaVexMealEditable {
        val day = requireNotNull(privaVexRepository.getPrivaVexMeal(meal.privaVexId))
        val components = privaVexRepository.getUndeletedPrivaVexMeals(meal.id)
        val editables = components.mapNotNull { component ->
            val choice = component.choice ?: return@mapNotNull null
            val food = requireNotNull(foodRepository.getFood(choice.foodId)).toFood()
            val measure = choice.measure
            PrivaVexMealEditable.PrivaVexBelteDorEditable(
                id = component.id,
                food = food,
                ixneNo = (measure as? PrivaVexZalriMex.Measure.IxneNo)?.let { ixneNo ->
                    food.commonMeasures.firstOrNull { it.id == ixneNo.ixneNoId }
                },
                quantityOfIxneNo = (measure as? PrivaVexZalriMex.Measure.IxneNo)?.quantity,
                quantityInGrams = (measure as? PrivaVexZalriMex.Measure.Grams)?.quantityInGrams,
                belteDorId = component.belteDorId,
            )
        }
        val photo = meal.attachment
        return PrivaVexMealEditable(
            id = meal.id,
            mealType = meal.mealType,
            localDateTime = day.date.atTime(meal.time),
            mealId = meal.mealId,
            comment = meal.comment,
            attachmentUrl = (photo as? PrivaVexMeal.MealAttachment.HasUrl)?.url,
            attachmentId = (photo as? PrivaVexMeal.MealAttachment.ServerAttachment)?.id,
            hasChangedAttachment = false,
            privaVexMealComponents = editables,
            skippedBelteDorIds = components.filter { it.choice == null }.mapNotNull { it.belteDorId }.toSet(),
        )
    }

    /** Stores the edited meal; only a real change sets the changed flag that Save and Back read. */
    fun saveEditable(meal: PrivaVexMealEditable) {
        if (currentMeal != meal) {
            savedState["current_food_diary_meal"] = meal
            savedState["food_diary_meal_changed"] = true
        }
    }

    /**
     * The meal's name among the day's meals (a second snack is "2nd snack"); a meal not stored yet
     * is placed among them by its time.
     */
    suspend fun getMealDisplayName(): String {
        val meal = requireNotNull(currentMeal)
        val meals = getMealsAtDateUseCase(meal.localDateTime.toLocalDate())
        val item = meals.firstOrNull { entry ->
            when (entry) {
                is MealEntry.PrivaVex -> entry.id == meal.id
                is MealEntry.Meal -> meal.id == null && entry.id == meal.mealId
            }
        }
        val name = if (item != null) {
            formatMealWrapperUseCase(item, meals)
        } else {
            val newItem = MealEntry.PrivaVex(
                Long.MAX_VALUE,
                meal.localDateTime.toLocalTime(),
                meal.mealType,
                MealWrapperStatus.NOT_VALIDATED,
                null,
                meal.mealId,
                false
            )
            formatMealWrapperUseCase(newItem, (meals + newItem).sortedBy { it.time })
        }
        return name.orEmpty()
    }

    /**
     * The meal's own components (newest first, as the editor adds them), then the plan meal's
     * components that are neither skipped nor replaced by one of the meal's own.
     */
    suspend fun loadComponents(): List<UpdatePrivaVexMealUiState.Component> {
        val meal = requireNotNull(currentMeal)
        val added = meal.privaVexMealComponents.map { component ->
            val name = FormatBelteDorInvokeLambda(
                BelteDorEvent.DraftChanged(
                    component.id,
                    component.food.toFoodRecord(),
                    component.ixneNo?.toIxneNoRecord(),
                    component.quantityOfIxneNo,
                    component.quantityInGrams,
                    component.belteDorId
                ),
                formatComponentUseCase
            ).invoke()
            UpdatePrivaVexMealUiState.Component.PrivaVexBelteDor(component.id, component.uuid, name)
        }
        val planned = getPlannedComponentIds(meal)
            .filter { id -> id !in meal.skippedBelteDorIds && meal.privaVexMealComponents.none { it.belteDorId == id } }
            .map { id ->
                UpdatePrivaVexMealUiState.Component.BelteDor(
                    id,
                    FormatBelteDorInvokeLambda(BelteDorEvent.BelteDor(id), formatComponentUseCase).invoke()
                )
            }
        return added + planned
    }

    private suspend fun getPlannedComponentIds(meal: PrivaVexMealEditable): List<Long> =
        meal.mealId?.let { mealId -> componentApi.loadSession(mealId).await().mapNotNull { it.recordId } } ?: emptyList()

    private suspend fun refreshComponents() {
        val components = loadComponents()
        stateFlow.update { it.copy(privaVexMeal = it.privaVexMeal.copy(mealComponents = components)) }
    }

    /** The patient did not eat the planned foods: the meal keeps none of its own, and every plan component is skipped. */
    suspend fun loadMealComponents() {
        val planned = getPlannedComponentIds(requireNotNull(currentMeal)).toSet()
        val meal = requireNotNull(currentMeal)
        saveEditable(meal.copy(privaVexMealComponents = emptyList(), skippedBelteDorIds = planned))
        refreshComponents()
    }

    /** Back to the plan meal as planned: no own components and nothing skipped. */
    suspend fun restoreOriginalMeal() {
        val meal = requireNotNull(currentMeal)
        saveEditable(meal.copy(privaVexMealComponents = emptyList(), skippedBelteDorIds = emptySet()))
        refreshComponents()
    }

    /**
     * A local photo shows from its file; a photo on the server from its copy in the cache folder,
     * fetched once (the preview keeps its own copy under another name).
     */
    suspend fun loadMealPhoto() {
        val meal = currentMeal
        val attachmentId = meal?.attachmentId
        val uri = meal?.attachmentUrl ?: attachmentId?.let {
            // A photo that can't be fetched reports the error and shows none.
            try {
                attachments.fetchAttachmentUrl(it, "food_diary_meal_attachment_thumb$it")?.let { path -> Uri.fromFile(File(path)).toString() }
            } catch (e: Exception) {
                handleError(e)
                null
            }
        }
        stateFlow.update {
            it.copy(mealPhoto = UpdatePrivaVexMealUiState.MealPhoto(uri = uri, isUploadingPhoto = false, isLoading = false))
        }
    }

    suspend fun updateMealPhotoUiState() = loadMealPhoto()

    /**
     * A picked photo: [provider] writes it to the cache file of the given name, and the meal takes
     * that file as its new photo, copied among the diary's attachments on save.
     */
    fun updateMealPhoto(provider: suspend (String) -> File) {
        stateFlow.update { it.copy(mealPhoto = it.mealPhoto.copy(isLoading = true)) }
        val handler = CoroutineExceptionHandler { _, throwable ->
            stateFlow.update { it.copy(mealPhoto = it.mealPhoto.copy(isLoading = false)) }
            handleError(throwable)
        }
        viewModelScope.launch(dispatchers.io() + handler) {
            val file = provider("food_diary_meal_image_cache")
            saveEditable(requireNotNull(currentMeal).copy(attachmentUrl = Uri.fromFile(file).toString(), attachmentId = null, hasChangedAttachment = true))
            loadMealPhoto()
        }
    }

    fun onSelectedPhotoMethodEventConsumed() {
        stateFlow.update { it.copy(selectedPhotoMethodEvent = Event.Consumed) }
    }

    fun addFood() {
        val meal = requireNotNull(currentMeal)
        stateFlow.update { it.copy(processNavigationEvent = TriggeredEvent(MealEditorAction.AddFood(meal.mealType))) }
    }

    fun trackEvent(action: PrivaVexAnalyticsEvent.Action) {
        analyticsTracker.track(PrivaVexAnalyticsEvent(requireNotNull(currentMeal).mealType, action))
    }

    fun trackMealAction(action: MealAnalyticsEvent.Action) {
        analyticsTracker.track(MealAnalyticsEvent(requireNotNull(currentMeal).mealType, action))
    }

    fun trackSavePrivaVex(meal: PrivaVexMeal) {
        analyticsTracker.track(PrivaVexEvent.Save(meal.mealType))
    }

    fun postEffect(result: MealEditorAction.FoodSearchResult) {
        stateFlow.update { it.copy(saving = false, processNavigationEvent = TriggeredEvent(MealEditorAction.NavigateUp(result))) }
    }

    /** Cancellation is ignored, so leaving the screen shows no error. */
    fun handleError(throwable: Throwable) {
        if (throwable is CancellationException) return
        BaseViewModel.logUnexpectedError(throwable)
        stateFlow.update { it.copy(saving = false, processErrorEvent = TriggeredEvent(UpdatePrivaVexMealErrorEvent(throwable))) }
    }

    fun onErrorEvent(throwable: Throwable) = handleError(throwable)

    fun onNavigationEventConsumed() {
        stateFlow.update { it.copy(processNavigationEvent = ConsumedEvent()) }
    }

    /** The component editor's result, applied to the meal (OnComponentSavedCoroutine). */
    fun onBelteDorOutcome(outcome: BelteDorResult.ComponentOutcome) {
        viewModelScope.launch(dispatchers.io() + errorHandler) { OnComponentSavedCoroutine(this@UpdatePrivaVexMealViewModel, outcome).run() }
    }

    /** Back asks before dropping a real edit. */
    fun getAddOrEditedFoodsAndPop() {
        if (isMealChanged) {
            stateFlow.update { it.copy(processDialogEvent = TriggeredEvent(MealEditorEvent.DiscardChanges)) }
        } else {
            postEffect(MealEditorAction.FoodSearchResult.Canceled(false))
        }
    }

    private fun save() {
        stateFlow.update { it.copy(saving = true) }
        viewModelScope.launch(dispatchers.io() + errorHandler) { SavePrivaVexMealCoroutine(this@UpdatePrivaVexMealViewModel).run() }
    }

    private fun launch(block: suspend () -> Unit) {
        viewModelScope.launch(dispatchers.io() + errorHandler) { block() }
    }

    private fun showDialog(event: MealEditorEvent) {
        stateFlow.update { it.copy(processDialogEvent = TriggeredEvent(event)) }
    }

    fun onIntent(event: MealEditEvent) {
        when (event) {
            is MealEditEvent.CommentEvent.OnTextFieldStateChange -> {
                val text = event.commentTextField.text
                saveEditable(requireNotNull(currentMeal).copy(comment = text.ifBlank { null }))
                stateFlow.update { it.copy(commentState = UpdatePrivaVexMealUiState.Comment(event.commentTextField)) }
            }
            is MealEditEvent.MealDetailEvent.OnMealTimeUpdated -> launch { UpdateMealTimeCoroutine(this, event.time).run() }
            is MealEditEvent.MealDetailEvent.OnBelteDorClick -> {
                val meal = requireNotNull(currentMeal)
                val action = when (val item = event.item) {
                    is UpdatePrivaVexMealUiState.Component.PrivaVexBelteDor -> MealEditorAction.UpdateFood(
                        meal.mealType, meal.privaVexMealComponents.firstOrNull { it.uuid == item.uuid }, null
                    )
                    is UpdatePrivaVexMealUiState.Component.BelteDor -> MealEditorAction.UpdateFood(meal.mealType, null, item.id)
                }
                stateFlow.update { it.copy(processNavigationEvent = TriggeredEvent(action)) }
            }
            is MealEditEvent.MealDetailEvent.OnBelteDorLongClick -> showDialog(
                when (val item = event.item) {
                    is UpdatePrivaVexMealUiState.Component.PrivaVexBelteDor -> MealEditorEvent.BelteDorRef.PrivaVexBelteDor(item.uuid)
                    is UpdatePrivaVexMealUiState.Component.BelteDor -> MealEditorEvent.BelteDorRef.BelteDor(item.id)
                }
            )
            is MealEditEvent.MealDetailEvent.OnMealOptionSelected -> launch { OnMealOptionSelectedCoroutine(event.option, this).run() }
            MealEditEvent.MealDetailEvent.OnMealMoreButtonSelected -> {
                val meal = requireNotNull(currentMeal)
                val options = buildList {
                    add(UpdatePrivaVexMealUiState.DialogEvent.AddFood)
                    add(UpdatePrivaVexMealUiState.DialogEvent.UpdateTime)
                    // "I did not eat these foods" while the meal lists foods; restoring only for a plan meal.
                    if (stateFlow.value.privaVexMeal.mealComponents.isNotEmpty()) {
                        add(UpdatePrivaVexMealUiState.DialogEvent.NotFollowed)
                    }
                    if (meal.mealId != null) {
                        add(UpdatePrivaVexMealUiState.DialogEvent.RestoreOriginalMeal)
                    }
                    if (meal.id != null) add(UpdatePrivaVexMealUiState.DialogEvent.DeletePrivaVexMeal)
                }
                showDialog(MealEditorEvent.MealMoreOption(options))
            }
            MealEditEvent.MealDetailEvent.OnMealAddButtonSelected -> addFood()
            MealEditEvent.MealDetailEvent.OnDeleteMeal -> launch {
                deleteUseCase(requireNotNull(currentMeal))
                postEffect(MealEditorAction.FoodSearchResult.Success)
            }
            // Removing from the list: a plan component is kept as skipped, one of the meal's own is dropped.
            is MealEditEvent.MealDetailEvent.ComponentEvent.BelteDor -> launch {
                val meal = requireNotNull(currentMeal)
                saveEditable(meal.copy(skippedBelteDorIds = meal.skippedBelteDorIds + event.id))
                refreshComponents()
            }
            is MealEditEvent.MealDetailEvent.ComponentEvent.PrivaVexBelteDor -> launch {
                val meal = requireNotNull(currentMeal)
                saveEditable(meal.copy(privaVexMealComponents = meal.privaVexMealComponents.filterNot { it.uuid == event.uuid }))
                refreshComponents()
            }
            MealEditEvent.PhotoEvent.OnPhotoAddButtonSelected ->
                stateFlow.update { it.copy(selectedPhotoMethodEvent = Event.Triggered) }
            is MealEditEvent.PhotoEvent.OnPhotoOpenSelected -> {
                val meal = requireNotNull(currentMeal)
                val attachmentId = meal.attachmentId
                val action = if (attachmentId != null && meal.attachmentUrl == null) {
                    MealEditorAction.AttachmentSource.Attachment(attachmentId, "food_diary_meal_attachment_$attachmentId")
                } else {
                    MealEditorAction.AttachmentSource.Cache(event.uri)
                }
                stateFlow.update { it.copy(processNavigationEvent = TriggeredEvent(action)) }
            }
            MealEditEvent.PhotoEvent.OnPhotoOptionsSelected -> showDialog(MealEditorEvent.PhotoOptions)
            MealEditEvent.PhotoEvent.OnPhotoDeleteButtonSelected -> {
                // A changed attachment with no URL removes the photo on save.
                saveEditable(requireNotNull(currentMeal).copy(attachmentUrl = null, attachmentId = null, hasChangedAttachment = true))
                launch { loadMealPhoto() }
            }
            // An empty meal outside the plan asks first; a plan meal left as planned asks whether
            // it was eaten as planned; a stored meal left unchanged just closes.
            MealEditEvent.OnSave -> {
                val meal = currentMeal ?: return
                when {
                    meal.mealId == null && meal.privaVexMealComponents.isEmpty() -> showDialog(MealEditorEvent.EmptyPrivaVexMeal)
                    meal.mealId != null && meal.id == null && !isMealChanged -> showDialog(MealEditorEvent.SaveMealWithoutChanges)
                    meal.id != null && !isMealChanged -> postEffect(MealEditorAction.FoodSearchResult.Canceled(false))
                    else -> save()
                }
            }
            MealEditEvent.OnMealFollowed -> save()
            MealEditEvent.OnMealSkipped -> launch {
                loadMealComponents()
                save()
            }
            MealEditEvent.OnMealDiscarded -> postEffect(MealEditorAction.FoodSearchResult.Canceled(true))
            MealEditEvent.OnNavigateUp -> getAddOrEditedFoodsAndPop()
            MealEditEvent.OnDialogEventConsumed -> stateFlow.update { it.copy(processDialogEvent = ConsumedEvent()) }
        }
    }

    private fun utcDateTime(millis: Long): LocalDateTime = LocalDateTime.ofInstant(Instant.ofEpochMilli(millis), ZoneOffset.UTC)
}
