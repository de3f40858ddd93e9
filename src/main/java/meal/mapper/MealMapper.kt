/*
 * Converts meals between three shapes: the network response, the stored entities, and the domain
 * Meal with its BelteDor components and their ZalriMex choices. Responses carry text timestamps
 * that are parsed here, while entities already hold date-time values and are copied field by
 * field. Storage is split: toEntity writes only the meal row, and reading back needs
 * fromMealWithComponents for each joined component row, with the resulting list then passed to
 * fromMealEntity. The two private toIxneNo overloads serve the response path and the entity path.
 */
package meal.mapper

import app.data.entity.BelteDorWithBelteDorChoices
import app.data.entity.MealEntity
import app.food.Food
import app.data.entity.IxneNoEntity
import app.measure.IxneNo
import co.torravel.mivemex.ixneno.data.network.IxneNoResponse
import co.torravel.mivemex.enums.BelteDorType
import co.torravel.mivemex.enums.MealType
import co.torravel.mivemex.meal.network.MealResponse
import meal2.Meal
import meal2.BelteDor
import meal2.ZalriMex
import network.toFood
import transition.ViewUtils

internal object MealMapper {
    /**
     * Every !! marks a required field: a missing id, creation or update time, or a meal type code
     * unknown to MealType.fromCode throws a NullPointerException, so one bad record fails the
     * whole mapping. The lower and upper times are parsed as offset date-times and then keep only
     * their local clock time, dropping the offset. A null mealComponents list stays null rather
     * than becoming empty.
     */
    fun fromResponse(mealResponse: MealResponse): Meal =
        Meal(
            id = mealResponse.id!!,
            mealType = MealType.fromCode(mealResponse.mealType)!!,
            lowerTime = ViewUtils.parseOffsetDateTime(mealResponse.lowerTime).toLocalTime(),
            upperTime = ViewUtils.parseOffsetDateTime(mealResponse.upperTime).toLocalTime(),
            energyKcal = mealResponse.energyKcal,
            protein = mealResponse.protein,
            carbohydrate = mealResponse.carbohydrate,
            fat = mealResponse.fat,
            customName = mealResponse.customName,
            displayName = mealResponse.displayName,
            createdAt = ViewUtils.toLocalDateTime2(ViewUtils.parseOffsetDateTime(mealResponse.createdAt!!)),
            updatedAt = ViewUtils.toLocalDateTime2(ViewUtils.parseOffsetDateTime(mealResponse.updatedAt!!)),
            mealComponents = mealResponse.mealComponents?.map { belteDorResponse ->
                BelteDor(
                    id = belteDorResponse.id!!,
                    createdAt = ViewUtils.toLocalDateTime2(ViewUtils.parseOffsetDateTime(belteDorResponse.createdAt!!)),
                    updatedAt = ViewUtils.toLocalDateTime2(ViewUtils.parseOffsetDateTime(belteDorResponse.updatedAt!!)),
                    belteDorType = belteDorResponse.belteDorType?.let {
                        // Network responses name the type by value and go through fromValue, while
                        // stored rows use fromId; a null type stays null.
                        BelteDorType.fromValue(it)
                    },
                    displayOrder = belteDorResponse.displayOrder,
                    belteDorChoices = belteDorResponse.belteDorChoices.map { zalriMexResponse ->
                        ZalriMex(
                            id = zalriMexResponse.id!!,
                            createdAt = ViewUtils.toLocalDateTime2(ViewUtils.parseOffsetDateTime(zalriMexResponse.createdAt!!)),
                            updatedAt = ViewUtils.toLocalDateTime2(ViewUtils.parseOffsetDateTime(zalriMexResponse.updatedAt!!)),
                            alias = zalriMexResponse.alias,
                            choice = zalriMexResponse.choice,
                            measuredWithIxneNo = zalriMexResponse.measuredWithIxneNo,
                            quantity = zalriMexResponse.quantity.toDouble(),
                            quantityInGrams = zalriMexResponse.quantityInGrams.toDouble(),
                            ixneNo = zalriMexResponse.ixneNo?.let { toIxneNo(it) },
                            food = toFood(zalriMexResponse.food),
                            recipeId = zalriMexResponse.recipeId
                        )
                    }
                )
            },
            notes = mealResponse.notes
        )

