/*
 * Sends the messaging token to the device sync for the current account. invoke uses the given
 * token or fetches one, and returns when neither exists. It then runs the account updates on the
 * IO scheduler and syncs the device with the emitted account, waiting for completion.
 */
package app.firebase.domain

import app.device.manager.DeviceManager
import app.di2.ServiceProviderImpl
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.rx3.await
import messaging.manager.MessagingManager
import java.io.IOException

class SyncFirebaseMessagingTokenUseCase(
    private val fcmApi: DeviceManager,
    private val messagingManager: MessagingManager,
    val accountRepository: ServiceProviderImpl,
) {

    suspend operator fun invoke(token: String? = null) {
        (token ?: getToken() ?: return)
            .run {
                fcmApi.accountManager.accountUpdates()
                    .subscribeOn(Schedulers.io())
                    .flatMapCompletable { account -> fcmApi.syncDevice(this, account) }
            }.await()
    }

    /**
     * An IOException is logged and turned into null. Other exceptions reach the caller.
     */
    private suspend fun getToken(): String? {
        return try {
            messagingManager.getToken()
        } catch (e: IOException) {
            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().log("Error getting firebase messaging token ${e.message}")
            null
        }
    }
}
