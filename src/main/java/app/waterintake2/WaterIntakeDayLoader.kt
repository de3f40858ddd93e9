package app.waterintake2

import dao.callables.QueryCallable
import java.time.LocalDate
import ui.waterintake.MultiFunctionMapper

class WaterIntakeDayLoader(private val repository: WaterIntakeRepository) :
    yh.g_2<Long, xh.a_2> {

    override fun apply(index: Long): xh.a_2 {
        val remoteApi = repository.remoteApi
        // LocalDate.now() uses the system default time zone for today's date.
        val goals = Gh.m_2(QueryCallable(2, remoteApi, LocalDate.now()))
        val previousWaterIntakeGoal = Gh.r_2(goals, MultiFunctionMapper(1))
            .j(Uh.a_2.c)
            .g()
        // index is passed to the saver as the day whose goals are loaded.
        return Jh.g_2(previousWaterIntakeGoal, WaterIntakeGoalSaver(repository, index))
    }
}
