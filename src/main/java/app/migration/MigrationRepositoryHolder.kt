/*
 * Holds the injected PreferencesStore in its public database property.
 */
package app.migration

import app.preferences.PreferencesStore
import javax.inject.Inject

class MigrationRepositoryHolder @Inject constructor(val database: PreferencesStore)
