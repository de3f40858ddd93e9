package privavex

import app.database2.MivemexDatabase
import co.torravel.mivemex.waterintakegoal.WaterIntakeGoal
import co.torravel.mivemex.waterintakegoal.network.WaterIntakeGoalService
import dao.callables.QueryCallable
import io.reactivex.rxjava3.core.Maybe
import java.time.LocalDate

/**
 * Water intake goals: [dao] reads them from the server and [database] keeps them locally
 * (the water-intake loaders query and replace them through the session).
 */
class PrivaVexRepository(
    @JvmField val dao: WaterIntakeGoalService,
    @JvmField val database: MivemexDatabase
) {
    @JvmField val daoSession: MivemexDatabase = database

    /** The goal in force today (its start on or before today, its end on or after), if any. */
    fun getTodayWaterIntake(): Maybe<WaterIntakeGoal> =
        Maybe.fromCallable(QueryCallable(2, this, LocalDate.now())).map { it as WaterIntakeGoal }
}
