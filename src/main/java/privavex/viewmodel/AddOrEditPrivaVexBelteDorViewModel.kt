/*
 * Holds the state of the screen that adds or edits one meal component and exposes it read-only as
 * state. The component being edited lives in the SavedStateHandle. When only a fromBelteDorId was
 * passed, init first loads the component from the database and stores it. It then derives the food
 * name, quantity text, selected measurement and measurement list from that component.
 * onFoodSelected repeats the derivation through AddOrEditMealSearchSelectedCollector, which reads
 * the same internal members, and the on...() methods reset one-shot UI events.
 */
package privavex.viewmodel

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.di2.ServiceProvider
import app.galrotra.AddOrEditPrivaVexBelteDorUiState
import app.galrotra.PrivaVexBelteDorQuantityTextFieldState
import utils.MathUtils
import app.ui.event.ConsumedEvent
import app.ui2.BaseViewModel
import co.torravel.mivemex.R
import co.torravel.mivemex.common.ui.text.PluralResourceString
import co.torravel.mivemex.common.ui.text.StringUiText
import co.torravel.mivemex.enums.MealType
import co.torravel.mivemex.privavex.domain.model.PrivaVexMealEditable.IxneNo
import co.torravel.mivemex.privavex.domain.model.PrivaVexMealEditable.PrivaVexBelteDorEditable
import ixneno.IxneNoManager
import dao.DaoSessionAccess
import food.diary.BelteDorEvent
import food.manager.FoodManager
import privavex.mapper.toIxneNo
import privavex.mapper.toFood
import privavex.mapper.toFoodRecord
import privavex.usecase.FormatPrivaVexBelteDorWrapperUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import java.text.NumberFormat
import java.util.Locale