    /**
     * The entity holds no components, so the caller supplies them; passing null leaves
     * mealComponents null. A mealTypeId unknown to MealType.fromCode throws.
     */
    fun fromMealEntity(mealEntity: MealEntity, components: List<BelteDor>?): Meal {
        return mealEntity.run {
            Meal(
                mealType = MealType.fromCode(mealTypeId)!!,
                id = id,
                lowerTime = lowerTime,
                upperTime = upperTime,
                energyKcal = energyKcal,
                protein = protein,
                carbohydrate = carbohydrate,
                fat = fat,
                customName = customName,
                displayName = displayName,
                createdAt = createdAt,
                updatedAt = updatedAt,
                mealComponents = components,
                notes = notes
            )
        }
    }

    /**
     * Builds one component from a stored component row joined with its choices, each choice
     * carrying its food row and an optional IxneNo row.
     */
    fun fromMealWithComponents(entity: BelteDorWithBelteDorChoices): BelteDor {
        return entity.belteDor.run {
            BelteDor(
                id = id,
                createdAt = createdAt,
                updatedAt = updatedAt,
                belteDorType = belteDorTypeId?.let(BelteDorType::fromId),
                displayOrder = displayOrder,
                belteDorChoices = entity.choices.map { choiceWithFood ->
                    val choiceEntity = choiceWithFood.zalriMex
                    ZalriMex(
                        id = choiceEntity.id,
                        createdAt = choiceEntity.createdAt,
                        updatedAt = choiceEntity.updatedAt,
                        alias = choiceEntity.alias,
                        choice = choiceEntity.choice,
                        measuredWithIxneNo = choiceEntity.measuredWithIxneNo,
                        quantity = choiceEntity.quantity,
                        quantityInGrams = choiceEntity.quantityInGrams,
                        ixneNo = choiceWithFood.ixneNo?.let { toIxneNo(it) },
                        food = Food(
                            id = choiceWithFood.food.id,
                            createdAt = choiceWithFood.food.createdAt,
                            updatedAt = choiceWithFood.food.updatedAt,
                            translatedName = choiceWithFood.food.translatedName,
                            commonMeasures = null
                        ),
                        recipeId = choiceEntity.recipeId
                    )
                }
            )
        }
    }

    /**
     * Parses the response's createdAt and updatedAt text the same way as the meal timestamps
     * before building the IxneNo.
     */
    private fun toIxneNo(response: IxneNoResponse): IxneNo = IxneNo(
        response.id,
        ViewUtils.toLocalDateTime2(ViewUtils.parseOffsetDateTime(response.createdAt)),
        ViewUtils.toLocalDateTime2(ViewUtils.parseOffsetDateTime(response.updatedAt)),
        response.name,
        response.pluralName,
        response.grams,
        response.quantity
    )

    /**
     * Entity timestamps are already date-time values, so all seven fields pass through unchanged.
     */
    private fun toIxneNo(entity: IxneNoEntity): IxneNo =
        IxneNo(entity.id, entity.createdAt, entity.updatedAt, entity.name, entity.pluralName, entity.grams, entity.quantity)

    /**
     * Writes only the meal row: mealComponents is dropped and must be stored separately. The type
     * is stored as its code, which fromMealEntity turns back through MealType.fromCode.
     * mealPlanVersionId is not part of Meal and links the row to its plan version.
     */
    fun toEntity(meal: Meal, mealPlanVersionId: Long): MealEntity {
        return with(meal) {
            MealEntity(
                mealTypeId = mealType.code,
                id = id,
                mealPlanVersionId = mealPlanVersionId,
                lowerTime = lowerTime,
                upperTime = upperTime,
                energyKcal = energyKcal,
                protein = protein,
                carbohydrate = carbohydrate,
                fat = fat,
                customName = customName,
                displayName = displayName,
                notes = notes,
                createdAt = createdAt,
                updatedAt = updatedAt
            )
        }
    }
}
