package externalentity.sync

import android.util.Log
import app.externalentity.data.ExternalEntityLocalManager
import app.externalentity.data.ExternalEntityRemoteManagerImpl
import app.externalentity.data.GetExternalEntitiesAction
import kotlinx.coroutines.CancellationException

/**
 * The stored external entities (sign-up partners), refreshed from the server: the sign-up screens
 * call sync() before they read the local store, the patient sync calls trySync().
 */
class ExternalEntityCache(
    private val remoteManager: ExternalEntityRemoteManagerImpl,
    private val localManager: ExternalEntityLocalManager,
) {

    /** Replaces the stored entities by the server's list; a failed fetch leaves the store as it was. */
    suspend fun sync() {
        val entities = GetExternalEntitiesAction(remoteManager)()
        localManager.clearExternalEntities()
        entities.forEach { localManager.insertOrReplaceExternalEntity(it) }
    }

    /** sync() whose failure is logged and dropped, so that the rest of the patient sync goes on. */
    suspend fun trySync() {
        try {
            sync()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.w(TAG, "External entity sync failed", e)
        }
    }

    private companion object {
        const val TAG = "ExternalEntityCache"
    }
}
