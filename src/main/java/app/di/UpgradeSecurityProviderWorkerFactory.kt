/*
 * Implements the worker's assisted-factory interface by building the worker straight from the
 * context and parameters that WorkManager passes in, with no other dependencies.
 */
package app.di

import android.content.Context
import androidx.work.WorkerParameters
import co.torravel.mivemex.util.restclient.worker.UpgradeSecurityProviderWorker
import co.torravel.mivemex.util.restclient.worker.UpgradeSecurityProviderWorker_AssistedFactory

class UpgradeSecurityProviderWorkerFactory :
    UpgradeSecurityProviderWorker_AssistedFactory {
    override fun createWorker(context: Context, params: WorkerParameters): UpgradeSecurityProviderWorker {
        return UpgradeSecurityProviderWorker(context, params)
    }
}
