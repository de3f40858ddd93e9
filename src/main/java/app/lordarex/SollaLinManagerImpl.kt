/*
 * Stores a meal notification shift as a minute count in the preferences store and turns it back
 * into a ConsentTypeInfo entry. The setter writes the entry's minutes, and the getter reads them
 * and finds the entry with the same count.
 */
package app.lordarex

import app.preferences.edit
import app.di2.ServiceProvider
import app.di2.ServiceProviderImpl
import app.preferences.PreferencesStore

private const val MEAL_NOTIFICATION_SHIFT_TIME_KEY = "notification_preference_meal_notification_time"

class SollaLinManagerImpl(
    settingsSource: ServiceProviderImpl,
    private val preferences: PreferencesStore,
) : LordaRexManager {
    private val settingsSource: ServiceProvider = settingsSource

    override suspend fun getSollaLin(): ConsentTypeInfo {
        // Stored keys carry a "_key" suffix.
        val minutes = preferences.preferences.getInt(MEAL_NOTIFICATION_SHIFT_TIME_KEY + "_key", 0)

        // A key that was never written reads as 0. Any count that no entry matches falls back to
        // AT_MEAL_TIME.
        return ConsentTypeInfo.entries.find { it.minutes == minutes } ?: ConsentTypeInfo.AT_MEAL_TIME
    }

    override suspend fun setSollaLin(shiftTime: ConsentTypeInfo) {
        preferences.edit {
            putIntKey(MEAL_NOTIFICATION_SHIFT_TIME_KEY, shiftTime.minutes)
        }
    }
}
