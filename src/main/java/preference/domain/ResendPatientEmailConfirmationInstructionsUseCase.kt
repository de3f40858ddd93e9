/*
 * Resends the account confirmation email under a cooldown kept in preferences. The use case
 * fetches the patient, reads the next allowed time through ConfirmationInstructionsTimestampStore,
 * sends through the gateway and then writes a new time under the same key the store reads. Because
 * of that, the two key strings must stay identical.
 */
package preference.domain

import app.preferences.edit
import kotlinx.coroutines.rx3.awaitSingleOrNull
import accountsettings.AccountSettingsGateway
import app.di2.ServiceProvider
import app.patient2.PatientDataSource
import app.preferences.PreferencesStore
import co.torravel.mivemex.preference.data.exception.ResendConfirmationInstructionsException
import java.time.Instant
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.withContext

class ResendPatientEmailConfirmationInstructionsUseCase(
    private val preferences: PreferencesStore,
    private val dispatchers: ServiceProvider,
    private val networkCall: PatientDataSource,
    private val emailGateway: AccountSettingsGateway,
    private val timestampStore: ConfirmationInstructionsTimestampStore
) {

    /**
     * Reenviar el email de confirmacion de la cuenta a un paciente
     *
     * @throws ResendConfirmationInstructionsException
     */
    suspend operator fun invoke(): Unit = withContext(dispatchers.getPrimary()) {
        // A null fetch result ends the call quietly, with no send and no exception.
        val patientId = networkCall.fetchRemotePatient().awaitSingleOrNull() ?: return@withContext

        val nextPossibleEmailRequestTime = timestampStore.getNextPossibleEmailConfirmationTime()

        // Null means no time is stored. For example, with 10:15 stored and the time now 10:05, the
        // call throws; at exactly 10:15 isBefore is false, so the resend goes ahead.
        if (nextPossibleEmailRequestTime != null && Instant.now().isBefore(nextPossibleEmailRequestTime)) {
            // This throw sits outside the try block, so the catch below does not write the same
            // time back.
            throw ResendConfirmationInstructionsException.ConfirmationInstructionsAlreadySent(
                sentAt = nextPossibleEmailRequestTime,
                cause = Throwable("the wait time to resend email confirmation instructions did pass yet"),
            )
        }

        try {
            emailGateway
                .resendEmailConfirmationInstructions(accountId = patientId)

            // The time is taken after the gateway returns, so a send that finishes at 10:00 stores
            // 10:15.
            val nextPossibleRequest = Instant.now().plus(RESEND_WAIT_MINUTES, ChronoUnit.MINUTES)

            // The preference is written only on success, because a gateway exception skips this
            // line.
            preferences.edit { putLong("key_next_possible_email_confirmation_instructions_timestamp", nextPossibleRequest.toEpochMilli()) }
        } catch (throwable: Throwable) {
            // When the gateway reports an already-sent error, its sentAt becomes the next allowed
            // time. A null sentAt writes nothing.
            if (throwable is ResendConfirmationInstructionsException.ConfirmationInstructionsAlreadySent) {
                throwable.sentAt?.let { sentAt ->
                    preferences.edit { putLong("key_next_possible_email_confirmation_instructions_timestamp", sentAt.toEpochMilli()) }
                }
            }

            // Every failure is rethrown after the optional write, including coroutine
            // cancellation, which catching Throwable also captures.
            throw throwable
        }
    }

    companion object {

        private val RESEND_WAIT_MINUTES = 15L
    }
}
