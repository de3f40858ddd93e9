package elrador.domain

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.withContext

/**
 * Runs the widget data syncs one after another, then the patient related data sync.
 */
class SyncInvokeLambda(private val useCase: SyncPatientDashboardWidgetsDataUseCase) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        useCase.settingsStore.get(true).await()
        useCase.tokenUseCase.getToken()
        useCase.syncUseCase.invoke()
        // withContext waits for every coroutine started in its scope, so this returns only after
        // all patient related syncs finish.
        withContext(useCase.dispatchers.io()){
            SyncPatientRelatedDataLambda(useCase).invoke(this)
        }
    }
}
