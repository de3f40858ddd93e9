package privavex

import app.database2.MivemexDatabase
import co.torravel.mivemex.waterintakegoal.network.WaterIntakeGoalService

/**
 * Water intake goals: [dao] reads them from the server and [database] keeps them locally
 * (the water-intake loaders query and replace them through the session).
 */
class PrivaVexRepository(
    @JvmField val dao: WaterIntakeGoalService,
    @JvmField val database: MivemexDatabase
) {
    @JvmField val daoSession: MivemexDatabase = database
}
