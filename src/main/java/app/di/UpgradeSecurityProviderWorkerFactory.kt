package app.di

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import co.torravel.mivemex.util.restclient.worker.UpgradeSecurityProviderWorker
import co.torravel.mivemex.util.restclient.worker.UpgradeSecurityProviderWorker_AssistedFactory

class UpgradeSecurityProviderWorkerFactory :
    UpgradeSecurityProviderWorker_AssistedFactory {
    /**
     * Builds the worker directly from the context and parameters; nothing else is supplied.
     */
    override fun a(context: Context, params: WorkerParameters): ListenableWorker {
        return UpgradeSecurityProviderWorker(context, params)
    }
}
