package preference.domain

import app.preferences.PreferencesStore
import java.time.Instant

/**
 * Stored values are epoch milliseconds; -1 marks that no time was saved and maps to null.
 */
class ConfirmationInstructionsTimestampStore(private val preferences: PreferencesStore) {

    /**
     * @return cuando se puede solicitar el siguiente email de confirmacion
     */
    fun getNextPossibleEmailConfirmationTime(): Instant? =
        preferences.getLong("key_next_possible_email_confirmation_instructions_timestamp", -1)
            .takeIf { it != -1L }
            ?.let { Instant.ofEpochMilli(it) }
}
