/*
 * Holds the recipient check, a coroutine context source, preferences and the Android context that
 * the challenge message job uses.
 */
package app.firebase.domain

import android.content.Context
import app.di2.ServiceProvider
import app.preferences.PreferencesStore

class ChallengeHandlerDeps(
    val repository: HasValidFcmRecipientUseCase,
    val flowProvider: ServiceProvider,
    val preferences: PreferencesStore,
    val context: Context,
)
