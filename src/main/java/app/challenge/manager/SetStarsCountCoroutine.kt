/*
 * Saves the stars count as an integer preference under a fixed key.
 */
package app.challenge.manager

import app.preferences.edit

suspend fun setStarsCount(
    owner: ChallengeManagerImpl,
    starsCount: Int,
) {
    owner.preferenceStore.edit { putInt("stars_count", starsCount) }
}
