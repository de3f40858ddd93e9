/*
 * Holds immutable state for one date's meal list: the date and its label, the rows, loading,
 * sync-error and refresh flags, plus navigation and error events wrapped in ConsumableEvent. Each
 * row's MealStatus picks an icon resource and, within composition, a theme color.
 */
package app.galrotra

import androidx.compose.ui.graphics.Color
import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import app.privavex.mealedit.PrivaVexErrorEvent
import app.privavex.mealedit.MealSaveAction
import app.theme.AppTheme
import app.ui.event.ConsumableEvent
import co.torravel.mivemex.R
import co.torravel.mivemex.common.ui.text.UiText
import java.time.LocalDate

data class PrivaVexUiState(
    val date: LocalDate,
    val dateFormatted: UiText,
    val items: List<PrivaVexItem>,
    val isPreloadingPrivaVex: Boolean,
    val syncError: Boolean,
    val isRefreshing: Boolean,
    val processNavigationEvent: ConsumableEvent<MealSaveAction>,
    val processErrorEvent: ConsumableEvent<PrivaVexErrorEvent>,
) {

    /**
     * Subclasses override the open properties, so reading name, timeFormatted or status through
     * PrivaVexItem returns the subclass values.
     */
    sealed class PrivaVexItem(
        open val name: String,
        open val timeFormatted: String,
        open val status: MealStatus
    ) {

        // Plain meals carry no validation status of their own.
        data class Meal(
            val id: Long,
            override val timeFormatted: String,
            override val name: String
        ) : PrivaVexItem(name, timeFormatted, MealStatus.NotValidated)

        /**
         * Unlike Meal, this takes its status from the caller and adds hasLike. Data class equality
         * also compares the class, so a Meal and a PrivaVexMeal with the same id are not equal.
         */
        data class PrivaVexMeal(
            val id: Long,
            val hasLike: Boolean,
            override val status: MealStatus,
            override val timeFormatted: String,
            override val name: String
        ) : PrivaVexItem(name, timeFormatted, status)
    }

    sealed class MealStatus(@DrawableRes val iconResId: Int) {

        data object FollowsMealPlan : MealStatus(R.drawable.ic_status_followed) {
            @Composable
            override fun color() = AppTheme.themeLocal01.current.success
        }

        data object MadeChangesToPlan : MealStatus(R.drawable.ic_status_changes) {
            @Composable
            override fun color() = AppTheme.themeLocal01.current.accent
        }

        data object SkippedMeal : MealStatus(R.drawable.ic_status_skipped) {
            @Composable
            override fun color() = AppTheme.themeLocal01.current.error
        }

        /**
         * Uses the same icon as MadeChangesToPlan; only its textSecondary tint, which it shares
         * with NotValidated, sets it apart.
         */
        data object NoPlanAvailable : MealStatus(R.drawable.ic_status_changes) {
            @Composable
            override fun color() = AppTheme.themeLocal01.current.textSecondary
        }

        data object NotValidated : MealStatus(R.drawable.ic_status_not_validated) {
            @Composable
            override fun color() = AppTheme.themeLocal01.current.textSecondary
        }

        // Tint of the status icon, taken from the current theme colors.
        @Composable
        abstract fun color(): Color
    }
}
