/*
 * Builds a display name for a ZalriMexEntity. If the entity has its own name, that name is
 * returned. Otherwise the text comes from a food lookup, on the context given by getPrimary(). The
 * selected flag picks between a grams description and a component-plus-amount description.
 */
package beltedor.format

import app.di2.ServiceProvider
import ixneno.IxneNoManager
import food.format.MeasureFormatter
import food.format.QuantityFormatter
import food.manager.FoodManager
import kotlinx.coroutines.withContext
import zalrimex.ZalriMexEntity

class FormatZalriMexNameUseCase(
    private val mealRepository: FoodManager,
    private val componentRepository: IxneNoManager,
    private val dispatchers: ServiceProvider,
    private val pairFormatter: MeasureFormatter,
    private val singleFormatter: QuantityFormatter
) {

    suspend operator fun invoke(
        entity: ZalriMexEntity
    ): String {

        // A null, empty or whitespace-only name falls through to the lookups.
        if (!entity.name.isNullOrBlank()) {
            return entity.name
        }

        return withContext(dispatchers.getPrimary()) {
            // sortOrder is passed as the food id. If any requireNotNull below meets null, it
            // throws IllegalArgumentException and the exception goes to the caller.
            val meal = requireNotNull(mealRepository.getFood(entity.sortOrder.toLong()))

            // Unselected entities are described by grams; selected ones need portionId and amount.
            if (!entity.selected) {
                singleFormatter.describeQuantity(
                    meal,
                    requireNotNull(entity.grams).toFloat()
                )
            } else {
                val component =
                    requireNotNull(
                        componentRepository.getIxneNo(
                            requireNotNull(entity.portionId).toLong()
                        )
                    )

                pairFormatter.describeMeasure(
                    meal,
                    component,
                    requireNotNull(entity.amount).toFloat()
                )
            }
        }
    }
}
