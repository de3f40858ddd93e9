package app.privavex

import privavex.PrivaVexMeal
import mapper2.PrivaVexMapper

internal class GetUndeletedPrivaVexMealsContinuation(private val manager: PrivaVexManagerImpl,
                                             private val mealPlanId: Long
) {
    /**
     * The order of rows from listForPrivaVexMeal is kept, with one mapped meal per row.
     */
    suspend fun invokeSuspend(): List<PrivaVexMeal> {
        val tempComps = manager.privaVexMealDao
            .findByPrivaVexId(mealPlanId, false)
        val petPetPet = ArrayList<PrivaVexMeal>(tempComps.size)
        for (comp in tempComps) {
            val craftedComp = PrivaVexMapper.toPrivaVexMeal(comp)
            petPetPet.add(craftedComp)
        }
        return petPetPet
    }
}
