package app.waterintake2

import app.conversation2.ResponseMapper
import app.conversation2.ResultMapper
import privavex.mapping.ResultErrorMapper
import app.patient2.ShoppingListCallable
import co.torravel.mivemex.enums.WaterIntake

class WaterIntakeGoalSaver(
    private val repository: WaterIntakeRepository,
    private val dayIndex: Long
) :
    yh.g_2<xh.l_2<WaterIntake>, xh.a_2> {

    override fun apply(previousWaterIntakeGoal: xh.l_2<WaterIntake>): xh.a_2 {
        val remoteApi = repository.remoteApi
        // The dayIndex result goes through ResponseMapper, then ResultErrorMapper, before reaching
        // the filter.
        val goals = Jh.l_2(Jh.l_2(remoteApi.dao.index(dayIndex), ResponseMapper(4)), ResultErrorMapper(5))
            .i(Uh.a_2.c)
            .f(Uh.a_2.a)
        // Goals for dayIndex reach WaterIntakeGoalFilter together with the previous goal.
        return Eh.a_2(
            Jh.g_2(Jh.l_2(goals, ResultMapper(remoteApi, 5)), WaterIntakeGoalFilter(repository, previousWaterIntakeGoal)),
            Eh.e_2(ShoppingListCallable(repository, 3))
        )
    }
}
