package meal.mapper

import C0.U_2
import F2.B_2
import Pc.d_2
import app.data.entity.BelteDorWithBelteDorChoices
import app.data.entity.MealEntity
import app.food.Food
import co.torravel.mivemex.enums.BelteDorType
import co.torravel.mivemex.enums.MealType
import co.torravel.mivemex.meal.network.MealResponse
import meal2.Meal
import meal2.BelteDor
import meal2.ZalriMex

internal object MealMapper {
    /**
     * Ids and timestamps marked with !! must be present, or this throws NullPointerException. A
     * null mealComponents list stays null.
     */
    fun fromResponse(mealResponse: MealResponse): Meal =
        Meal(
            id = mealResponse.id!!,
            mealType = MealType.valueOf(mealResponse.mealType),
            lowerTime = B_2.o(mealResponse.lowerTime).toLocalTime(),
            upperTime = B_2.o(mealResponse.upperTime).toLocalTime(),
            energyKcal = mealResponse.energyKcal,
            protein = mealResponse.protein,
            carbohydrate = mealResponse.carbohydrate,
            fat = mealResponse.fat,
            customName = mealResponse.customName,
            displayName = mealResponse.displayName,
            createdAt = B_2.u(B_2.o(mealResponse.createdAt!!)),
            updatedAt = B_2.u(B_2.o(mealResponse.updatedAt!!)),
            mealComponents = mealResponse.mealComponents?.map { belteDorResponse ->
                BelteDor(
                    id = belteDorResponse.id!!,
                    createdAt = B_2.u(B_2.o(belteDorResponse.createdAt!!)),
                    updatedAt = B_2.u(B_2.o(belteDorResponse.updatedAt!!)),
                    belteDorType = belteDorResponse.belteDorType?.let {
                        // The component type is optional, and null stays null.
                        BelteDorType.valueOf(it)
                    },
                    displayOrder = belteDorResponse.displayOrder,
                    belteDorChoices = belteDorResponse.belteDorChoices.map { zalriMexResponse ->
                        ZalriMex(
                            id = zalriMexResponse.id!!,
                            createdAt = B_2.u(B_2.o(zalriMexResponse.createdAt!!)),
                            updatedAt = B_2.u(B_2.o(zalriMexResponse.updatedAt!!)),
                            alias = zalriMexResponse.alias,
                            choice = zalriMexResponse.choice,
                            measuredWithIxneNo = zalriMexResponse.measuredWithIxneNo,
                            quantity = zalriMexResponse.quantity.toDouble(),
                            quantityInGrams = zalriMexResponse.quantityInGrams.toDouble(),
                            ixneNo = zalriMexResponse.ixneNo?.let { U_2.r(it) },
                            food = d_2.M(zalriMexResponse.food),
                            recipeId = zalriMexResponse.recipeId
                        )
                    }
                )
            },
            notes = mealResponse.notes
        )

    /**
     * The entity holds no components, so the caller supplies them, for example built with
     * fromMealWithComponents.
     */
    fun fromMealEntity(mealEntity: MealEntity, components: List<BelteDor>): Meal {
        return mealEntity.run {
            Meal(
                mealType = MealType.valueOf(mealTypeId),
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
     * Rebuilds a component from stored rows. Food is recreated from its stored row with
     * translatedName as its name and measures set to null, so foods loaded this way never carry
     * measures.
     */
    fun fromMealWithComponents(entity: BelteDorWithBelteDorChoices): BelteDor {
        return entity.belteDor.run {
            BelteDor(
                id = id,
                createdAt = createdAt,
                updatedAt = updatedAt,
                belteDorType = belteDorTypeId?.let(BelteDorType::valueOf),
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
                        ixneNo = choiceWithFood.ixneNo?.let { U_2.t(it) },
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
     * mealPlanVersionId is not part of Meal, so the caller must provide it. Components are not
     * written here and must be stored separately.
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
