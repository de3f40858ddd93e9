/*
 * Builds display text for meal components from two sources: plan components and history entries. A
 * plan component is looked up by id, resolved to a food and to either a serving with a count or a
 * weight in grams, then handed to the shared formatters. History entries load their stored
 * choices, name each one and join the names. The context and both formatters are public, so the
 * draft branch of the invoke lambda reuses them.
 */
package privavex.usecase

import android.content.Context
import app.di2.ServiceProviderImpl
import app.privavex.PrivaVexManager
import co.torravel.mivemex.R
import ixneno.IxneNoManager
import dao.DaoSessionHolder
import food.diary.BelteDorEvent
import food.format.MeasureFormatter
import food.format.QuantityFormatter
import food.manager.FoodManager
import privavex.PrivaVexZalriMex
import kotlinx.coroutines.rx3.await
import beltedor.format.FormatZalriMexNameUseCase

class FormatPrivaVexBelteDorWrapperUseCase(
    private val serviceProvider: ServiceProviderImpl,
    private val componentLoader: PrivaVexManager,
    private val historyFormatter: FormatZalriMexNameUseCase,
    private val daoSession: DaoSessionHolder,
    val context: Context,
    val componentFormatter: MeasureFormatter,
    val portionFormatter: QuantityFormatter,
    private val servingLoader: IxneNoManager,
    private val portionLoader: FoodManager
) {
    suspend fun formatPrivaVexBelteDor(item: BelteDorEvent.PrivaVexBelteDor): String {
        // Returns an empty string when the component has no choice (a skipped plan component).
        val belteDor = componentLoader.getPrivaVexMealsForDay(item.id)?.choice
        if (belteDor == null) {
            return ""
        }
        // A food or serving id that cannot be found throws here rather than producing partial
        // text.
        val portion = requireNotNull(portionLoader.getFood(belteDor.foodId))
        return when (val it = belteDor.measure) {
            is PrivaVexZalriMex.Measure.IxneNo -> {
                val serving = requireNotNull(servingLoader.getIxneNo(it.ixneNoId))
                componentFormatter.describeMeasure(portion, serving, it.quantity)
            }

            is PrivaVexZalriMex.Measure.Grams -> {
                portionFormatter.describeQuantity(portion, it.quantityInGrams)
            }
        }
    }

    suspend fun formatHistoryBelteDor(item: BelteDorEvent.BelteDor): String {
        // Awaits the stored choices for this id and turns each one into a name with the name
        // formatter.
        val mealItems = daoSession.getChoicesOfBelteDor(item.belteDorId).await().map {
            historyFormatter(it)
        }
        // Names are joined with the localized separator, surrounded by spaces
        return mealItems.mapIndexed { index, it ->
            it + if (index < mealItems.size - 1) {
                " " + context.getString(R.string.dividing_slash) + " "
            } else {
                ""
            }
        }.joinToString(separator = "")
    }
}