class AddOrEditPrivaVexBelteDorViewModel(
    internal val savedStateHandle: SavedStateHandle,
    internal val dispatchers: ServiceProvider,
    private val quantityFormatter: MathUtils,
    private val mealRepository: FormatPrivaVexBelteDorWrapperUseCase,
    private val foodRepository: DaoSessionAccess,
    private val measureRepository: IxneNoManager,
    private val foodDetailsRepository: FoodManager,
) : BaseViewModel() {

    /**
     * The only writable state; collectors in this package update it directly, while the UI sees
     * the read-only view below.
     */
    internal val mutableState = MutableStateFlow(AddOrEditPrivaVexBelteDorUiState())
    val state = mutableState.asStateFlow()

    /**
     * Locale-independent: no grouping and at most two fraction digits, so 1234.567 becomes
     * "1234.57" whatever the device locale.
     */
    internal val decimalFormat = NumberFormat.getNumberInstance(Locale.ROOT).apply {
        isGroupingUsed = false
        maximumFractionDigits = 2
    }
    /**
     * Same rules in the device locale, for the text the user edits; 0.333f gives "0.33", with a
     * comma separator where the locale uses one.
     */
    private val localizedDecimalFormat = NumberFormat.getNumberInstance(Locale.getDefault()).apply {
        isGroupingUsed = false
        maximumFractionDigits = 2
    }

    /**
     * Read once at construction; a missing "mealTypeId" key passes null to fromCode.
     */
    internal val mealType: MealType = savedStateHandle.get<Int>("mealTypeId").let { MealType.fromCode(it) }

    /**
     * Backed by the SavedStateHandle, so each read returns the latest stored component and each
     * write goes into the saved state.
     */
    internal var editableComponent: PrivaVexBelteDorEditable?
        get() = savedStateHandle["fromPrivaVexBelteDorEditable"]
        set(value) {
            savedStateHandle["fromPrivaVexBelteDorEditable"] = value
        }

    // -1 marks that no meal component id was passed
    internal val belteDorId: Long?
        get() = savedStateHandle.get<Long>("fromBelteDorId")?.takeIf { it != -1L }

    init {
        viewModelScope.launch(dispatchers.primary) {
            // The component must be stored before the update below, because every builder called
            // there reads editableComponent; a null result leaves any stored value in place.
            buildPrivaVexBelteDorEditableFromSavedStateHandle()?.let { editableComponent = it }
            mutableState.update { state ->
                state.copy(
                    food = resolveFoodName(),
                    measurement = buildMeasureOption(),
                    quantity = buildQuantityText() ?: state.quantity,
                    newPrivaVexBelteDor = savedStateHandle["newPrivaVexBelteDor"] ?: false,
                    availableMeasurements = buildMeasureOptions(),
                )
            }
        }
    }

    /**
     * Reuses the stored component if there is one; otherwise loads it by belteDorId. Returns
     * null when no id was passed or the lookup gives zero or several rows.
     */
    private suspend fun buildPrivaVexBelteDorEditableFromSavedStateHandle(): PrivaVexBelteDorEditable? {
        var editable = editableComponent
        // With no id the stored value is returned as it is; with an id and a stored value, no
        // database call is made.
        belteDorId?.let { belteDorId ->
            if (editable == null) {
                val mealComponents = foodRepository.getChoicesOfBelteDor(belteDorId).await()
                if (mealComponents.size != 1) return null
                val belteDor = mealComponents.first()
                // Throws IllegalArgumentException through requireNotNull when the row lacks
                // sortOrder or no food is found.
                val food = requireNotNull(foodDetailsRepository.getFood(requireNotNull(belteDor.sortOrder)))
                // selected decides the unit: true requires portionId and amount, false requires
                // grams; e.g. selected with amount 2 gives quantityOfIxneNo 2f and quantityInGrams
                // null.
                val ixneNo = if (belteDor.selected) {
                    requireNotNull(
                        measureRepository.getIxneNo(
                            requireNotNull(belteDor.portionId).toLong(),
                        ),
                    )
                } else null
                editable = PrivaVexBelteDorEditable(
                    food = food.toFood(),
                    ixneNo = ixneNo?.toIxneNo(),
                    quantityOfIxneNo = if (belteDor.selected) requireNotNull(belteDor.amount).toFloat() else null,
                    quantityInGrams = if (!belteDor.selected) requireNotNull(belteDor.grams).toFloat() else null,
                    belteDorId = belteDorId,
                )
            }
        }
        return editable
    }

    internal suspend fun resolveFoodName(): String? {
        val editable = editableComponent
        val belteDorId = belteDorId
        return when {
            // Prefers the stored component's translated name; with only an id the name comes from
            // mealRepository, and with neither the result is null.
            editable != null -> editable.food.toFoodRecord().translatedName
            belteDorId != null -> mealRepository.formatHistoryBelteDor(BelteDorEvent.BelteDor(belteDorId))
            else -> null
        }
    }

    internal fun buildQuantityText(): PrivaVexBelteDorQuantityTextFieldState? {
        // Null when there is no component, so callers keep the existing quantity text.
        return editableComponent?.let { editable ->
            PrivaVexBelteDorQuantityTextFieldState(
                TextFieldValue(
                    if (editable.ixneNo != null) {
                        // Missing quantities default to 1 of the measure or 100 grams.
                        localizedDecimalFormat.format(editable.quantityOfIxneNo ?: 1f)
                    } else {
                        localizedDecimalFormat.format(
                            editable.quantityInGrams ?: 100f,
                        )
                    },
                ),
            )
        }
    }

    internal fun buildMeasureOptions(): List<AddOrEditPrivaVexBelteDorUiState.AvailableMeasurement> {
        // Grams comes first, then the food's common measures in their order; with no component the
        // list is empty.
        return editableComponent?.let { editable ->
            buildList {
                // The count 2 selects the plural form of the grams label.
                AddOrEditPrivaVexBelteDorUiState.AvailableMeasurement.Grams(
                    PluralResourceString(
                        R.plurals.plural_unit__g,
                        2,
                    ),
                ).let { add(it) }
                editable.food.commonMeasures.forEach { measure ->
                    AddOrEditPrivaVexBelteDorUiState.AvailableMeasurement.IxneNo(
                        StringUiText(measure.formatted()),
                        measure.id,
                    ).let { add(it) }
                }
            }
        } ?: emptyList()
    }

    internal fun buildMeasureOption(): AddOrEditPrivaVexBelteDorUiState.AvailableMeasurement? {
        // The component's measure when it has one, grams otherwise; with no component the result
        // is null, which clears the measurement in state.
        return editableComponent?.let { editable ->
            val ixneNo = editable.ixneNo
            if (ixneNo != null) {
                AddOrEditPrivaVexBelteDorUiState.AvailableMeasurement.IxneNo(
                    StringUiText(ixneNo.formatted()),
                    ixneNo.id,
                )
            } else {
                AddOrEditPrivaVexBelteDorUiState.AvailableMeasurement.Grams(
                    PluralResourceString(
                        R.plurals.plural_unit__g,
                        2,
                    ),
                )
            }
        }
    }

    /**
     * Uppercases the first character of the name; a quantity of exactly 1 gives the name alone,
     * e.g. "cup" becomes "Cup". Otherwise the formatted number and a space come first, and a blank
     * formatted number is dropped.
     */
    private fun IxneNo.formatted(): String {
        val formattedName = name.replaceFirstChar { it.uppercase(Locale.ROOT) }
        if (quantity == 1f) return formattedName
        val formattedQuantity = quantityFormatter.formatNumber(quantity.toDouble()).ifBlank { null }
        return listOfNotNull(formattedQuantity, formattedName).joinToString(
            separator = " ",
        )
    }

    /** The food search's pick (SearchFoodCoroutine) is shown: its name, measures and quantity. */
    suspend fun onFoodSelected() = AddOrEditMealSearchSelectedCollector(this)()

    /**
     * Puts a new ConsumedEvent in place of the toast event; the two methods below do the same for
     * the saved and search-for-food events.
     */
    fun onConsumedErrorEvent() {
        mutableState.update { it.copy(showToastEvent = ConsumedEvent()) }
    }

    fun onPrivaVexBelteDorSavedHandled() {
        mutableState.update { it.copy(processPrivaVexBelteDorSaved = ConsumedEvent()) }
    }

    fun onSearchForFoodEventConsumed() {
        mutableState.update { it.copy(processSearchForFoodEvent = ConsumedEvent()) }
    }
}
