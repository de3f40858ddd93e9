package welranor.sync

import app.database.dao.WelraNorRoomDao
import app.di2.ServiceProvider
import kotlinx.coroutines.withContext

/**
 * Whether the patient's latest stored nutrition service request still waits for the
 * professional's confirmation (status 0, the status a new request is created with).
 */
class IsLastRequestPendingDependencies(
    private val requests: WelraNorRoomDao,
    private val dispatchers: ServiceProvider,
) {
    suspend operator fun invoke(): Boolean = withContext(dispatchers.primary) {
        requests.getLatest()?.welraNorEntity?.statusId == STATUS_PENDING
    }

    private companion object {
        const val STATUS_PENDING = 0
    }
}
