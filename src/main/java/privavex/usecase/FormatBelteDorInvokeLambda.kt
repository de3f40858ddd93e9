/*
 * Turns one diary event into display text by its subtype: history and plan events go to the
 * wrapper use case, while a draft change is formatted here with that use case's own formatters.
 */
package privavex.usecase

import food.diary.BelteDorEvent

class FormatBelteDorInvokeLambda(
    private val item: BelteDorEvent,
    private val useCase: FormatPrivaVexBelteDorWrapperUseCase
) {
    suspend operator fun invoke(): String {
        return when (val it = item) {
            is BelteDorEvent.BelteDor -> useCase.formatHistoryBelteDor(it)

            is BelteDorEvent.PrivaVexBelteDor -> useCase.formatPrivaVexBelteDor(
                it
            )

            is BelteDorEvent.DraftChanged -> {
                val measure = it.ixneNo

                // A draft with both a serving and its count uses the measure formatter; otherwise
                // a gram amount is required and requireNotNull throws if it is null.
                if (measure != null && it.quantityOfIxneNo != null) {
                    useCase.componentFormatter.describeMeasure(
                        it.food,
                        measure,
                        it.quantityOfIxneNo
                    )
                } else {
                    useCase.portionFormatter.describeQuantity(
                        it.food,
                        requireNotNull(it.quantityInGrams).toFloat()
                    )
                }
            }
        }
    }
}
