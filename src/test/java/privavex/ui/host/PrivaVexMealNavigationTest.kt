package privavex.ui.host

import android.os.Parcel
import co.torravel.mivemex.enums.MealType
import co.torravel.mivemex.privavex.domain.model.PrivaVexMealEditable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalDateTime

@RunWith(RobolectricTestRunner::class)
class PrivaVexMealNavigationTest {

    /** The diary opens the update-meal screen: what the action puts in, the screen reads back. */
    @Test
    fun diaryToUpdateMealCarriesTheMealAndDate() {
        val action = ActionPatientPrivaVexToPatientUpdatePrivaVexMeal(
            mealTypeId = MealType.LUNCH.ordinal,
            fromPrivaVexMealId = 42L,
            dateInUtcMillis = 1_700_000_000_000L,
            subtitle = "Lunch"
        )
        val args = UpdatePrivaVexMealFragmentArgs.fromBundle(action.arguments)

        assertEquals(42L, args.fromPrivaVexMealId)
        assertEquals(-1L, args.fromUnvalidatedMealId)
        assertEquals(1_700_000_000_000L, args.dateInUtcMillis)
        assertEquals(MealType.LUNCH.ordinal, args.mealTypeId)
        assertEquals("Lunch", args.subtitle)
    }

    /** The meal being edited survives a parcel, nullable fields and components included. */
    @Test
    fun editedMealSurvivesParcel() {
        val measure = PrivaVexMealEditable.IxneNo(3, 1, 2, "cup", null, 240f, 1f)
        val food = PrivaVexMealEditable.Food(7, 1, 2, "Rice", listOf(measure))
        val withMeasure = PrivaVexMealEditable.PrivaVexBelteDorEditable(
            id = null, food = food, ixneNo = measure, quantityOfIxneNo = 2f,
            quantityInGrams = null, belteDorId = 9L
        )
        val inGrams = PrivaVexMealEditable.PrivaVexBelteDorEditable(
            id = 5L, food = food, ixneNo = null, quantityOfIxneNo = null,
            quantityInGrams = 150f, belteDorId = null
        )
        val meal = PrivaVexMealEditable(
            null, MealType.DINNER, LocalDateTime.of(2026, 3, 4, 20, 15), 11L, "tasty",
            null, 8L, true, listOf(withMeasure, inGrams), setOf(4L, 6L)
        )

        val parcel = Parcel.obtain()
        meal.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val read = PrivaVexMealEditable.CREATOR.createFromParcel(parcel)
        parcel.recycle()

        assertEquals(meal, read)
        assertNull(read.privaVexMealComponents[0].quantityInGrams)
        assertEquals(setOf(4L, 6L), read.skippedBelteDorIds)
    }
}
