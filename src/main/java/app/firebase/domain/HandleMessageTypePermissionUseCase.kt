/*
 * Applies a push message type to the stored patient's feature flags. The patient is fetched first,
 * and each enabled/disabled pair writes one boolean. The patient is then saved, and only after
 * that is a permissions broadcast sent to in-app listeners. A mobile access disabled message
 * instead removes the account and broadcasts an error string resource, whether or not a patient
 * exists, and saves nothing. Any other message type is ignored.
 */
package app.firebase.domain

import account.MivemexAccountManager
import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.patient2.PatientDataSource
import co.torravel.mivemex.R
import co.torravel.mivemex.enums.MessageType
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.rx3.awaitSingleOrNull

class HandleMessageTypePermissionUseCase @Inject constructor(
    private val patientRepository: PatientDataSource,
    private val accountManager: MivemexAccountManager,
    @ApplicationContext private val context: Context,
) {
    /**
     * Each step is awaited in order (fetch, change one flag, save, broadcast), so listeners get
     * the permissions broadcast only once the saved patient is in storage.
     */
    suspend fun handleMessageType(messageType: MessageType) {
        // With no stored patient only a mobile access disabled message is still handled: nothing
        // is saved and no permissions broadcast is sent.
        val patient = patientRepository.fetchPatient().awaitSingleOrNull() ?: run {
            if (messageType == MessageType.MOBILE_ACCESS_DISABLED) {
                accountManager.removeAccount()
                sendMessage(Intent("broadcast.error_id").apply {
                    putExtra("service.error.res_id", R.string.pw_error_connectedAccount)
                })
            }
            return
        }

        when (messageType) {
            MessageType.CONVERSATIONS_ENABLED, MessageType.CONVERSATIONS_DISABLED -> {
                // The flag is true only for the ENABLED member of the pair; for example,
                // CONVERSATIONS_DISABLED compares unequal and stores false.
                patient.conversationsEnabled = messageType == MessageType.CONVERSATIONS_ENABLED
            }

            MessageType.WEIGHT_REGISTRATION_ENABLED, MessageType.WEIGHT_REGISTRATION_DISABLED -> {
                patient.weightRegistrationEnabled = messageType == MessageType.WEIGHT_REGISTRATION_ENABLED
            }

            MessageType.CHANGE_APPOINTMENT_STATUS_ENABLED, MessageType.CHANGE_APPOINTMENT_STATUS_DISABLED -> {
                patient.changeAppointmentStatusEnabled = messageType == MessageType.CHANGE_APPOINTMENT_STATUS_ENABLED
            }

            // This event does not require a broadcast permission like the others
            MessageType.MOBILE_ACCESS_DISABLED -> {
                accountManager.removeAccount()
                sendMessage(Intent("broadcast.error_id").apply {
                    putExtra("service.error.res_id", R.string.pw_error_connectedAccount)
                })
                return // We do not do anything further
            }

            MessageType.FOOD_DIARY_ENABLED, MessageType.FOOD_DIARY_DISABLED -> {
                // The food diary pair is stored in the privaVexEnabled field.
                patient.privaVexEnabled = messageType == MessageType.FOOD_DIARY_ENABLED
            }

            MessageType.MEAL_ANALYSIS_ENABLED, MessageType.MEAL_ANALYSIS_DISABLED -> {
                patient.displayMealAnalysis = messageType == MessageType.MEAL_ANALYSIS_ENABLED
            }

            else -> return
        }

        // Save the new patient info in the database
        patientRepository.savePatient(patient).await()

        // Reply with broadcast
        sendMessage(Intent("broadcast.permissions_id"))
    }

    /**
     * A LocalBroadcastManager broadcast reaches only receivers registered inside this app's
     * process.
     */
    private fun sendMessage(message: Intent) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(message)
    }
}
