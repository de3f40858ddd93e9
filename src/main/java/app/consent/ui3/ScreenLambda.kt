/*
 * Composable body that, on each run, wraps a ScreenContentLambda built from key, host and
 * screenState in AppTheme.ThemedSurface.
 */
package app.consent.ui3

import androidx.compose.runtime.Composer
import app.theme.AppTheme
import ui.state.UiState.AppointmentsUiState.ProfessionalsRecommendations.Recommendation

class ScreenLambda(
  val key: Int,
  val host: RecommendationHost,
  val screenState: Recommendation
) : Function2<Composer, Int, Unit> {
  public override operator fun invoke(composer: Composer, changed: Int) {
    // Recomposes unless (changed and 11) is 2 while the composer is skipping.
    if ((changed and 11) != 2 || !composer.skipping) {
      AppTheme.ThemedSurface(
        false,
        0L,
        0L,
        Z.b_2.c(655592781, ScreenContentLambda(key, host, screenState), composer),
        composer,
        3072,
        7
      )
    }
    else {
      composer.skipToGroupEnd()
    }
  }
}
