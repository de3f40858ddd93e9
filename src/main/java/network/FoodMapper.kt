package network

import app.food.Food
import app.measure.IxneNo
import co.torravel.mivemex.food.data.network.FoodResponse
import transition.ViewUtils

/**
 * A food as the server sends it, with its common measures in the response's order. The timestamps
 * carry an offset and are turned into the device's local time.
 */
fun toFood(response: FoodResponse): Food = Food(
    response.id,
    ViewUtils.toLocalDateTime2(ViewUtils.parseOffsetDateTime(response.createdAt)),
    ViewUtils.toLocalDateTime2(ViewUtils.parseOffsetDateTime(response.updatedAt)),
    response.translatedName,
    response.commonMeasures.map {
        IxneNo(
            it.id,
            ViewUtils.toLocalDateTime2(ViewUtils.parseOffsetDateTime(it.createdAt)),
            ViewUtils.toLocalDateTime2(ViewUtils.parseOffsetDateTime(it.updatedAt)),
            it.name,
            it.pluralName,
            it.grams,
            it.quantity
        )
    }
)
