/*
 * Keeps an account-settings sync flag in preferences and asks the server to resend email
 * confirmation instructions. When the server rejects that request as an unprocessable entity, the
 * response is turned into a specific exception. All three methods switch to the dispatcher from
 * getPrimary before touching preferences or the network. The service and preferences are internal
 * so the coroutine helper classes in this package can read and write the same server and stored
 * state directly.
 */
package accountsettings

import app.di2.ServiceProvider
import app.preferences.PreferencesStore
import app.database.DateTimeUtils
import co.torravel.mivemex.preference.data.exception.ResendConfirmationInstructionsException
import co.torravel.mivemex.preference.data.network.AccountSettingsService
import co.torravel.mivemex.preference.data.network.ResendConfirmationInstructionsUnprocessableEntityResponse
import co.torravel.mivemex.util.restclient.RetrofitException
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.withContext

/**
 * Read by isAccountSettingsSync and written by setAccountSettingsSync.
 */
internal const val isSyncPreferenceKey = "key_account_settings_is_sync_with_server"
/**
 * Shared with FetchUpdatedAtCoroutine and SetUpdatedAtCoroutine, which store the update time here
 * as a long timestamp.
 */
internal const val updatedAtPreferenceKey = "key_account_settings_updated_at_from_server"

/**
 * Matched against the code of the first error in an unprocessable-entity body.
 */
private const val RESEND_CONFIRMATION_INSTRUCTIONS_ERROR_CODE_ALREADY_SENT = "confirmation_instructions_already_sent"
private const val RESEND_CONFIRMATION_INSTRUCTIONS_ERROR_CODE_ALREADY_CONFIRMED = "account_already_confirmed"

class AccountSettingsManagerImpl(
    internal val service: AccountSettingsService,
    internal val preferences: PreferencesStore,
    internal val dispatcherProvider: ServiceProvider
) : AccountSettingsGateway {

    /**
     * Returns false when the flag has never been written.
     */
    override suspend fun isAccountSettingsSync(): Boolean {
        return withContext(dispatcherProvider.getPrimary()) {
            preferences.getBoolean(isSyncPreferenceKey, false)
        }
    }

    override suspend
    fun resendEmailConfirmationInstructions(accountId: Long) =
        withContext(dispatcherProvider.getPrimary()) {
            try {
                service.resendConfirmationInstructions(accountId).await()
            } catch (retrofitException: RetrofitException) {
                // Only unprocessable-entity failures are parsed, and any other RetrofitException
                // is rethrown unchanged. Exceptions of other types are not caught.
                if (retrofitException.isUnprocessableEntity()) {
                    // The anonymous subclass keeps the generic type at runtime so Gson knows which
                    // class to build.
                    val typeToken =
                        object : TypeToken<ResendConfirmationInstructionsUnprocessableEntityResponse>() {}
                    val unprocessableEntityResponse: ResendConfirmationInstructionsUnprocessableEntityResponse =
                        Gson().fromJson(retrofitException.response.errorBody()!!.string(), typeToken.type)

                    // Only the first error decides the outcome. An empty list gives null, which
                    // falls through to the generic exception.
                    val error = unprocessableEntityResponse.errors.firstOrNull()

                    // The chosen exception is thrown, never returned, so every
                    // unprocessable-entity path ends the call with an error.
                    throw when (error?.code) {
                        RESEND_CONFIRMATION_INSTRUCTIONS_ERROR_CODE_ALREADY_SENT -> {
                            // For this code the server's retryAt must be present. It is parsed as
                            // an offset date-time and passed on as the sentAt instant.
                            ResendConfirmationInstructionsException.ConfirmationInstructionsAlreadySent(
                                retrofitException,
                                sentAt = DateTimeUtils.parseOffsetDateTime(error.retryAt!!).toInstant()
                            )
                        }

                        // Carries a fixed message, with the original exception as its cause.
                        RESEND_CONFIRMATION_INSTRUCTIONS_ERROR_CODE_ALREADY_CONFIRMED -> ResendConfirmationInstructionsException.AccountAlreadyConfirmedError(
                            "account already confirmed",
                            retrofitException
                        )

                        else -> ResendConfirmationInstructionsException.GenericException(
                            retrofitException.message ?: "",
                            retrofitException
                        )
                    }
                } else {
                    throw retrofitException
                }
            }
        }

    /**
     * Stores the flag that isAccountSettingsSync reads, committing it through the editor's apply.
     */
    override suspend fun setAccountSettingsSync(isInSync: Boolean) {
        withContext(dispatcherProvider.getPrimary()) {
            val editor = preferences.edit()
            editor.putBoolean(isSyncPreferenceKey, isInSync)
            editor.apply()
        }
    }
}
